/*
 * Topic operations still running, by topic; the map is also their lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PendingTasks {
    public final Map<String, Object> tasks = new HashMap<>();
}
