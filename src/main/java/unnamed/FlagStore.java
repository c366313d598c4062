/*
 * Flag values set for the ads configuration, by flag key; a flag without a value here takes its
 * default.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public final Map<String, Object> values = new ConcurrentHashMap<>();
}
