// Stand-in for AppCompat: MenuItemHoverListener (a: exit, k: enter) under its shrunk name.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuContainer;
import menu.MenuEntryItem;

public interface z1_2 {
    void a(MenuContainer menu, MenuItem item);

    void k(MenuContainer menu, MenuEntryItem item);
}
