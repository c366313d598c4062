// Stand-in for the User Messaging Platform's consent information: only the listener told that a
// consent info update succeeded.
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
