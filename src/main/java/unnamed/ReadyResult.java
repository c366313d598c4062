/*
 * A looked-up result; its static helpers compare values null-safely and report a property read
 * before it was set.
 */
package unnamed;

import java.util.Objects;

public class ReadyResult {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
