/*
 * Brings a native ad's view to the front when an overlay is shown over it.
 */
package com.getcapacitor.community.admob.nativeads;

import unnamed.Action;

public final class BringToFrontAction implements Action {
    public final NativeAdExecutor.NativeAdState state;

    public BringToFrontAction(NativeAdExecutor.NativeAdState state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.view.bringToFront();
        return null;
    }
}
