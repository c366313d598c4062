/*
 * The Play Core review client for one app: its package name, and the connection to the Play
 * Store's review service, which is null when the device has no official Play Store app.
 */
package unnamed;

import android.content.Context;

import com.android.vending.InAppReviewService;

public final class ReviewManager {
    public static final PlayLogger logger = new PlayLogger("ReviewService", (byte) 0);
    public final String packageName;
    public final ReviewService service;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
        this.service = InAppReviewService.bind(context) != null ? new ReviewService(context) : null;
    }
}
