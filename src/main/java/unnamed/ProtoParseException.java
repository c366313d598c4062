/*
 * Thrown when bytes are not a valid protobuf message.
 */
package unnamed;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
