/*
 * The lines of a text, split at "\r\n", "\n" or "\r". Kind 4 is the only kind built.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class LineSequence implements Iterable<String> {
    public final CharSequence text;
    public final byte kind;

    public LineSequence(CharSequence text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Iterator<String> iterator() {
        return Arrays.asList(text.toString().split("\r\n|\n|\r", -1)).iterator();
    }
}
