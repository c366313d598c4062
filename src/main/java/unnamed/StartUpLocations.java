/*
 * Where WebView start-up blocked the UI thread: the blocking locations and the asynchronous ones.
 */
package unnamed;

import java.util.List;

public interface StartUpLocations {
    List getItems();

    List getSnapshot();
}
