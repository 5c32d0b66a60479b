// Stand-in for AndroidX appcompat: ActionMenuView (only the callbacks a menu presenter reads).
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public MenuCallback mMenuBuilderCallback;
    public r_2 mOnMenuItemClickListener;
}
