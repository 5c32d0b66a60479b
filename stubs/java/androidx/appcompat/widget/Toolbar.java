// Stand-in for AndroidX appcompat: Toolbar (only its menu host and menu-item listener).
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

public class Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public l3_2 mOnMenuItemClickListener;
}
