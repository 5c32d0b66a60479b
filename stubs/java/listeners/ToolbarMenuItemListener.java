// Stand-in for AndroidX appcompat: Toolbar's ActionMenuView item listener, holding its Toolbar.
package listeners;

import androidx.appcompat.widget.r_2;

public class ToolbarMenuItemListener implements r_2 {
    public final Object toolbar;

    public ToolbarMenuItemListener(Object toolbar) {
        this.toolbar = toolbar;
    }
}
