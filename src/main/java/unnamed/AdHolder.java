/*
 * The owner of the AdServices MeasurementManager lookup.
 */
package unnamed;

public final class AdHolder {
    public final Object measurement;

    public AdHolder(Object measurement) {
        this.measurement = measurement;
    }
}
