/*
 * A menu's items. The visible ones are worked out again when asked for after visibleItemsStale is
 * set; onItemsChanged tells the menu's callback that its items changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MenuModel {
    public final List<MenuItemEntry> items = new ArrayList<>();
    public boolean visibleItemsStale = true;
    public Runnable onChanged;
    private final List<MenuItemEntry> visibleItems = new ArrayList<>();

    public List<MenuItemEntry> getVisibleItems() {
        if (visibleItemsStale) {
            visibleItems.clear();
            for (MenuItemEntry item : items) {
                if (item.isVisible()) {
                    visibleItems.add(item);
                }
            }
            visibleItemsStale = false;
        }
        return visibleItems;
    }

    public void onItemsChanged(boolean structureChanged) {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
