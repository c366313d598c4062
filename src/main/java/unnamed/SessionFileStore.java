/*
 * Crashlytics' session files: each session keeps its files in a folder of its own, named by the
 * session id, under the store's root.
 */
package unnamed;

import java.io.File;

public final class SessionFileStore {
    public final File root;

    public SessionFileStore(File root) {
        this.root = root;
    }

    public File getSessionFile(String sessionId, String name) {
        File folder = new File(root, sessionId);
        folder.mkdirs();
        return new File(folder, name);
    }
}
