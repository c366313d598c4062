/*
 * Collects the key=value lines of a config file. Keys and values are trimmed, a later line wins
 * over an earlier one with the same key, and a line without '=' is skipped.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigMap {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void addLine(String line) {
        int eq = line.indexOf('=');
        if (eq >= 0) {
            values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
    }

    public Map<String, String> toMap() {
        return values;
    }
}
