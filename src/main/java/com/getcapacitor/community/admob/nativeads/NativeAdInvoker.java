/*
 * Captures the arguments of a native ad load so it can be run later as an OptionalMapSupplier.
 * invoke passes the executor, ad unit id, state, options and listener unchanged to
 * NativeAdExecutor.invokeLoad and returns its result.
 */
package com.getcapacitor.community.admob.nativeads;

import unnamed.NativeAdListener;
import unnamed.NativeAdOptions;
import unnamed.OptionalMapSupplier;

public final class NativeAdInvoker implements OptionalMapSupplier {
    public final NativeAdExecutor executor;
    public final String adUnitId;
    public final NativeAdExecutor.NativeAdState state;
    public final NativeAdOptions options;
    public final NativeAdListener listener;

    public NativeAdInvoker(NativeAdExecutor executor, String adUnitId, NativeAdExecutor.NativeAdState state, NativeAdOptions options, NativeAdListener listener) {
        this.executor = executor;
        this.adUnitId = adUnitId;
        this.state = state;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // Nothing is checked or copied here, so null fields pass straight through to invokeLoad.
        return NativeAdExecutor.invokeLoad(executor, adUnitId, state, options, listener);
    }
}
