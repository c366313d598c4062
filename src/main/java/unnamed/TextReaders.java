/*
 * Reads a text line by line, handing each line to a callback, and closes the reader at the end.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

public final class TextReaders {
    public static void forEachLine(BufferedReader reader, LineCallback callback) throws IOException {
        try (reader) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                callback.invoke(line);
            }
        }
    }
}
