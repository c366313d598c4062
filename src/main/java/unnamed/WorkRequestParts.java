/*
 * What a built work request consists of: its id, its spec and its tags.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class WorkRequestParts {
    public UUID id;
    public JobSpec spec;
    public Set<String> tags;
}
