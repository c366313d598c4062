/*
 * Encodes a wrapper by adding its event to the encoder context as the single field
 * "messagingClientEvent", tagged 1 through a FieldTag annotation map. The descriptor is built once
 * and shared through the singleton INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements EventEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldSpec DESCRIPTOR;

    static {
        HashMap map = InternalUtils.singleAnnotationMap(
                FieldTag.class,
                new FieldTagImpl(1)
        );
        DESCRIPTOR = new FieldSpec("messagingClientEvent", MapUtils.unmodifiableCopy(map));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((EncoderContext) context).add(DESCRIPTOR, ((MessagingClientEventWrapper) value).event);
    }
}
