/*
 * Loads typefaces from font resources and caches them by resources, id, path, cookie and style.
 * A font file is copied out of the resources into a temporary file and read from there.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TypefaceLoader {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);
    public static final TypefaceLoader impl = new TypefaceLoader();

    public static String createCacheKey(Resources res, int id, String path, int cookie, int style) {
        return res.hashCode() + "-" + path + "-" + cookie + "-" + id + "-" + style;
    }

    /**
     * Loads the family's font closest to the style, caches it and tells the callback on the main
     * thread; a family with no usable font reports failure.
     */
    public static Typeface createFromFamily(Context ctx, FontFamilyEntry family, Resources res, int id, String path, int cookie, int style, FontCallback callback) {
        int fontId = family.closest(style);
        Typeface typeface = fontId == 0 ? null : impl.createFromFontFile(ctx, res, fontId, path);
        if (typeface == null) {
            callback.onFailed();
            return null;
        }
        cache.put(createCacheKey(res, id, path, cookie, style), typeface);
        new Handler(Looper.getMainLooper()).post(new DispatchingRunnable(callback, typeface, (byte) 8));
        return typeface;
    }

    // Null when the resource cannot be read or is not a font.
    public Typeface createFromFontFile(Context ctx, Resources res, int id, String path) {
        File file = new File(ctx.getCacheDir(), ".font" + android.os.Process.myPid() + "-" + Thread.currentThread().getId() + "-" + id);
        try (InputStream in = res.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | Resources.NotFoundException e) {
            file.delete();
            return null;
        }
        try {
            return Typeface.createFromFile(file);
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }
}
