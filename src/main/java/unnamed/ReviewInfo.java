/*
 * Review info answered by the Play Store's review service: the confirmation intent that opens the
 * review flow, or none, in which case the flow is skipped.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean skipFlow;

    public ReviewInfo(PendingIntent confirmationIntent) {
        this.confirmationIntent = confirmationIntent;
        this.skipFlow = confirmationIntent == null;
    }
}
