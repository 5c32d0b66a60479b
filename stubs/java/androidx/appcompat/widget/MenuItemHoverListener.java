// Stand-in for AppCompat: MenuItemHoverListener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuContainer;
import menu.MenuEntryItem;

public interface MenuItemHoverListener {
    void onItemHoverExit(MenuContainer menu, MenuItem item);

    void onItemHoverEnter(MenuContainer menu, MenuEntryItem item);
}
