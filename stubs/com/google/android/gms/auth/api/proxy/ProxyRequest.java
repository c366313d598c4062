// Stand-in for Google Play services' auth proxy request (the auth proxy service is not here): a
// Parcelable carrying the url to fetch through the proxy.
package com.google.android.gms.auth.api.proxy;

import android.os.Parcel;
import android.os.Parcelable;

public class ProxyRequest implements Parcelable {
    public final String url;

    public ProxyRequest(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
    }
}
