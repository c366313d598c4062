/*
 * The key-value data a work request takes in or gives out; a copy gets its own map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class JobData {
    public static final JobData EMPTY = new JobData(new HashMap<>());
    public final Map<String, Object> values;

    public JobData(Map<String, Object> values) {
        this.values = values;
    }

    public JobData(JobData other) {
        this(new HashMap<>(other.values));
    }
}
