/*
 * The codec that turns certificate text into bytes: hex, two digits a byte, either case. It does
 * not validate: a stray character gives a wrong byte and an odd last digit is dropped, so
 * malformed text fails later, when the bytes are parsed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CodecRegistry {
    public static final AtomicReference<CodecRegistry> instance = new AtomicReference<>(new CodecRegistry());

    public byte[] decode(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Character.digit(hex.charAt(2 * i), 16) << 4 | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }
}
