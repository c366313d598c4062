/*
 * Writes request parts into a service parcel: a callback as its binder, and a Parcelable after a
 * 0 or 1 that says whether one follows.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    /** A constant that callers read before writing; it takes no part in what is written. */
    public static final int marker = 0;

    private ParcelWriter() {
    }

    public static void writeInterface(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
