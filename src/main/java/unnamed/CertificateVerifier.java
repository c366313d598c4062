/*
 * Checks whether a package is signed with one of the given certificates. check gives a future of
 * the check for the context's own package (CallbackAdapter.createFuture's default kind).
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

public final class CertificateVerifier {
    public static ResultFuture check(Context context, ads_mobile_sdk.ab signature) {
        return ResultCompleter.getFuture(new CallbackAdapter(context, signature, (byte) 0));
    }

    public static void verify(PackageManager packageManager, String packageName, List<Certificate> certificates,
            VerificationCallback callback) throws PackageManager.NameNotFoundException, CertificateException {
        SigningInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        // A package whose signers are unknown matches no certificate.
        Signature[] signers = info == null ? null
                : info.hasMultipleSigners() ? info.getApkContentsSigners() : info.getSigningCertificateHistory();
        for (Certificate certificate : certificates) {
            byte[] encoded = certificate.getEncoded();
            for (Signature signer : signers == null ? new Signature[0] : signers) {
                if (Arrays.equals(signer.toByteArray(), encoded)) {
                    callback.onResult(packageName, true);
                    return;
                }
            }
        }
        callback.onResult(packageName, false);
    }
}
