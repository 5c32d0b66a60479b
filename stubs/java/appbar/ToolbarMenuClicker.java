// Stand-in for AndroidX appcompat: ToolbarActionBar's menu-item listener, which passes a click to the window callback.
package appbar;

import android.view.Window;

import androidx.appcompat.widget.l3_2;

public class ToolbarMenuClicker implements l3_2 {
    public final ActionBarHolder actionBar;

    public ToolbarMenuClicker(ActionBarHolder actionBar) {
        this.actionBar = actionBar;
    }

    public static class ActionBarHolder {
        public Window.Callback windowCallback;
    }
}
