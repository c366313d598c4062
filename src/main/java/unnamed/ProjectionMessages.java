/*
 * Page event names that switch the projection to native, web or none.
 */
package unnamed;

import java.util.List;

public final class ProjectionMessages {
    public final List nativeMessages;
    public final List webMessages;
    public final List noneMessages;

    public ProjectionMessages(List nativeMessages, List webMessages, List noneMessages) {
        this.nativeMessages = nativeMessages;
        this.webMessages = webMessages;
        this.noneMessages = noneMessages;
    }
}
