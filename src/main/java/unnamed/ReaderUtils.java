/*
 * Reads a whole reader into a string.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a reader to its end in 8192-char chunks and returns all the text as one string.
 */
public final class ReaderUtils {
    private ReaderUtils() {
    }

    public static String readText(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        for (int count; (count = reader.read(buffer)) >= 0; ) {
            // Only count chars are appended, since a chunk may not fill the buffer.
            text.append(buffer, 0, count);
        }
        return text.toString();
    }
}
