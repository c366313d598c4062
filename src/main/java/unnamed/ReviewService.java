/*
 * The connection to the Play Store's review service. Requests are posted to its handler and run
 * in order; the first one binds the service.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.InAppReviewService;

public final class ReviewService {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InAppReviewService binder;

    public ReviewService(Context context) {
        this.context = context;
    }

    public Handler getHandler() {
        return handler;
    }

    /** The bound service, bound on first use; null when it can no longer be bound. */
    public InAppReviewService bind() {
        if (binder == null) {
            binder = InAppReviewService.bind(context);
        }
        return binder;
    }
}
