/*
 * Per-thread scratch values for font resource lookups.
 */
package unnamed;

import android.util.TypedValue;

public final class FontResources {
    public static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();

    private FontResources() {
    }
}
