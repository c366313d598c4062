// Stand-in for the Google Mobile Ads SDK's internal success callback (obfuscated in the app's build).
package ads_mobile_sdk;

import unnamed.Response;

public interface sa {
    void onSuccess(Response response);
}
