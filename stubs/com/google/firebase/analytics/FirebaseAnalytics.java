// Stand-in for Firebase Analytics' FirebaseAnalytics: the type only, whose presence the app's code
// checks through its class literal.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}
