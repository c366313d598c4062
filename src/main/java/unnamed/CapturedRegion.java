/*
 * One captured part: its key, the bounds its bitmap covers in web-view pixels, the bitmap and the
 * PNG file written from it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.io.File;

public final class CapturedRegion {
    public final String key;
    public final RectF bounds;
    public final Bitmap bitmap;
    public final File file;

    public CapturedRegion(String key, RectF bounds, Bitmap bitmap, File file) {
        this.key = key;
        this.bounds = bounds;
        this.bitmap = bitmap;
        this.file = file;
    }
}
