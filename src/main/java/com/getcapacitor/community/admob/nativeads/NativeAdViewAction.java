/*
 * A native ad's step picked by kind: 0 tells the plugin's listeners, once, that the ad was
 * shown; 1 gives the ad's view.
 */
package com.getcapacitor.community.admob.nativeads;

import com.getcapacitor.JSObject;

import unnamed.Action;

public final class NativeAdViewAction implements Action {
    public final NativeAdExecutor executor;
    public final NativeAdExecutor.NativeAdState state;
    public final String key;
    public final JSObject event;
    public final byte kind;

    public NativeAdViewAction(NativeAdExecutor executor, NativeAdExecutor.NativeAdState state, String key, JSObject event, byte kind) {
        this.executor = executor;
        this.state = state;
        this.key = key;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return state.view;
        }
        if (!state.shown) {
            state.shown = true;
            executor.notifier.accept(key, NativeAdExecutor.copy(event));
        }
        return null;
    }
}
