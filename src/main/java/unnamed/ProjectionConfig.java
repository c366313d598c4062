/*
 * The page events the engine listens to: those that update the placement, those that switch the
 * projection, and selectors whose presence picks a projection.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ProjectionConfig {
    public final List updateMessages;
    public final ProjectionMessages projectionMessages;
    public final Map matches;

    public ProjectionConfig(List updateMessages, ProjectionMessages projectionMessages, Map matches) {
        this.updateMessages = updateMessages;
        this.projectionMessages = projectionMessages;
        this.matches = matches;
    }
}
