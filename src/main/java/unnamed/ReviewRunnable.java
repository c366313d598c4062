/*
 * Runs a review request on the review service's handler: binds the service and hands the request
 * the bound service. A service that can no longer be bound fails the failure source instead.
 */
package unnamed;

import android.os.RemoteException;

import com.android.vending.InAppReviewService;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRunnable implements Runnable {
    private final ReviewService service;
    private final TaskCompletionSource failure;
    private final ReviewRequest request;

    public ReviewRunnable(ReviewService service, TaskCompletionSource failure, TaskCompletionSource result, ReviewRequest request) {
        this.service = service;
        this.failure = failure;
        this.request = request;
    }

    @Override
    public void run() {
        InAppReviewService binder = service.bind();
        if (binder == null) {
            failure.trySetException(new RemoteException("Play Store review service could not be bound"));
        } else {
            request.run(binder);
        }
    }
}
