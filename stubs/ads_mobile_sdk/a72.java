// Stand-in for the Google Mobile Ads SDK's internal overlay holder (obfuscated in the app's build):
// c is the container the overlay goes in, d marks the holder as released.
package ads_mobile_sdk;

import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

public class a72 {
    public final AtomicBoolean d = new AtomicBoolean();
    public ViewGroup c;
}
