// Stand-in for the AndroidX appcompat delayed submenu runnable (CascadingMenuPopup).
package menu;

/**
 * Here run is empty and kind is ignored, while AndroidX's runnable performs the hovered item's
 * action.
 */
public class DelayedSubmenuTask implements Runnable {
    public final Object owner;
    public final CascadingEntry next;
    public final MenuEntryItem item;
    public final MenuContainer menu;

    public DelayedSubmenuTask(Object owner, CascadingEntry next, MenuEntryItem item, MenuContainer menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
    }
}
