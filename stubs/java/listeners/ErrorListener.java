// Stand-in for AndroidX appcompat: Toolbar's ActionMenuView item listener (despite its name), holding its Toolbar.
package listeners;

import androidx.appcompat.widget.r_2;

public class ErrorListener implements r_2 {
    public final Object toolbar;

    public ErrorListener(Object toolbar) {
        this.toolbar = toolbar;
    }
}
