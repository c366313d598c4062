/*
 * Registered with the measurement SDK: hands each event on to the MeasurementListener that the
 * MultiTypeCallback it was built around holds (kind 1 is the only kind built).
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementEventForwarder implements AppMeasurementSdk.OnEventListener {
    private final MultiTypeCallback target;

    public MeasurementEventForwarder(MultiTypeCallback target, byte kind) {
        this.target = target;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        ((MeasurementListener) target.payload).onEvent(origin, name, params, timestamp);
    }
}
