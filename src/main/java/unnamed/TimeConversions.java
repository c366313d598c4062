/*
 * Time unit conversions.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeConversions {
    private TimeConversions() {
    }

    // Milliseconds to whole seconds.
    public static long convert(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }
}
