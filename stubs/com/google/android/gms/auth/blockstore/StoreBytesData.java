// Stand-in for Google Play services' Block Store request (the Block Store service is not here): a
// Parcelable carrying the bytes to store.
package com.google.android.gms.auth.blockstore;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreBytesData implements Parcelable {
    public final byte[] bytes;

    public StoreBytesData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(bytes);
    }
}
