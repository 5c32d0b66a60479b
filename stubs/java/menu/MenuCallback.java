// Stand-in for AndroidX appcompat: MenuBuilder.Callback.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemClick(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
