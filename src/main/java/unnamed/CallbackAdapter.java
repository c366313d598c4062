/*
 * Packs many unrelated callback implementations into one class: each instance captures a target
 * and an argument, and the kind byte chosen at construction decides which branch of an interface
 * method runs and how those two objects are cast. Methods with several behaviours switch on kind,
 * with one case falling to shared default code, while single-purpose methods ignore kind and
 * forward target and argument to a static helper or delegate. createFuture produces futures for
 * remote JavaScript evaluation, sandbox service binding and signing-certificate checks; apply,
 * execute and the Task callbacks do database reads, deletes and cache cleanup. Instances hold no
 * mutable state of their own, so any locking happens on the objects they capture.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.getcapacitor.PluginCall;
import com.getcapacitor.community.admob.consent.AdConsentExecutor;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import ee.forgr.capacitor.social.login.OAuth2Provider;
import ee.forgr.capacitor.social.login.SocialLoginPlugin;
import ee.forgr.nativepurchases.NativePurchasesPlugin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Implementing every interface on one class lets a single constructor serve all callbacks; a
 * caller must pass a kind that matches the method it will invoke, because a different kind sends
 * the call into another branch with different casts.
 */
public final class CallbackAdapter implements ConsentInformation.OnConsentInfoUpdateSuccessListener, InstanceFactory, OnCompleteListener, FutureResolver, AcknowledgePurchaseResponseListener, PurchasesResponseListener, StateListener, Continuation, DatabaseFunction,
        OAuth2Provider.ActivityLauncher, GuardedSection, TypedLookup, com.applovin.impl.w2.a, com.applovin.impl.v0.c {
  /**
   * Selects the branch inside multi-purpose methods; values matched by no case fall to the default
   * path, for example any kind other than 3, 4 or 5 in createFuture runs the certificate check.
   */
  public final byte kind;
  /**
   * First captured object, typed by kind: a RemoteEngineProxy for kinds 3 and 4, a Context for the
   * certificate check and for binding.
   */
  public final Object target;
  /**
   * Second captured object, likewise typed by kind: script text for kind 3, a byte payload for
   * kind 4, an Intent for kind 5.
   */
  public final Object argument;

  public CallbackAdapter(Object target, Object argument, byte kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public Object createFuture(ResultCompleter completer) {
    // Each branch returns a descriptive label, while the real outcome reaches the caller later
    // through completer.
    switch (kind) {
      case 3: {
        RemoteEngineProxy proxy = (RemoteEngineProxy) target;
        String code = (String) argument;
        JavascriptResultCallback callback = new JavascriptResultCallback(proxy, completer);
        // The completer joins proxy.futures only after the engine call returns, and only under
        // proxy.lock, so a call that throws never leaves a pending entry.
        try {
          ((RemoteEngineStub) proxy.engine).evaluateJavascript(code, callback);
          synchronized (proxy.lock) {
            proxy.futures.add(completer);
          }
        } catch (DeadObjectException e) {
          // A dead remote process fails just this future; other remote or runtime errors still
          // pass through wrapError but are then thrown to the caller, checked ones wrapped in
          // RuntimeException.
          completer.setException(proxy.wrapError(e).toException());
        } catch (RemoteException e) {
          proxy.wrapError(e);
          throw new RuntimeException(e);
        } catch (RuntimeException e) {
          proxy.wrapError(e);
          throw e;
        }
        return "evaluateJavascript Future";
      }
      case 4: {
        RemoteEngineProxy proxy = (RemoteEngineProxy) target;
        byte[] payload = (byte[]) argument;
        FileResultCallback callback = new FileResultCallback(proxy, completer);
        // The script is streamed through a pipe instead of sent as one string: a runnable on the
        // options executor writes payload into the write end while the engine reads the read end.
        try {
          Executor executor = proxy.holder.options.executor;

          ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
          ParcelFileDescriptor readFd = pipe[0];
          ParcelFileDescriptor writeFd = pipe[1];
          ParcelFileDescriptor.AutoCloseOutputStream os =
                  new ParcelFileDescriptor.AutoCloseOutputStream(writeFd);
          try {
            // The read side below is declared with length payload.length, so a 5000-byte script
            // gives an AssetFileDescriptor covering offsets 0 to 4999.
            executor.execute(new DispatchingRunnable(payload, os, (byte) 15));
          } catch (RejectedExecutionException e) {
            try {
              // If the executor refuses the writer, both ends are closed before rethrowing so
              // the pipe is not left open; a close failure is ignored because the rejection is the
              // error reported.
              readFd.close();
              os.close();
            } catch (IOException ioe) {

            }
            throw e;
          }
          // try-with-resources closes the read descriptor once the engine call returns or throws.
          try (AssetFileDescriptor file = new AssetFileDescriptor(
                  readFd, 0, payload.length)) {
            try {
              ((RemoteEngineStub) proxy.engine).evaluateJavascriptWithFd(file, callback);
              synchronized (proxy.lock) {
                proxy.futures.add(completer);
              }
            } catch (DeadObjectException e) {
              completer.setException(proxy.wrapError(e).toException());
            } catch (RemoteException e) {
              proxy.wrapError(e);
              throw new RuntimeException(e);
            } catch (RuntimeException e) {
              proxy.wrapError(e);
              throw e;
            }
          }
          return "evaluateJavascript Future";
        } catch (IOException e) {
          // Only pipe creation or closing a descriptor throws IOException here; it is rethrown
          // unchecked because createFuture declares no checked exceptions.
          throw new UncheckedIOException(e);
        }
      }
      // Kind 5 leaves the switch and runs the binding code that follows it.
      case 5:
        break;
      default: {
          Context context = (Context) target;
          ads_mobile_sdk.ab signature = (ads_mobile_sdk.ab) argument;
          // Before API 31 the check is skipped and the future completes at once with an empty
          // string, the same value used when the check throws.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
          completer.set("");
        } else {
          try {
              String packageName = context.getPackageName();
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // Both candidates are scanned in order and the first non-empty one is kept, so a
                // value from signature.R() overrides the built-in literal.
                String[] candidates = {signature.R(), "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a"};
                String releaseCertHex = "";
                for (int i = 0; i < 2; i++) {
                  String hex = candidates[i];
                  if (!TextUtils.isEmpty(hex)) {
                    releaseCertHex = hex;
                    break;
                  }
                }

            // The chosen hex text is decoded by the registered codec and parsed as an X.509
            // certificate; a malformed value raises CertificateException, caught below.
            byte[] releaseCertBytes =
                    CodecRegistry.instance.get().decode(releaseCertHex);
            List<Certificate> certificates = new ArrayList<>();
            certificates.add(
                    certificateFactory.generateCertificate(
                            new ByteArrayInputStream(releaseCertBytes)));

            // Builds whose type is not "user" accept a second certificate as well, picked the same
            // way from signature.B() or its own literal, so the package may match either.
            if (!Build.TYPE.equals("user")) {
                  String[] debugCandidates = {signature.B(), "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"};
                  String debugCertHex = "";
                  for (int j = 0; j < 2; j++) {
                    String hex = debugCandidates[j];
                    if (!TextUtils.isEmpty(hex)) {
                      debugCertHex = hex;
                      break;
                    }
                  }

              byte[] debugCertBytes =
                      CodecRegistry.instance.get().decode(debugCertHex);
              certificates.add(
                      certificateFactory.generateCertificate(
                              new ByteArrayInputStream(debugCertBytes)));

            }

            // The verification outcome arrives through VerificationCallback, which completes the
            // future on this path; the empty string returned is only the label.
            CertificateVerifier.verify(
                    context.getPackageManager(),
                    packageName,
                    certificates,
                    new VerificationCallback(completer));
            return "";
          } catch (PackageManager.NameNotFoundException
                   | CertificateException
                   | NoClassDefFoundError e) {
            // A missing package, an unparsable certificate or an absent class ends the check with
            // an empty result instead of failing the future.
            completer.set("");
          }
        }
          return "";
      }
    }

    // Shared path for kind 5: binds to the service named by the Intent, with the connection object
    // completing completer.
    Context context = (Context) target;
    Intent intent = (Intent) argument;

    SandboxServiceConnection serviceConnection = new SandboxServiceConnection(context, completer);
    // bound works as a one-shot permit: compareAndSet succeeds only while it is true and flips it
    // to false, so a second attempt before it is reset fails with IllegalStateException below.
    if (SandboxBindingState.bound
            .compareAndSet(true, false)) {
      try {
        // On success nothing here resets bound, so the permit stays taken while this binding
        // lives.
        if (context.bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE | Context.BIND_EXTERNAL_SERVICE)) {
          // The ServiceBindingTask is attached as a listener on the completer's cancellationFuture
          // and runs on the context's executor when that future fires; with a null one no task is
          // attached.
          Executor executor = ExecutorProvider.forContext(context);
          Runnable unregisterTask =
                  new ServiceBindingTask(context, serviceConnection, (byte) 24);
          if (completer.cancellationFuture != null) {
            completer.cancellationFuture.addListener(unregisterTask, executor);
          }
        } else {
          // A refused bind still releases the connection and returns the permit, so a later call
          // can try again.
          context.unbindService(serviceConnection);
          // Next binding attempt will be safe to call
          SandboxBindingState.bound.set(true);
          completer.setException(
                  new RuntimeException("bindService() returned false " + intent));
        }
      } catch (SecurityException e) {
        // A SecurityException is handled the same way, then reported through the future instead of
        // thrown.
        context.unbindService(serviceConnection);
        // Next binding attempt will be safe to call
        SandboxBindingState.bound.set(true);
        completer.setException(e);
      }
    } else {
      completer.setException(new IllegalStateException("Binding to already bound service"));
    }
    return "JavaScriptSandbox Future";
  }

  @Override
  public Object apply(Object o) {
    switch (kind) {
      // Kind 12 loads up to limits.max events for the context's own type, tops the list up from
      // other event types, then attaches each event's stored metadata.
      case 12: {
        EventStore store = (EventStore) target;
        EventContext context = (EventContext) argument;
        SQLiteDatabase db = (SQLiteDatabase) o;
        QueryLimits limits = store.limits;
        List<EventRecord> records = store.queryRecords(db, context, limits.max);
        // Other types are tried in enum order, each asked only for the space left: with max 10 and
        // 7 rows of the own type, the next type may add at most 3, and once the list is full the
        // loop stops.
        for (EventType type : EventType.values()) {
          if (type == context.type) {
            continue;
          }
          int remaining = limits.max - records.size();
          if (remaining <= 0) {
            break;
          }
          records.addAll(store.queryRecords(db, context.withType(type), remaining));
        }
        Map<Long, Set<EventMetadata>> result = new HashMap<>();

        // Builds a clause such as event_id IN (4,9,12) from the collected ids, with a comma
        // between ids but none after the last.
        StringBuilder builder = new StringBuilder();
        builder.append("event_id IN (");

        for (int j = 0; j < records.size(); j++) {
          long eventId = records.get(j).id;
          builder.append(eventId);
          if (j < records.size() - 1) {
            builder.append(',');
          }
        }
        builder.append(')');
        Cursor metadataCursor =
                db.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null,
                        null, null, null);
        try {
          // Rows are grouped by event id, and a set is created the first time an id appears.
          while (metadataCursor.moveToNext()) {
            long id = metadataCursor.getLong(0);
            Set<EventMetadata> set = result.get(id);
            if (set == null) {
              set = new HashSet<>();
              result.put(id, set);
            }
            String name = metadataCursor.getString(1);
            String value = metadataCursor.getString(2);
            set.add(new EventMetadata(name, value));
          }
        } finally {
          // Closing in finally keeps the cursor from leaking when a read fails.
          metadataCursor.close();
        }

        // A ListIterator lets each record be replaced in place with set while list order is kept;
        // records with no metadata stay as they were.
        ListIterator<EventRecord> iterator = records.listIterator();
        while (iterator.hasNext()) {
          EventRecord record = iterator.next();
          long eventId = record.id;
          if (!result.containsKey(eventId)) {
            continue;
          }

          EventContext ctx = record.context;
          EventSnapshot snapshot = record.snapshot;
          // The snapshot is rebuilt with every metadata name and value added, then wrapped in a
          // new EventRecord with the same id and context.
          EventBuilder eventBuilder = snapshot.toBuilder();

          // Add metadata entries
          for (EventMetadata metadata : result.get(eventId)) {
            eventBuilder.addMetadata(metadata.name, metadata.value);
          }
          iterator.set(new EventRecord(eventId, ctx, eventBuilder.build()));
        }

        return records;
      }
    }

    // Any other kind forwards the captured builder and MotionEvent plus the supplied value to the
    // static w and returns its result.
    com.applovin.impl.sdk.ad.b builder = (com.applovin.impl.sdk.ad.b) target;
    MotionEvent motionEvent = (MotionEvent) argument;
    com.applovin.impl.n5 timestampProvider = (com.applovin.impl.n5) o;

    return com.applovin.impl.sdk.ad.b.w(builder, motionEvent, timestampProvider);
  }

  /**
   * Ignores kind: the type map's own kind picks the class, 0 to 3 mapping to specific service
   * classes and anything else to AdService; only request.key is taken from the request.
   */
  public Object findByClass(ServiceRequest request) {
    ServiceLocator locator = (ServiceLocator) target;
    ServiceTypeMap serviceMap = (ServiceTypeMap) argument;
    ServiceKey key = request.key;

    Class<?> targetClass;
    switch (serviceMap.kind) {
      case 0:
        targetClass = LocalService.class;
        break;
      case 1:
        targetClass = RemoteService.class;
        break;
      case 2:
        targetClass = StorageService.class;
        break;
      case 3:
        targetClass = ConfigService.class;
        break;
      default:
        targetClass = AdService.class;
        break;
    }

    return locator.locate(key, targetClass);
  }

  /**
   * Fades the holder's view from fully opaque to transparent at a constant rate.
   */
  public void animateFadeOut(ValueHolder holder) {
    AnimationController controller = (AnimationController) target;
    TransitionListener listener = (TransitionListener) argument;

    ObjectAnimator animator =
            ObjectAnimator.ofFloat(((TaskMap) holder.value).getView(), View.ALPHA, 1f, 0f);
    animator.setInterpolator(new LinearInterpolator());
    // Duration comes from controller.config.duration truncated to a whole number of milliseconds.
    animator.setDuration(controller.config.duration.intValue());

    // The end listener is attached before start so the end of the fade cannot be missed.
    animator.addListener(new AnimationEndListener(controller, holder, listener));
    animator.start();

    // These flags change as soon as the fade starts, not when it ends, so visible reads false
    // during the animation.
    controller.fading = true;
    controller.visible = false;
  }

  @Override
  public Object execute() {
    switch (kind) {
      case 15: {
        TaskHolder holder = (TaskHolder) target;
        Iterable<Long> ids = (Iterable<Long>) argument;
        EventStore store = holder.store;
        // An empty id collection skips the statement, so no DELETE with an empty IN list is
        // compiled.
        if (ids.iterator().hasNext()) {
          String clause = EventStore.joinIds(ids);
          String query = "DELETE FROM events WHERE _id in ".concat(clause);
          // The statement is compiled and run directly; nothing is reported back, so the caller
          // always gets null.
          store.database().compileStatement(query).execute();
        }
        return null;
      }
    }

    // Default path: each map entry pairs a log source (key) with a count (value), and every
    // entry is marked failed with INVALID_PAYLOD on the fallback store.
    TaskHolder holder = (TaskHolder) target;
    for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) argument).entrySet()) {
      EventStore store = holder.fallback;
      // The Integer is unboxed and widened to long, so a null value throws NullPointerException
      // here.
      long count = entry.getValue();
      String logSource = entry.getKey();
      store.markFailed(count, ErrorCode.INVALID_PAYLOD, logSource);
    }
    return null;
  }

  @Override
  public void forwardEvent(Event event) {
    // Fans one event out to two listeners in fixed order; if the first throws, the second is never
    // called.
    StateListener first = (StateListener) target;
    StateListener second = (StateListener) argument;
    first.forwardEvent(event);
    second.forwardEvent(event);
  }

  @Override
  public Object resolve(ServiceResolver resolver) {
    switch (kind) {
      // Kind 1 wraps the delegate's resolution in a named trace section; finally ends it even when
      // resolve throws, keeping begin and end paired on this thread.
      case 1: {
        String label = (String) target;
        TraceSection section = (TraceSection) argument;

        try {
          Trace.beginSection(label);
          return section.delegate.resolve(resolver);
        } finally {
          Trace.endSection();
        }
      }
    }

    // Other kinds build a DeviceInfoResult tagged with target, whose value stays an empty string
    // when nothing is found.
    DeviceInfoSource source = (DeviceInfoSource) argument;
    Context context = (Context) resolver.get(Context.class);
    String tag = (String) target;
    String value = "";

    // source.kind picks the detail: 10 the target SDK, 11 the minimum SDK, 12 a form factor, any
    // other value the installer package.
    switch (source.kind) {
      case 10: {
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo != null) {
          value = String.valueOf(appInfo.targetSdkVersion);
        }
        break;
      }
      case 11: {
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo != null) {
          value = String.valueOf(appInfo.minSdkVersion);
        }
        break;
      }
      case 12:
        // Features are checked in fixed order and the first match wins, so a device reporting both
        // television and watch yields tv; a device with none keeps the empty value.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
          value = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
          value = "watch";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
          value = "auto";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
          value = "embedded";
        }
        break;
      default: {
        // A null installer leaves the value empty; otherwise the name is passed through
        // FirebaseCommonRegistrar.a.
        String installer = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        if (installer != null) {
          value = FirebaseCommonRegistrar.a(installer);
        }
        break;
      }
    }

    return new DeviceInfoResult(tag, value);
  }

  @Override
  public void launchForResult(Intent intent, int requestCode) {
    // Ignores kind and hands the captured plugin and provider, with the intent and request code,
    // to the plugin's static helper.
    SocialLoginPlugin.c((SocialLoginPlugin) target, (OAuth2Provider) argument, intent, requestCode);
  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult result) {
    // Ignores kind; the captured flag and consumer go with the billing result to the plugin's
    // static helper.
    NativePurchasesPlugin.G((AtomicBoolean) target, (Consumer) argument, result);
  }

  @Override
  public void onComplete(Task task) {
    switch (kind) {
      // Kind 2 passes the captured Intent to the service's a once the task completes, whatever its
      // outcome.
      case 2:
        ((FirebaseMessagingService) target).a((Intent) argument);
        return;
    }
    // Otherwise the captured completion source is removed from pending.e while holding pending.f.
    ads_mobile_sdk.pk3 pending = (ads_mobile_sdk.pk3) target;
    TaskCompletionSource source = (TaskCompletionSource) argument;
    synchronized (pending.f) {
      pending.e.remove(source);
    }
  }

  @Override
  public void onConsentInfoUpdateSuccess() {
    AdConsentExecutor.a((AdConsentExecutor) target, (PluginCall) argument);
  }

  @Override
  public void onQueryPurchasesResponse(BillingResult result, List purchases) {
    // Ignores kind and forwards the captured string and consumer with the billing result and
    // purchase list.
    NativePurchasesPlugin.n((String) target, (Consumer) argument, result, purchases);
  }

  @Override
  public Object then(Task task) {
    // Drops the cache entry for key under the map's monitor, then returns the same task so the
    // chain continues with its original result or failure.
    TaskMap map = (TaskMap) target;
    String key = (String) argument;
    synchronized (map) {
      map.cache.remove(key);
    }
    return task;
  }

  /**
   * Ignores kind and forwards both captured objects with b to the static e.
   */
  @Override
  public void a(com.applovin.impl.v0.b b) {
    com.applovin.impl.v0.e((com.applovin.impl.v0) target, (com.applovin.impl.v0.c) argument, b);
  }

  @Override
  public void a(com.applovin.impl.n2 e, com.applovin.impl.v2 adView) {
    // Kind 19 forwards to g0.a with the captured list; every other kind goes to k7.a with its
    // captured object.
    switch (kind) {
      case 19:
        com.applovin.impl.g0.a((com.applovin.impl.g0) target, (List) argument, e, adView);
        return;
    }
    com.applovin.impl.k7.a((com.applovin.impl.k7) target, (com.applovin.impl.sdk.l) argument, e, adView);
  }
}
