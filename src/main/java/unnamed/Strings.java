/*
 * String forms of ids: a UUID's canonical text and the Base64 text of raw id bytes.
 */
package unnamed;

import java.util.Base64;
import java.util.UUID;

public final class Strings {
    public static String fromUuid(UUID uuid) {
        return uuid.toString();
    }

    public static String encode(byte[] id) {
        return Base64.getEncoder().encodeToString(id);
    }
}
