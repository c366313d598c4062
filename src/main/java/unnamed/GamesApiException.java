/*
 * A failed Play Games API call, carrying its status (4: sign-in required, 10: SDK not set up).
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class GamesApiException extends ApiException {
    public GamesApiException(Status status) {
        super(status);
    }
}
