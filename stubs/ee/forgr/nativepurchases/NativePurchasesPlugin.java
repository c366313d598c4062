// Stand-in for the native-purchases Capacitor plugin, with the single-letter helpers the app's build
// gave it. No billing service runs here: purchases and purchase queries answer unpaid, whatever they
// are handed.
package ee.forgr.nativepurchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class NativePurchasesPlugin {
    // Thread for a billing call.
    public static Thread F(Runnable task) {
        return new Thread(task);
    }

    // Acknowledgement result, handed on once however often it arrives.
    public static void G(AtomicBoolean done, Consumer callback, BillingResult result) {
        if (done.compareAndSet(false, true)) {
            callback.accept(result);
        }
    }

    // Purchases of one product type: none.
    public static void n(String productType, Consumer callback, BillingResult result, List purchases) {
        callback.accept(Collections.emptyList());
    }

    // Purchase flow: answers unpaid.
    public static void E(NativePurchasesPlugin plugin, BillingClient client, PluginCall call, BillingFlowParams params) {
        call.reject("Purchase not completed: billing is not available");
    }

    // Answers the call once with the data.
    public static void C(NativePurchasesPlugin plugin, AtomicBoolean done, PluginCall call, JSObject data) {
        if (done.compareAndSet(false, true)) {
            call.resolve(data);
        }
    }

    public void handlePurchasesUpdated(BillingResult result, List purchases, PluginCall call, BillingClient client) {
        call.reject("Purchase not completed: billing is not available");
    }
}
