/*
 * Marks the owning menu's visible-item list stale and tells the menu its items changed whenever
 * the action provider reports a visibility change, but only after a holder for the menu item entry
 * has been attached.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public ValueHolder holder;

    public ActionProviderVisibilityListener(MenuItemWrapper wrapper, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        ValueHolder itemHolder = this.holder;
        if (itemHolder != null) {
            MenuModel menu = ((MenuItemEntry) itemHolder.value).menu;
            menu.visibleItemsStale = true;
            menu.onItemsChanged(true);
        }
    }
}
