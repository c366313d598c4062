/*
 * The content URIs whose changes trigger a piece of work.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ContentUriTriggers {
    public final Set<Uri> triggers = new LinkedHashSet<>();
}
