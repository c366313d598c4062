/*
 * Settles a signature check's future: the package name when the package is signed with one of the
 * certificates, an empty string when it is not.
 */
package unnamed;

public final class VerificationCallback {
    public final ResultCompleter completer;

    public VerificationCallback(ResultCompleter completer) {
        this.completer = completer;
    }

    public void onResult(String packageName, boolean signed) {
        completer.set(signed ? packageName : "");
    }
}
