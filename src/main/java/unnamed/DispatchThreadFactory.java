/*
 * A thread factory whose byte tag picks the helper that creates each thread: kind 0 uses the
 * messaging service's factory method, and any other value uses the purchases plugin's.
 */
package unnamed;

import com.applovin.impl.communicator.MessagingServiceImpl;

import ee.forgr.nativepurchases.NativePurchasesPlugin;

import java.util.concurrent.ThreadFactory;

public final class DispatchThreadFactory implements ThreadFactory {
    public final byte kind;

    public DispatchThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return MessagingServiceImpl.e(runnable);
            // Every non-zero kind, negatives included, lands here.
            default:
                return NativePurchasesPlugin.F(runnable);
        }
    }
}
