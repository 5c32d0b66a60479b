// Stand-in for AndroidX appcompat MenuItemImpl.
package menu;

public class MenuEntryItem {
}
