/*
 * Hands a pixel copy's result code to the capture that asked for it.
 */
package unnamed;

import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final CaptureCompletion completion;

    public PixelCopyCallback(CaptureCompletion completion) {
        this.completion = completion;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        completion.invoke(result);
    }
}
