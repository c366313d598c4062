/*
 * A key-value content provider to read: the resolver and the uri, with the two columns that
 * MultiTypeCallback.queryToMap reads as key and value.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class CursorQuery {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public CursorQuery(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
