/*
 * The platform-facing side of a menu item: an action provider set here drives the item's
 * visibility, and a change in it makes the menu work out its visible items again
 * (ActionProviderVisibilityListener).
 */
package unnamed;

import android.view.ActionProvider;

public final class MenuItemWrapper {
    public final MenuItemEntry item;

    public MenuItemWrapper(MenuItemEntry item) {
        this.item = item;
    }

    public void setActionProvider(ActionProvider provider) {
        ActionProviderVisibilityListener listener = new ActionProviderVisibilityListener(this, provider);
        listener.holder = new ValueHolder(item);
        provider.setVisibilityListener(listener);
        item.actionProvider = provider;
    }
}
