/*
 * An item of a menu. An action provider that overrides item visibility hides the item while the
 * provider is not visible.
 */
package unnamed;

import android.view.ActionProvider;

public final class MenuItemEntry {
    public final MenuModel menu;
    public boolean visible = true;
    public ActionProvider actionProvider;

    public MenuItemEntry(MenuModel menu) {
        this.menu = menu;
        menu.items.add(this);
    }

    public boolean isVisible() {
        if (actionProvider != null && actionProvider.overridesItemVisibility()) {
            return visible && actionProvider.isVisible();
        }
        return visible;
    }
}
