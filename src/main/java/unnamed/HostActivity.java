/*
 * The activity base of the app's screens that host a splash view.
 */
package unnamed;

import android.app.Activity;

public class HostActivity extends Activity {
}
