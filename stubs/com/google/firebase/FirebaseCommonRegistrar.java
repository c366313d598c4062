// Stand-in for Firebase Common's registrar: a(value) makes a value safe for a user-agent entry by
// replacing spaces and slashes with underscores.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
