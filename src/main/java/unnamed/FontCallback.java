/*
 * Told, on the main thread, the typeface a font resource loaded as, or that it failed to load.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);

    void onFailed();
}
