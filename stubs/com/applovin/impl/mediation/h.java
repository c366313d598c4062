// Stand-in for the AppLovin SDK's mediation adapter wrapper (obfuscated in the app's build): the ad SDK is not rebuilt
// here; the helpers take the call and do nothing further, except f, which runs the task it is handed.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class h {
    public static void o(h wrapper, MaxAdapter.OnCompletionListener listener, MaxAdapterInitializationParameters parameters, Activity activity) {
    }

    public static void g(h wrapper, MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity) {
    }

    public static void f(h wrapper, Runnable task) {
        task.run();
    }
}
