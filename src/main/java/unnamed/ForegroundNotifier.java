/*
 * Moves a worker's process to the foreground with the notification the worker provides.
 */
package unnamed;

import android.content.Context;

import androidx.work.ForegroundInfo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface ForegroundNotifier {
    ListenableFuture setForegroundAsync(Context context, UUID id, ForegroundInfo info);
}
