/*
 * The review info request for the manager's package: asks the bound review service and completes
 * the result source with the ReviewInfo it answers.
 */
package unnamed;

import android.os.Bundle;

import com.android.vending.InAppReviewService;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRequest {
    private final ReviewManager manager;
    private final TaskCompletionSource result;

    public ReviewRequest(ReviewManager manager, TaskCompletionSource failure, TaskCompletionSource result) {
        this.manager = manager;
        this.result = result;
    }

    public void run(InAppReviewService binder) {
        Bundle answer = binder.requestInAppReview(manager.packageName);
        result.trySetResult(new ReviewInfo(answer.getParcelable("confirmation_intent")));
    }
}
