/*
 * Checks three things: the static permit in SandboxBindingState that allows only one live binding,
 * evaluation in a RemoteEngineProxy isolate of the bound service, and the package signature check
 * in CertificateVerifier. Robolectric maps the bind intent to a JsSandboxService instance. Results
 * arrive only after the main looper is idled, which bind and failureOf both do before they read a
 * future. Several tests expect the bound flag back at true after a binding is closed, refused,
 * cancelled or loses its service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.chromium.android_webview.js_sandbox.service.JsSandboxService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptSandboxTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent intent = new Intent("sandbox.BIND").setPackage("org.webview");

    @Before
    public void bindPermitFree() {
        // The flag is static and outlives test instances, so it is set here to give every test a
        // free permit.
        SandboxBindingState.bound.set(true);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("org.webview", "Sandbox"), new JsSandboxService());
    }

    private SandboxBindingState bind() throws Exception {
        ResultFuture binding = SandboxBindingState.bind(app, intent);
        // Idling delivers the service connection, and the binding future only settles after that.
        shadowOf(Looper.getMainLooper()).idle();
        return (SandboxBindingState) binding.get();
    }

    /**
     * Returns the cause of a failed future. A success raises AssertionError, and a result not
     * ready within 5 seconds ends the test with a TimeoutException.
     */
    private static Throwable failureOf(ResultFuture future) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            future.get(5, TimeUnit.SECONDS);
            throw new AssertionError("future succeeded");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void scriptsAreEvaluatedInAnIsolateOfTheBoundServiceAsTextAndThroughAPipe() throws Exception {
        RemoteEngineProxy isolate = bind().createIsolate();
        ResultFuture text = isolate.evaluate("6*7");
        // A hundred pipes, short and long scripts, each evaluated only once all of it has arrived.
        List<ResultFuture> piped = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // Odd-numbered scripts put a 5,000-character comment line in front of the same
            // expression, so every piped script should still yield "42".
            piped.add(isolate.evaluate((i % 2 == 0 ? "6*7" : "//" + "x".repeat(5_000) + "\n6*7").getBytes(StandardCharsets.UTF_8)));
        }
        // One text evaluation plus 100 piped ones, all still pending when counted.
        assertEquals(101, isolate.futures.size());

        // An incomplete expression fails only its own future, and the other futures below still
        // succeed.
        assertTrue(failureOf(isolate.evaluate("6*")).getMessage().contains("evaluation failed"));
        assertEquals("42", text.get());
        for (ResultFuture future : piped) {
            assertEquals("42", future.get());
        }
        // Every settled future has been removed from the map.
        assertTrue(isolate.futures.isEmpty());
    }

    @Test
    public void aServiceThatGoesAwayFailsPendingEvaluationsAndGivesThePermitBack() throws Exception {
        SandboxBindingState sandbox = bind();
        ResultFuture pending = sandbox.createIsolate().evaluate("1");

        // Calling the callback directly stands in for the service process going away.
        sandbox.connection.onServiceDisconnected(null);

        assertTrue(failureOf(pending).getMessage().contains("isolate died"));
        assertTrue(SandboxBindingState.bound.get());
    }

    @Test
    public void oneBindingLivesAtATimeAndARefusedOrCancelledOneGivesThePermitBack() throws Exception {
        ResultFuture first = SandboxBindingState.bind(app, intent);
        // A second bind while the first is live is refused, and the first binding stays usable.
        assertTrue(failureOf(SandboxBindingState.bind(app, intent)).getMessage().contains("already bound"));
        ((SandboxBindingState) first.get()).close();
        ResultFuture cancelled = SandboxBindingState.bind(app, intent);
        cancelled.cancel(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SandboxBindingState.bound.get());
        // Two connections are unbound: one by close and one by the cancelled bind.
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());

        // After this, bindService returns false for the action, and the bind must fail and still
        // give the permit back.
        shadowOf(app).declareActionUnbindable("sandbox.BIND");
        assertTrue(failureOf(SandboxBindingState.bind(app, intent)).getMessage().startsWith("bindService() returned false"));
        assertTrue(SandboxBindingState.bound.get());
    }

    @Test
    public void thePackageSignatureCheckMatchesTheGivenCertificateAndTreatsBadTextAsNoMatch() throws Exception {
        KeyStore trusted = KeyStore.getInstance("JKS");
        // The JDK's cacerts keystore; loading with a null password skips its integrity check. The
        // first certificate's DER encoding is used as the expected signature.
        try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
            trusted.load(in, null);
        }
        byte[] certificate = trusted.getCertificate(trusted.aliases().nextElement()).getEncoded();
        ads_mobile_sdk.ab signature = new ads_mobile_sdk.ab();
        signature.release = HexFormat.of().formatHex(certificate);

        // The app has no signing info yet, so there is no match and the result is the empty
        // string.
        assertEquals("", CertificateVerifier.check(app, signature).get());

        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(certificate)});
        // Once the package is signed with the same certificate, the result is the package name.
        assertEquals(app.getPackageName(), CertificateVerifier.check(app, signature).get());

        // Text that is not valid hex counts as no match instead of throwing.
        signature.release = "30zz";
        assertEquals("", CertificateVerifier.check(app, signature).get());
    }
}
