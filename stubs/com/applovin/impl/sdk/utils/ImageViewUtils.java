// Stand-in for the AppLovin SDK's image helper (obfuscated in the app's build): shows the image at the uri in the view.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.l;

public class ImageViewUtils {
    public static void c(String cacheKey, l sdk, ImageView view, Uri uri) {
        view.setImageURI(uri);
    }
}
