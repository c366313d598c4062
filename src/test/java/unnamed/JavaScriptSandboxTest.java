package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.AssetFileDescriptor;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.RemoteException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptSandboxTest {
    // An isolate that answers each script with its text upper-cased, when the test says so; scripts
    // sent as a descriptor are read from it at once. A set failure is thrown by the next call.
    static final class Engine implements RemoteEngineStub {
        final List<Runnable> answers = new ArrayList<>();
        RemoteException failure;

        @Override
        public void evaluateJavascript(String code, JavascriptResultCallback callback) throws RemoteException {
            if (failure != null) {
                throw failure;
            }
            answers.add(() -> callback.reportResult(code.toUpperCase()));
        }

        @Override
        public void evaluateJavascriptWithFd(AssetFileDescriptor code, FileResultCallback callback) {
            try (InputStream in = code.createInputStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                callback.reportResult(text.toUpperCase());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Engine engine = new Engine();
    private RemoteEngineProxy isolate;

    @Before
    public void bindPermitFree() {
        SandboxBindingState.bound.set(true);
        isolate = new RemoteEngineProxy(engine, new SandboxBindingState(null, new Binder()));
    }

    private static Throwable failureOf(ResultFuture future) throws InterruptedException {
        try {
            future.get(5, TimeUnit.SECONDS);
            throw new AssertionError("future succeeded");
        } catch (ExecutionException e) {
            return e.getCause();
        } catch (java.util.concurrent.TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void scriptsAreEvaluatedAsTextAndThroughAPipe() throws Exception {
        ResultFuture text = isolate.evaluate("answer");
        assertFalse(text.isDone());
        assertEquals(1, isolate.futures.size());
        engine.answers.get(0).run();
        assertEquals("ANSWER", text.get());
        assertTrue(isolate.futures.isEmpty());

        String big = "x".repeat(100_000);
        assertEquals(big.toUpperCase(), isolate.evaluate(big.getBytes(StandardCharsets.UTF_8)).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aDeadIsolateFailsTheCallAndEveryPendingEvaluationWhileOtherRemoteErrorsFailOnlyThroughThrowing() throws Exception {
        ResultFuture pending = isolate.evaluate("a");
        engine.failure = new DeadObjectException();
        ResultFuture dead = isolate.evaluate("b");

        assertTrue(failureOf(dead) instanceof IllegalStateException);
        assertSame(engine.failure, failureOf(pending).getCause());

        engine.failure = new RemoteException("busy");
        Throwable thrown = failureOf(isolate.evaluate("c"));
        assertTrue(thrown instanceof RuntimeException);
        assertSame(engine.failure, thrown.getCause());
    }

    @Test
    public void oneBindingLivesAtATimeAndARefusedOrCancelledOneGivesThePermitBack() throws Exception {
        Intent intent = new Intent("sandbox.BIND").setPackage("org.webview");
        Binder service = new Binder();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("org.webview", "Sandbox"), service);

        ResultFuture first = SandboxBindingState.bind(app, intent);
        assertTrue(failureOf(SandboxBindingState.bind(app, intent)).getMessage().contains("already bound"));
        shadowOf(Looper.getMainLooper()).idle();
        SandboxBindingState sandbox = (SandboxBindingState) first.get();
        assertSame(service, sandbox.service);

        sandbox.close();
        ResultFuture cancelled = SandboxBindingState.bind(app, intent);
        cancelled.cancel(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SandboxBindingState.bound.get());
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());

        shadowOf(app).declareActionUnbindable("sandbox.BIND");
        assertTrue(failureOf(SandboxBindingState.bind(app, intent)).getMessage().startsWith("bindService() returned false"));
        assertTrue(SandboxBindingState.bound.get());
    }

    @Test
    public void thePackageSignatureCheckMatchesTheGivenCertificateAndTreatsBadTextAsNoMatch() throws Exception {
        KeyStore trusted = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
            trusted.load(in, null);
        }
        byte[] certificate = trusted.getCertificate(trusted.aliases().nextElement()).getEncoded();
        ads_mobile_sdk.ab signature = new ads_mobile_sdk.ab();
        signature.release = HexFormat.of().formatHex(certificate);

        assertEquals("", CertificateVerifier.check(app, signature).get());

        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(certificate)});
        assertEquals(app.getPackageName(), CertificateVerifier.check(app, signature).get());

        signature.release = "30zz";
        assertEquals("", CertificateVerifier.check(app, signature).get());
    }
}
