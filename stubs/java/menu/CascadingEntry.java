// Stand-in for AndroidX appcompat CascadingMenuPopup.CascadingMenuInfo: the menu shown.
package menu;

public class CascadingEntry {
    public MenuContainer menu;

    public CascadingEntry(MenuContainer menu) {
        this.menu = menu;
    }
}
