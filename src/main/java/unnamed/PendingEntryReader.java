/*
 * Reads the head of a shared string queue without removing it and parses the head into a two-part
 * entry, or returns null.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class PendingEntryReader {
    public static WeakReference instanceRef;
    public TaggedHolder store;

    public final synchronized PendingEntry peekEntry() {
        TaggedHolder holder = this.store;
        String peekEntryInternalString;
        synchronized ((ArrayDeque) holder.secondary) {
            peekEntryInternalString = (String) ((ArrayDeque) holder.secondary).peek();
        }
        PendingEntry pendingEntry = null;
        // An empty queue makes peek return null. A null or empty string gives a null result.
        if (!TextUtils.isEmpty(peekEntryInternalString)) {
            // stored entries have the form "<first>!<second>"
            String[] split = peekEntryInternalString.split("!", -1);
            if (split.length == 2) {
                pendingEntry = new PendingEntry(split[0], split[1]);
            }
        }
        return pendingEntry;
    }
}
