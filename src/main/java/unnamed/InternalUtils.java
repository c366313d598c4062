/*
 * Small helpers of the protobuf and encoder code.
 */
package unnamed;

import java.util.HashMap;

public final class InternalUtils {
    private InternalUtils() {
    }

    // Dispatch method numbers start at 1; the switch in dispatch counts from 0.
    public static int methodIndex(int method) {
        return method - 1;
    }

    public static HashMap singleAnnotationMap(Class<?> type, Object annotation) {
        HashMap map = new HashMap<>();
        map.put(type, annotation);
        return map;
    }
}
