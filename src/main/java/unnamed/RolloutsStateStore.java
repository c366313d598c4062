/*
 * Crashlytics' per-session metadata files: the user id, the custom keys and the rollout assignments
 * are each kept as JSON in a file of their own in the session's folder. A write that fails leaves
 * no half-written file behind.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RolloutsStateStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final SessionFileStore fileStore;

    public RolloutsStateStore(SessionFileStore fileStore) {
        this.fileStore = fileStore;
    }

    public void writeValue(String sessionId, String userId) {
        write(fileStore.getSessionFile(sessionId, "user-data"), Collections.singletonMap("userId", userId));
    }

    // Internal keys go to a file apart from the keys the app sets.
    public void writeAssignments(String sessionId, Map keys, boolean internal) {
        write(fileStore.getSessionFile(sessionId, internal ? "internal-keys" : "keys"), keys);
    }

    private static void write(File file, Map values) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), CHARSET));
            writer.write(new JSONObject(values).toString());
            writer.flush();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Error serializing " + file.getName(), e);
            deleteQuietly(file);
        } finally {
            CloseQuietly.close(writer, "Failed to close " + file.getName());
        }
    }

    // Each assignment is a map of its fields (rolloutId, variantId, parameterKey, ...).
    public static String toJson(List assignments) throws JSONException {
        return new JSONObject().put("rolloutsState", new JSONArray(assignments)).toString();
    }

    public static void deleteWithLog(File file, String message) {
        Log.d("FirebaseCrashlytics", message);
        deleteQuietly(file);
    }

    public static void deleteQuietly(File file) {
        if (file.exists() && !file.delete()) {
            Log.w("FirebaseCrashlytics", "Could not delete " + file);
        }
    }
}
