/*
 * Hears the analytics events that the measurement SDK reports.
 */
package unnamed;

import android.os.Bundle;

public interface MeasurementListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
