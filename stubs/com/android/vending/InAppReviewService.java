// Stand-in for the Play Store app's in-app review service. The review client binds it for the
// app's package name and asks for review info: the answer holds a confirmation intent that opens
// the Play Store's review flow for that package, or none for a package its user has already
// reviewed. Settings: installed (false plays a device with no official Play Store app) and
// reviewedPackages.
package com.android.vending;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class InAppReviewService {
    public static boolean installed = true;
    public static final Set<String> reviewedPackages = new HashSet<>();

    private final Context context;

    private InAppReviewService(Context context) {
        this.context = context;
    }

    /** Binds the service, or returns null when there is no Play Store app to bind. */
    public static InAppReviewService bind(Context context) {
        return installed ? new InAppReviewService(context) : null;
    }

    public Bundle requestInAppReview(String packageName) {
        Bundle info = new Bundle();
        if (!reviewedPackages.contains(packageName)) {
            Intent flow = new Intent("com.android.vending.REVIEW").setPackage("com.android.vending")
                    .putExtra("package_name", packageName);
            info.putParcelable("confirmation_intent",
                    PendingIntent.getActivity(context, packageName.hashCode(), flow, PendingIntent.FLAG_IMMUTABLE));
        }
        return info;
    }
}
