package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public ViewHolder holder;

    public ActionProviderVisibilityListener(MenuItemWrapper wrapper, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            MenuModel menu = ((MenuItemEntry) viewHolder.value).menu;
            menu.visibleItemsStale = true;
            menu.onItemsChanged(true);
        }
    }
}
