/*
 * Base of the app's lite protobuf messages. Generated messages register their default instance
 * and answer dispatch by method number (1 memoized isInitialized, 2 set it, 3 message info, 4 new
 * instance, 5 new builder, 6 default instance, 7 parser). Messages with hand-written fields write
 * and read them in protobuf wire form.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite implements Cloneable {
    private static final Map<Class<?>, GeneratedMessageLite> defaults = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, GeneratedMessageLite instance) {
        defaults.put(type, instance);
    }

    // Default instance of the type; initializing the class first lets its static block register it.
    public static GeneratedMessageLite defaultInstanceOf(Class<? extends GeneratedMessageLite> type) throws ClassNotFoundException {
        GeneratedMessageLite instance = defaults.get(type);
        if (instance == null) {
            Class.forName(type.getName(), true, type.getClassLoader());
            instance = defaults.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return instance;
    }

    public Object dispatch(int method) {
        throw new UnsupportedOperationException();
    }

    public final Object dynamicMethod(int method) {
        return dispatch(method);
    }

    final GeneratedMessageLite copy() {
        try {
            return (GeneratedMessageLite) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Writes the fields that differ from their defaults, in field-number order.
    void writeFields(EncoderContext out) {
    }

    // Takes one field read from the wire: a Long for a varint, a ByteBlob for a length-delimited
    // field. Fields the message does not know are ignored.
    void readField(int number, Object value) throws ProtoParseException {
    }

    public final ByteBlob toByteString() {
        EncoderContext out = new EncoderContext();
        writeFields(out);
        return out.toByteBlob();
    }

    @SuppressWarnings("unchecked")
    final <T extends GeneratedMessageLite> T mergeFrom(ByteBlob data) throws ProtoParseException {
        byte[] bytes = data.bytes;
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            long key = readVarint(bytes, pos);
            int wireType = (int) key & 7;
            int end;
            Object value = null;
            if (wireType == 0) {
                value = readVarint(bytes, pos);
                end = pos[0];
            } else if (wireType == 2) {
                long length = readVarint(bytes, pos);
                end = length < 0 || length > bytes.length - pos[0] ? -1 : pos[0] + (int) length;
                if (end >= 0) {
                    value = new ByteBlob(Arrays.copyOfRange(bytes, pos[0], end));
                }
            } else if (wireType == 1 || wireType == 5) {
                end = pos[0] + (wireType == 1 ? 8 : 4);
            } else {
                throw new ProtoParseException("Protocol message contained an invalid tag (wire type " + wireType + ").");
            }
            if (end < 0 || end > bytes.length) {
                throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            pos[0] = end;
            try {
                if (value != null) {
                    readField((int) (key >>> 3), value);
                }
            } catch (ClassCastException e) {
                throw new ProtoParseException("Protocol message field " + (key >>> 3) + " had the wrong wire type.");
            }
        }
        return (T) this;
    }

    private static long readVarint(byte[] bytes, int[] pos) throws ProtoParseException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= bytes.length) {
                throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            byte b = bytes[pos[0]++];
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new ProtoParseException("Protocol message contained a malformed varint.");
    }
}
