// Stand-in for the User Messaging Platform SDK's FormError: the type only, as the app's code names it.
package com.google.android.ump;

public class FormError {
}
