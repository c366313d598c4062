/*
 * Names the files of the app's data stores: each lives under files/datastore.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileStore {
    public static File readFile(Context context, String name) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + name);
    }
}
