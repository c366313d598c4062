/*
 * Encodes for the transport. A field encoder writes a value into an encoding context; a backend
 * encodes a whole event into the version that is stored, and one that adds nothing stores the event
 * as it is.
 */
package unnamed;

import java.io.IOException;

public interface EventEncoder {
    void encode(Object value, Object context) throws IOException;

    default EventSnapshot encode(EventSnapshot event) {
        return event;
    }
}
