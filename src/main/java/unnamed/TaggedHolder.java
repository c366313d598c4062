/*
 * Gives one class many unrelated jobs, each using the three untyped slots primary, secondary and
 * tertiary in its own way, chosen by the byte kind set in each constructor. A constructor fixes
 * kind and fills the slots, and every instance method casts those slots back to the types a
 * particular constructor stored, so a method called on a holder built by a different constructor
 * fails with a ClassCastException. The jobs are work-database statements, a shared system CA store
 * holder, RSA public-key builders, a capped per-name counter behind a read-write lock, one-shot
 * continuation resumption, styled-attribute and font lookups, an operation queue restored from
 * SharedPreferences, and task-completion handlers. The String-based kinds form singly linked lists
 * that toString prints as label{a, b, ...}.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.work.OverwritingInputMerger;
import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.getcapacitor.PluginCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import ee.forgr.nativepurchases.NativePurchasesPlugin;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.chromium.net.X509Util;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Multi-purpose holder; what the three slots hold depends on {@code kind}.
 */
public class TaggedHolder implements PurchasesUpdatedListener, InstanceProvider, LazyInstance, SystemIdInfoSource, StartUpResult, StartUpLocations, OnCompleteListener, GamesSource, ReviewSource {
  /**
   * Fixed at construction; it names the slot layout in use and picks the branch in the
   * switch-based methods toString, get, onComplete and clone.
   */
  public final byte kind;
  public Object secondary;
  public Object tertiary;
  public Object primary;
  public static TaggedHolder lastInstance;
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built kind-22 holder
   * to other threads.
   */
  public static volatile TaggedHolder singleton;

  public TaggedHolder(byte kind) {
    try {
      // Assigned before the switch because the field is final and every branch, including the
      // throwing ones, must leave it set.
      this.kind = kind;
      switch (kind) {
        case 20:
          // Kind 20 starts with two empty StampedValues stamped 0 and an empty list of further
          // values, which clone later deep-copies.
          this.primary = new StampedValue("", 0L, null);
          this.secondary = new StampedValue("", 0L, null);
          this.tertiary = new ArrayList<>();
          return;
        case 22: {
          // Kind 22: getInstance declares a checked CertificateException, which the outer catch
          // rethrows unchanged through sneakyThrow.
          this.primary = CertificateFactory.getInstance("X.509");
          try {
            // A failed load only leaves the store unloaded, but a KeyStoreException skips the rest
            // of this block, leaving secondary and tertiary null.
            KeyStore store = KeyStore.getInstance("AndroidCAStore");
            this.secondary = store;
            try {
              store.load(null);
            } catch (IOException e) {
              // the store stays unloaded
            }
            // Points at the system CA certificate directory under the ANDROID_ROOT environment
            // path.
            this.tertiary = new File(System.getenv("ANDROID_ROOT") + "/etc/security/cacerts");
          } catch (KeyStoreException e) {
            // no system CA store available
          }
          // The receiver is registered even when the key store could not be obtained, so
          // trust-change broadcasts are still heard.
          TrustChangeReceiver receiver = new TrustChangeReceiver((byte) 3);
          IntentFilter filter = new IntentFilter();
          filter.addAction("android.security.action.KEYCHAIN_CHANGED");
          filter.addAction("android.security.action.KEY_ACCESS_CHANGED");
          filter.addAction("android.security.action.TRUST_STORE_CHANGED");
          // A null permission and a null scheduler mean any sender may deliver these actions and
          // onReceive runs on the main thread; flags are 0.
          AppContextHolder.applicationContext.registerReceiver(receiver, filter, null, null, 0);
          return;
        }
        case 24:
          // Kind 24: the non-fair lock guards the name map in secondary, and the AtomicInteger in
          // tertiary counts rejected names; incrementCounter relies on this layout.
          this.primary = new ReentrantReadWriteLock(false);
          this.secondary = new HashMap<>();
          this.tertiary = new AtomicInteger();
          new ArrayList<>();
          return;
        default: {
          // Default kind: core and maximum size are both 1, so queued tasks run one at a time in
          // FIFO order, and the unbounded queue never rejects a task.
          this.secondary = new ArrayDeque<>();
          this.tertiary = null;
          LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
          this.primary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
          return;
        }
      }
    } catch (Throwable thrown) {
      // Lets checked exceptions from the security APIs leave a constructor that declares none,
      // without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a labelled list: secondary is the fixed head sentinel and tertiary the moving tail,
   * both starting at the same sentinel, and primary is the label that toString prints.
   */
  public TaggedHolder(String str, byte kind) {
    this.kind = kind;
    switch (kind) {
      case 26:
        ValueLink base = new ValueLink((byte) 3);
        this.secondary = base;
        this.tertiary = base;
        this.primary = str;
        break;
      case 27:
        // Kind 27 uses a bare kind-25 holder as sentinel; appendEntry chains further holders
        // through their tertiary slot.
        TaggedHolder base3 = new TaggedHolder((byte) 25, false);
        this.secondary = base3;
        this.tertiary = base3;
        this.primary = str;
        break;
      default:
        // Every other kind, including kind 0 that toString walks through ValueNode.next, gets a
        // ValueNode sentinel.
        ValueNode base2 = new ValueNode((byte) 27, false);
        this.secondary = base2;
        this.tertiary = base2;
        this.primary = str;
        break;
    }
  }

  /**
   * Kind 1, the purchase listener: the BillingClient array is read at index 0 only when an update
   * arrives, so it may be filled after this holder is handed on.
   */
  public TaggedHolder(NativePurchasesPlugin plugin, PluginCall arg, BillingClient[] arr) {
    this.kind = 1;
    this.tertiary = plugin;
    this.primary = arg;
    this.secondary = arr;
  }

  public TaggedHolder(PluginCall arg) throws CallException {
    this.kind = 4;
    // Kind 4: the message is required, while stacktrace and keysAndValues default to null when
    // absent from the call.
    String message = arg.getString("message");
    if (message == null) {
      // The same CallException instance is thrown every time the message is missing.
      throw CallErrors.MISSING_MESSAGE;
    }
    this.primary = message;
    this.tertiary = arg.getArray("stacktrace", null);
    this.secondary = arg.getArray("keysAndValues", null);
  }

  /**
   * Kind 20: primary keeps the given value and secondary receives a clone of it, so later changes
   * to primary leave that copy untouched; tertiary starts as an empty list.
   */
  public TaggedHolder(StampedValue message) {
    this.kind = 20;
    this.primary = message;
    this.secondary = message.clone();
    this.tertiary = new ArrayList();
  }

  /**
   * Leaves every slot null; appendEntry and the kind-27 constructor use such bare holders as list
   * entries and sentinels.
   */
  public TaggedHolder(byte kind, boolean flag) {
    this.kind = kind;
  }

  /**
   * Kind 18 stores two WorkStatements: secondary is used by deleteWorkSpec, tertiary by
   * deleteSystemIdInfoById. Other kinds store a RowInserter for insertSystemIdInfo and one
   * WorkStatement for deleteSystemIdInfoById.
   */
  public TaggedHolder(WorkDatabase_Impl db, byte kind) {
    this.kind = kind;
    if (kind != 18) {
      this.primary = db;
      this.secondary = new RowInserter(db, (byte) 2);
      this.tertiary = new WorkStatement(db, (byte) 0);
    } else {
      this.primary = db;
      new AtomicBoolean(false);
      this.secondary = new WorkStatement(db, (byte) 1);
      this.tertiary = new WorkStatement(db, (byte) 2);
    }
  }

  /**
   * Kind 10: the ArrayDeque in secondary also serves as the lock for every change to the queue, as
   * loadTopicQueue shows.
   */
  public TaggedHolder(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
    this.kind = 10;
    this.secondary = new ArrayDeque();
    this.primary = prefs;
    this.tertiary = executor;
  }

  /**
   * Kind 13: primary is an atomic flag starting at false; the first of resumeWithException or
   * resumeIfNotCancelled to flip it resumes the continuation.
   */
  public TaggedHolder(PendingContinuation continuation, CancelHandle job) {
    this.kind = 13;
    this.secondary = continuation;
    this.tertiary = job;
    this.primary = CommonUtils.atomicOf(Boolean.FALSE);
  }

  /**
   * Kind 12 wraps styled attributes; tertiary starts null and loadFont fills it lazily with a
   * reusable TypedValue. Callers finish with recycleAttributes.
   */
  public TaggedHolder(Context context, TypedArray a) {
    this.kind = 12;
    this.primary = context;
    this.secondary = a;
  }

  /**
   * Kind 15 keeps the context and LocationManager alongside a fresh DaylightState in tertiary.
   */
  public TaggedHolder(Context context, LocationManager service) {
    this.kind = 15;
    this.tertiary = new DaylightState();
    this.primary = context;
    this.secondary = service;
  }

  /**
   * Kind 2, a work-request builder: a random UUID becomes both the holder id and the JobSpec id
   * string, the worker class name is the first tag, and inputs are merged with
   * OverwritingInputMerger.
   */
  public TaggedHolder(Class workerClass) {
    this.kind = 2;
    HashSet tags = new HashSet();
    this.tertiary = tags;
    this.primary = UUID.randomUUID();
    this.secondary = new JobSpec(this.primary.toString(), workerClass.getName());
    tags.add(workerClass.getName());
    ((JobSpec) this.secondary).inputMergerClassName = OverwritingInputMerger.class.getName();
  }

  /**
   * Kind 17: tertiary executes on the main thread through the Handler in secondary, and primary
   * serialises work submitted to the given background executor.
   */
  public TaggedHolder(ExecutorService executor) {
    this.kind = 17;
    this.secondary = new Handler(Looper.getMainLooper());
    this.tertiary = new MainThreadExecutor(this, (byte) 1);
    this.primary = new SerialExecutor(executor);
  }

  /**
   * Kind 8: postDispatch posts registry dispatches through the main-thread Handler in
   * secondary.
   */
  public TaggedHolder(StateOwner adapter) {
    this.kind = 8;
    this.primary = new StateRegistry(adapter);
    this.secondary = new Handler(Looper.getMainLooper());
  }

  /**
   * Note the slot order: the method name goes to primary, args to secondary and the factory to
   * tertiary.
   */
  public TaggedHolder(byte kind, Object args, Object factory, String method) {
    this.kind = kind;
    this.secondary = args;
    this.primary = method;
    this.tertiary = factory;
  }

  /**
   * Kind 9, the Play Games sign-in holder: the games manager in primary, the GamesClient in
   * secondary.
   */
  public TaggedHolder(Object v, Object p, byte kind) {
    this.kind = kind;
    this.primary = v;
    this.secondary = p;
  }

  /**
   * The review request's holder: the ReviewManager in primary and, in secondary, the main-thread
   * Handler that receives the review flow's result.
   */
  public TaggedHolder(ReviewManager manager) {
    this.kind = 5;
    this.primary = manager;
    this.secondary = new Handler(Looper.getMainLooper());
  }

  public TaggedHolder(Object v, Object p, Object r, byte kind) {
    this.kind = kind;
    this.primary = v;
    this.secondary = p;
    this.tertiary = r;
  }

  /**
   * Each character must lie between '!' and '~', so a space, a control character or any non-ASCII
   * letter throws; for "ab c" the check fails at index 2 on the space. The result is a kind-3
   * holder with the string in primary.
   */
  public static TaggedHolder fromPrintableAscii(String str, PrefixChoice outputPrefix, ByteBlob serialized) throws GeneralSecurityException {
    int runtimeState = CryptoRuntime.state;
    byte[] bytes = new byte[str.length()];
    for (int i = 0; i < str.length(); i++) {
      char charAt = str.charAt(i);
      if (charAt < '!' || charAt > '~') {
        throw new GeneralSecurityException("Not a printable ASCII character: " + charAt);
      }
      // Every character that passes is at most 0x7E, so the narrowing cast keeps its value.
      bytes[i] = (byte) charAt;
    }
    ByteSequence.copyOf(bytes);
    return new TaggedHolder((byte) 3, serialized, outputPrefix, str);
  }

  public static TaggedHolder loadTopicQueue(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
    TaggedHolder queue = new TaggedHolder(prefs, executor);
    // Clearing and refilling happen under the deque's lock, so no thread sees a half-rebuilt
    // queue.
    synchronized ((ArrayDeque) queue.secondary) {
      ((ArrayDeque) queue.secondary).clear();
      String q = ((SharedPreferences) queue.primary).getString("topic_operation_queue", "");
      // Only a stored value containing a comma is split, so a lone operation with no comma leaves
      // the queue empty. "a,b," splits with limit -1 into a, b and an empty string; the empty part
      // is skipped, giving [a, b].
      if (!TextUtils.isEmpty(q) && q.contains(",")) {
        String[] parts = q.split(",", -1);
        if (parts.length == 0) {
          Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
        }
        for (String op : parts) {
          if (!TextUtils.isEmpty(op)) {
            ((ArrayDeque) queue.secondary).add(op);
          }
        }
      }
    }
    return queue;
  }

  public static TaggedHolder fromStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyle) {
    // Passes 0 as defStyleRes, so only the theme attribute defStyle supplies defaults.
    return new TaggedHolder(context, context.obtainStyledAttributes(set, attrs, defStyle, 0));
  }

  /**
   * Double-checked locking: the unsynchronised read is the fast path, and the second check under
   * X509Util.sLock stops two threads from both building the kind-22 holder.
   */
  public static TaggedHolder getInstance() {
    if (singleton == null) {
      synchronized (X509Util.sLock) {
        if (singleton == null) {
          singleton = new TaggedHolder((byte) 22);
        }
      }
    }
    return singleton;
  }

  /**
   * The unchecked cast to T is erased at runtime, so any Throwable is rethrown as is while the
   * compiler treats it as unchecked; the return type lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Returns the current id, spec and tags, then gives this holder a new random id and a fresh
   * JobSpec copy, so building again yields a request that does not share its id or spec with the
   * one returned.
   */
  public WorkRequestParts copyWithNewId() {
    UUID originalId = (UUID) this.primary;
    JobSpec origSpec = (JobSpec) this.secondary;
    // The tags set goes into the result and also stays in this holder, so both refer to the same
    // set.
    HashSet tags = (HashSet) this.tertiary;
    WorkRequestParts result = new WorkRequestParts();
    result.id = originalId;
    result.spec = origSpec;
    result.tags = tags;
    JobConstraints constraints = origSpec.constraints;
    // Battery-not-low, charging, device-idle and content-URI triggers count as constraints here;
    // network type and storage-not-low do not.
    boolean hasConstraints = constraints.contentUriTriggers.triggers.size() > 0 || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle;
    if (((JobSpec) this.secondary).expedited && hasConstraints) {
      // Expedited requests with any of those constraints are reported through failArgument, and
      // null is returned.
      Checks.failArgument("Expedited jobs only support network and storage constraints");
      return null;
    }
    // The new id is drawn only after result has captured the old one, so the returned parts keep
    // the original UUID.
    this.primary = UUID.randomUUID();
    JobSpec spec = (JobSpec) this.secondary;
    // The defaults set first are overwritten field by field from the old spec below; only id
    // changes again, at the end.
    JobSpec newSpec = new JobSpec();
    newSpec.state = 1;
    newSpec.output = newSpec.input = JobData.EMPTY;
    newSpec.constraints = JobConstraints.NONE;
    newSpec.backoffPolicy = 1;
    newSpec.backoffDelayDuration = 30000L;
    newSpec.scheduleRequestedAt = -1L;
    newSpec.outOfQuotaPolicy = 1;
    newSpec.id = spec.id;
    newSpec.workerClassName = spec.workerClassName;
    newSpec.state = spec.state;
    newSpec.inputMergerClassName = spec.inputMergerClassName;
    JobData inputs = spec.input;
    // Input and output data are copied through the JobData constructor instead of sharing the old
    // objects.
    newSpec.input = new JobData(inputs);
    JobData outputs = spec.output;
    newSpec.output = new JobData(outputs);
    newSpec.initialDelay = spec.initialDelay;
    newSpec.intervalDuration = spec.intervalDuration;
    newSpec.flexDuration = spec.flexDuration;
    JobConstraints oldConstraints = spec.constraints;
    // A new constraints object receives each flag from the old one, but contentUriTriggers is
    // assigned by reference, so the trigger collection is shared with the old spec.
    JobConstraints newConstraints = new JobConstraints(0);
    newConstraints.networkType = 1;
    newConstraints.contentTriggerUpdateDelay = -1L;
    newConstraints.contentTriggerMaxDelay = -1L;
    newConstraints.contentUriTriggers = new ContentUriTriggers();
    newConstraints.requiresCharging = oldConstraints.requiresCharging;
    newConstraints.requiresDeviceIdle = oldConstraints.requiresDeviceIdle;
    newConstraints.networkType = oldConstraints.networkType;
    newConstraints.requiresBatteryNotLow = oldConstraints.requiresBatteryNotLow;
    newConstraints.requiresStorageNotLow = oldConstraints.requiresStorageNotLow;
    newConstraints.contentUriTriggers = oldConstraints.contentUriTriggers;
    newSpec.constraints = newConstraints;
    newSpec.runAttemptCount = spec.runAttemptCount;
    newSpec.backoffPolicy = spec.backoffPolicy;
    newSpec.backoffDelayDuration = spec.backoffDelayDuration;
    newSpec.lastEnqueueTime = spec.lastEnqueueTime;
    newSpec.minimumRetentionDuration = spec.minimumRetentionDuration;
    newSpec.scheduleRequestedAt = spec.scheduleRequestedAt;
    newSpec.expedited = spec.expedited;
    newSpec.outOfQuotaPolicy = spec.outOfQuotaPolicy;
    this.secondary = newSpec;
    // Replaces the copied id with the string of the UUID drawn above, keeping the spec id equal to
    // the holder's id.
    newSpec.id = ((UUID) this.primary).toString();
    return result;
  }

  /**
   * Expects Pkcs1Params in primary, the BigInteger modulus in secondary and an optional Integer id
   * in tertiary. Checks run in order, so a missing parameter is reported before a missing modulus.
   */
  public Pkcs1PublicKey buildRsaSsaPkcs1Key() throws GeneralSecurityException {
    Pkcs1Params parameters = (Pkcs1Params) this.primary;
    if (parameters == null) {
      KeyChecks.fail("Cannot build without parameters");
      return null;
    } else if (this.secondary == null) {
      KeyChecks.fail("Cannot build without modulus");
      return null;
    } else if (((BigInteger) this.secondary).bitLength() != parameters.modulusSizeBits) {
      throw new GeneralSecurityException("Got modulus size " + ((BigInteger) this.secondary).bitLength() + ", but parameters requires modulus size " + parameters.modulusSizeBits);
    } else if (parameters.hasIdRequirement() && this.tertiary == null) {
      KeyChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
      return null;
    } else if (!parameters.hasIdRequirement() && this.tertiary != null) {
      KeyChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
      return null;
    } else {
      ByteSequence outputPrefix;
      Pkcs1Variant variant = parameters.variant;
      // The output prefix follows the variant: NO_PREFIX uses the empty prefix, LEGACY and CRUNCHY
      // share the legacy form, and STANDARD uses the standard form, both built from the id.
      if (variant == Pkcs1Variant.NO_PREFIX) {
        outputPrefix = OutputPrefixes.EMPTY;
      } else if (variant == Pkcs1Variant.LEGACY || variant == Pkcs1Variant.CRUNCHY) {
        outputPrefix = OutputPrefixes.legacy((Integer) this.tertiary);
      } else if (variant == Pkcs1Variant.STANDARD) {
        outputPrefix = OutputPrefixes.standard((Integer) this.tertiary);
      } else {
        Checks.failState("Unknown RsaSsaPkcs1Parameters.Variant: " + variant);
        return null;
      }
      return new Pkcs1PublicKey(parameters, (BigInteger) this.secondary, outputPrefix, (Integer) this.tertiary);
    }
  }

  @Override
  public List getItems() {
    // Valid only for holders whose primary is an ArrayList; for others the cast fails.
    return (ArrayList) this.primary;
  }

  @Override
  public List getSnapshot() {
    return (List) this.secondary;
  }

  /**
   * Same checks and prefix rules as buildRsaSsaPkcs1Key, applied to PssParams and the PSS
   * variants.
   */
  public PssPublicKey buildRsaSsaPssKey() throws GeneralSecurityException {
    PssParams parameters = (PssParams) this.primary;
    if (parameters == null) {
      KeyChecks.fail("Cannot build without parameters");
      return null;
    } else if (this.secondary == null) {
      KeyChecks.fail("Cannot build without modulus");
      return null;
    } else if (((BigInteger) this.secondary).bitLength() != parameters.modulusSizeBits) {
      throw new GeneralSecurityException("Got modulus size " + ((BigInteger) this.secondary).bitLength() + ", but parameters requires modulus size " + parameters.modulusSizeBits);
    } else if (parameters.hasIdRequirement() && this.tertiary == null) {
      KeyChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
      return null;
    } else if (!parameters.hasIdRequirement() && this.tertiary != null) {
      KeyChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
      return null;
    } else {
      ByteSequence outputPrefix;
      PssVariant variant = parameters.variant;
      if (variant == PssVariant.NO_PREFIX) {
        outputPrefix = OutputPrefixes.EMPTY;
      } else if (variant == PssVariant.LEGACY || variant == PssVariant.CRUNCHY) {
        outputPrefix = OutputPrefixes.legacy((Integer) this.tertiary);
      } else if (variant == PssVariant.STANDARD) {
        outputPrefix = OutputPrefixes.standard((Integer) this.tertiary);
      } else {
        Checks.failState("Unknown RsaSsaPssParameters.Variant: " + variant);
        return null;
      }
      return new PssPublicKey(parameters, (BigInteger) this.secondary, outputPrefix, (Integer) this.tertiary);
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Other kinds get the shallow Object.clone, which shares the slot objects with the copy.
    if (this.kind != 20) {
      return super.clone();
    }
    // The new holder clones primary once more, and the StampedValue constructor sets its secondary
    // to a clone of that clone, not of this holder's secondary.
    TaggedHolder copy = new TaggedHolder(((StampedValue) this.primary).clone());
    // Each value in the list is cloned, so the copy shares no StampedValue with the original.
    Iterator iter = ((ArrayList) this.tertiary).iterator();
    while (iter.hasNext()) {
      ((ArrayList) copy.tertiary).add(((StampedValue) iter.next()).clone());
    }
    return copy;
  }

  @Override
  public String toString() {
    // Empty before the first element and ", " after it, so no separator comes before the first
    // value.
    String separator = "";
    switch (this.kind) {
      case 0: {
        StringBuilder builder = new StringBuilder(32);
        builder.append((String) this.primary);
        builder.append('{');
        // Starts after the sentinel, which holds no value. With label Foo and values 1 and
        // int[]{2, 3}, the result is Foo{1, [2, 3]}.
        ValueNode node = (ValueNode) ((ValueNode) this.secondary).next;
        while (node != null) {
          Object value = node.value;
          builder.append(separator);
          if (value != null && value.getClass().isArray()) {
            // deepToString wraps the array in brackets, which are cut off
            String text = Arrays.deepToString(new Object[] {value});
            // deepToString of a one-element array around int[]{2, 3} gives "[[2, 3]]"; dropping
            // the first and last characters leaves "[2, 3]".
            builder.append(text, 1, text.length() - 1);
          } else {
            builder.append(value);
          }
          node = (ValueNode) node.next;
          separator = ", ";
        }
        return builder.append('}').toString();
      }
      case 26: {
        StringBuilder builder = new StringBuilder(32);
        builder.append((String) this.primary);
        builder.append('{');
        // Same walk as kind 0, over ValueLink nodes.
        ValueLink link = (ValueLink) ((ValueLink) this.secondary).next;
        while (link != null) {
          Object value = link.value;
          builder.append(separator);
          if (value != null && value.getClass().isArray()) {
            String text = Arrays.deepToString(new Object[] {value});
            builder.append(text, 1, text.length() - 1);
          } else {
            builder.append(value);
          }
          link = (ValueLink) link.next;
          separator = ", ";
        }
        return builder.append('}').toString();
      }
      case 27: {
        StringBuilder builder = new StringBuilder(32);
        builder.append((String) this.primary);
        builder.append('{');
        // Entries chain through tertiary, each with its name in primary and its value in
        // secondary; an entry with a null name prints only its value, as in Foo{id=5, 7}.
        TaggedHolder entry = (TaggedHolder) ((TaggedHolder) this.secondary).tertiary;
        while (entry != null) {
          Object value = entry.secondary;
          builder.append(separator);
          String name = (String) entry.primary;
          if (name != null) {
            builder.append(name);
            builder.append('=');
          }
          if (value != null && value.getClass().isArray()) {
            String text = Arrays.deepToString(new Object[] {value});
            builder.append(text, 1, text.length() - 1);
          } else {
            builder.append(value);
          }
          entry = (TaggedHolder) entry.tertiary;
          separator = ", ";
        }
        return builder.append('}').toString();
      }
      default:
        return super.toString();
    }
  }

  @Override
  public Object get() {
    // Each call asks every provider in the slots for its instance and builds a new object, so two
    // calls return different objects.
    switch (this.kind) {
      case 7:
        // Kind 7 builds a ClockedContext from a context provider, a primary clock provider and a
        // secondary clock provider.
        return new ClockedContext((Context) ((InstanceProvider) this.primary).get(), (PrimaryClock) ((InstanceProvider) this.secondary).get(), (SecondaryClock) ((InstanceProvider) this.tertiary).get(), (byte) 24);
      case 9:
        // Kind 9 combines the backend and store providers with the lazily provided scheduler.
        return new UploadCoordinator((UploadBackend) ((InstanceProvider) this.primary).get(), (UploadStore) ((InstanceProvider) this.secondary).get(), (UploadScheduler) ((LazyInstance) this.tertiary).get());
      default:
        // Every other kind builds an EventStore from new shared and tagged components plus the
        // config, schema and name from the three providers.
        return new EventStore(new SharedComponent(), new TaggedComponent((byte) 15), (QueryLimits) ((InstanceProvider) this.primary).get(), (StoreSchema) ((InstanceProvider) this.secondary).get(), (StoreName) ((InstanceProvider) this.tertiary).get());
    }
  }

  @Override
  public Long getMaxTimePerTaskInUiThreadMillis() {
    // Both timing getters pass straight through to the start-up result interface held in tertiary.
    return ((WebViewStartUpResultBoundaryInterface) this.tertiary).getMaxTimePerTaskInUiThreadMillis();
  }

  @Override
  public Long getTotalTimeInUiThreadMillis() {
    return ((WebViewStartUpResultBoundaryInterface) this.tertiary).getTotalTimeInUiThreadMillis();
  }

  @Override
  public void onPurchasesUpdated(BillingResult result, List purchases) {
    ((NativePurchasesPlugin) this.tertiary).handlePurchasesUpdated(result, purchases, (PluginCall) this.primary, ((BillingClient[]) this.secondary)[0]);
  }

  @Override
  public void onComplete(Task task) {
    switch (this.kind) {
      // Kind 21: removes the topic from the pending tasks under their lock, then cancels the
      // scheduled future without interrupting it if it is already running.
      case 21:
        PendingTasks pending = (PendingTasks) this.secondary;
        String topic = (String) this.primary;
        ScheduledFuture future = (ScheduledFuture) this.tertiary;
        synchronized (pending.tasks) {
          pending.tasks.remove(topic);
        }
        future.cancel(false);
        return;
      default:
        GamesClientManager manager = (GamesClientManager) this.primary;
        final TaskCompletionSource source = (TaskCompletionSource) this.secondary;
        AuthRequest request = (AuthRequest) this.tertiary;
        AccountOptions accountOptions = request.accountOptions;
        // Records whether account options were supplied; every completeAuthentication call below
        // passes this flag on.
        boolean hasAccountOptions = accountOptions != null;
        // A failed task logs its exception only when Games debug logging is enabled, then
        // completes with no resolution and false.
        if (!task.isSuccessful()) {
          Exception exception = task.getException();
          CommonUtils.checkNotNull(exception);
          SharedComponent logger = GamesLog.logger;
          String tag = GamesLog.tagFor("GamesApiManager");
          logger.getClass();
          if (Log.isLoggable("Games", Log.DEBUG)) {
            Log.d(tag, "Authentication task failed", exception);
          }
          manager.completeAuthentication(source, request.callerInfo, null, false, hasAccountOptions);
          return;
        }
        AuthenticationResult authResult = (AuthenticationResult) task.getResult();
        // A task that succeeds but carries a non-success status passes that status's resolution
        // and true, so the caller can act on it.
        if (!authResult.status.isSuccess()) {
          GamesLog.log("GamesApiManager", "Failed to authenticate: " + authResult);
          manager.completeAuthentication(source, request.callerInfo, authResult.status.getResolution(), true, hasAccountOptions);
          return;
        }
        String token = authResult.token;
        // Success without a token is treated as a failure: no resolution, false.
        if (token == null) {
          GamesLog.warn("GamesApiManager", "Unexpected state: game run token absent");
          manager.completeAuthentication(source, request.callerInfo, null, false, hasAccountOptions);
          return;
        }
        GamesLog.log("GamesApiManager", "Successfully authenticated");
        // The client is built and published only on the main thread; on any other thread failState
        // is called instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
          GamesOptionsBuilder builder = new GamesOptionsBuilder();
          builder.versionCode = 2101523;
          builder.gameRunToken = token;
          GamesSettingsBuilder settings = new GamesSettingsBuilder();
          settings.autoSignIn = true;
          settings.requestAuth = true;
          settings.keepSession = true;
          builder.settings = new GamesSettings(settings);
          GamesOptions opts = builder.build();
          GamesApiClient client = new GamesApiClient(manager.application, null, GamesApiClient.API, opts, ApiSettings.DEFAULT, (byte) 4);
          // The client is stored before the state becomes AUTHENTICATED and the source completes,
          // so code reacting to either sees the client.
          manager.clientRef.set(client);
          manager.authState.set(AuthState.AUTHENTICATED);
          source.trySetResult(Boolean.TRUE);
          // Runs each queued call against the new client and removes it through the iterator,
          // which avoids a ConcurrentModificationException and leaves the list empty afterwards.
          Iterator iter = manager.pendingCalls.iterator();
          while (iter.hasNext()) {
            PendingCall call = (PendingCall) iter.next();
            call.operation.runWith(client).addOnCompleteListener(ImmediateExecutor.INSTANCE, new PluginCallCompletionListener(call, (byte) 6));
            iter.remove();
          }
          return;
        }
        Checks.failState("Must be called on the main thread.");
        return;
    }
  }

  public void postDispatch(StateEvent callback) {
    // Runs any pending dispatch at once before replacing it, so an earlier event is never
    // overtaken or lost by a later one.
    DispatchTask oldCallback = (DispatchTask) this.tertiary;
    if (oldCallback != null) {
      oldCallback.run();
    }
    DispatchTask dispatch = new DispatchTask((StateRegistry) this.primary, callback);
    this.tertiary = dispatch;
    ((Handler) this.secondary).postAtFrontOfQueue(dispatch);
  }

  public void incrementCounter(int disposition, String nqName) {
    // Known names take only the read lock. On a miss the read lock is released and the write lock
    // taken, because a read lock cannot be upgraded in place.
    AtomicInteger invalidityCounter = (AtomicInteger) this.tertiary;
    ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.primary;
    lock.readLock().lock();
    HashMap names;
    try {
      names = (HashMap) this.secondary;
      NameEntry entry = (NameEntry) names.get(nqName);
      if (entry != null) {
        // A rejected disposition from an existing entry is counted as invalid.
        if (!entry.accept(disposition)) {
          invalidityCounter.incrementAndGet();
        }
        return;
      }
    } finally {
      lock.readLock().unlock();
    }
    // not present yet: re-check and insert under the write lock
    lock.writeLock().lock();
    try {
      // Checks again under the write lock, because another thread may have inserted the name
      // between the two lock acquisitions.
      NameEntry entry = (NameEntry) names.get(nqName);
      if (entry == null) {
        // The map holds at most 256 names: once it is full, a new name is counted as invalid and
        // never stored.
        if (names.size() >= 256) {
          invalidityCounter.incrementAndGet();
          return;
        }
        entry = new NameEntry();
        names.put(nqName, entry);
      }
      if (!entry.accept(disposition)) {
        invalidityCounter.incrementAndGet();
      }
    } finally {
      lock.writeLock().unlock();
    }
  }

  public void executeOnSerialQueue(Runnable r) {
    ((SerialExecutor) this.primary).execute(r);
  }

  /**
   * Binds parameter 1 to the id, or to SQL NULL when id is null, and runs the delete in its own
   * transaction. The pooled statement is released in finally, so it returns to the pool even when
   * the delete throws.
   */
  public void deleteSystemIdInfoById(String id) {
    WorkDatabase_Impl db = (WorkDatabase_Impl) this.primary;
    db.assertNotSuspendingTransaction();
    PooledStatement deleteStatement = (WorkStatement) this.tertiary;
    StatementHandle acquiredStatement = deleteStatement.acquire();
    if (id == null) {
      ((BindingProgram) acquiredStatement).bindNull(1);
    } else {
      ((BindingProgram) acquiredStatement).bindString(1, id);
    }
    db.beginTransaction();
    try {
      ((UpdateStatement) acquiredStatement).executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement.release(acquiredStatement);
    }
  }

  public void appendEntry(Object value, String name) {
    // Links a new entry after the current tail and then makes it the tail, so each append takes
    // constant time and keeps insertion order for toString.
    TaggedHolder newEntry = new TaggedHolder((byte) 25, false);
    ((TaggedHolder) this.tertiary).tertiary = newEntry;
    this.tertiary = newEntry;
    newEntry.secondary = value;
    newEntry.primary = name;
  }

  public void resumeWithException(CallException cause) {
    PendingContinuation continuation = (PendingContinuation) this.secondary;
    // Does nothing once the continuation has already completed.
    if (continuation.getState() instanceof IncompleteState) {
      AtomicValue lock = (AtomicValue) this.primary;
      Object status;
      boolean wasLocked;
      // The CAS loop sets the flag to true and keeps the value seen before; only the caller that
      // saw false resumes, so the two resume methods together resume the continuation at most
      // once.
      do {
        status = lock.get();
        wasLocked = ((Boolean) status).booleanValue();
      } while (!lock.compareAndSet(status, Boolean.TRUE));
      if (!wasLocked) {
        continuation.resumeWith(new FailureResult(cause));
      }
    }
  }

  /**
   * Same one-shot handshake as resumeWithException, but resumes with the unit result.
   */
  public void resumeIfNotCancelled() {
    PendingContinuation continuation = (PendingContinuation) this.secondary;
    if (continuation.getState() instanceof IncompleteState) {
      AtomicValue lock = (AtomicValue) this.primary;
      Object current;
      boolean wasLocked;
      do {
        current = lock.get();
        wasLocked = ((Boolean) current).booleanValue();
      } while (!lock.compareAndSet(current, Boolean.TRUE));
      if (!wasLocked) {
        continuation.resumeWith(UnitValue.INSTANCE);
      }
    }
  }

  public SystemIdInfo getSystemIdInfo(String workId) {
    SystemIdInfo result;
    WorkDatabase_Impl db = (WorkDatabase_Impl) this.primary;
    QueryStatement statement = QueryStatement.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
    // Null ids are bound as SQL NULL, so the query matches no row and null is returned.
    if (workId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, workId);
    }
    db.assertNotSuspendingTransaction();
    Cursor cursor = db.query(statement, null);
    try {
      int idColumn = CommonUtils.columnIndexOrThrow(cursor, "work_spec_id");
      int systemIdColumn = CommonUtils.columnIndexOrThrow(cursor, "system_id");
      // Only the first row is read; with no matching row, result is null.
      if (cursor.moveToFirst()) {
        String specId = cursor.getString(idColumn);
        int systemId = cursor.getInt(systemIdColumn);
        result = new SystemIdInfo(specId, systemId);
      } else {
        result = null;
      }
      return result;
    } finally {
      // The cursor is closed and the statement released even when column lookup throws.
      cursor.close();
      statement.release();
    }
  }

  /**
   * Kind-18 layout only: uses the WorkStatement in secondary, with the same binding, transaction
   * and release order as deleteSystemIdInfoById.
   */
  public void deleteWorkSpec(String workId) {
    WorkDatabase_Impl db = (WorkDatabase_Impl) this.primary;
    db.assertNotSuspendingTransaction();
    PooledStatement deleteStatement = (WorkStatement) this.secondary;
    StatementHandle acquiredStatement = deleteStatement.acquire();
    if (workId == null) {
      ((BindingProgram) acquiredStatement).bindNull(1);
    } else {
      ((BindingProgram) acquiredStatement).bindString(1, workId);
    }
    db.beginTransaction();
    try {
      ((UpdateStatement) acquiredStatement).executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement.release(acquiredStatement);
    }
  }

  /**
   * Non-18 layout only: the insert runs in a transaction, and endTransaction in finally rolls it
   * back if insert throws before setTransactionSuccessful.
   */
  public void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
    WorkDatabase_Impl db = (WorkDatabase_Impl) this.primary;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      ((RowInserter) this.secondary).insert(systemIdInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public void recycleAttributes() {
    ((TypedArray) this.secondary).recycle();
  }

  public Drawable getDrawableCompat(int resId) {
    TypedArray ta = (TypedArray) this.secondary;
    // A resource reference goes through DrawableResources; an attribute with no value, or one with
    // resource id 0 such as an inline color, falls back to the TypedArray's own drawable.
    if (ta.hasValue(resId)) {
      int value = ta.getResourceId(resId, 0);
      if (value != 0) {
        return DrawableResources.getDrawable((Context) this.primary, value);
      }
    }
    return ta.getDrawable(resId);
  }

  public ColorStateList getColorStateListCompat(int resId) {
    TypedArray ta = (TypedArray) this.secondary;
    if (ta.hasValue(resId)) {
      int value = ta.getResourceId(resId, 0);
      if (value != 0) {
        ColorStateList tint = ColorResources.getColorStateList((Context) this.primary, value);
        // Falls back to the TypedArray when the helper returns null for the resource.
        return tint != null ? tint : ta.getColorStateList(resId);
      }
    }
    return ta.getColorStateList(resId);
  }

  public Drawable getCachedDrawable(int resId) {
    // Unlike getDrawableCompat, this returns null instead of falling back when the attribute has
    // no resource reference.
    if (((TypedArray) this.secondary).hasValue(resId)) {
      int value = ((TypedArray) this.secondary).getResourceId(resId, 0);
      if (value != 0) {
        DrawableManager manager = DrawableManager.get();
        Context context = (Context) this.primary;
        Drawable drawable;
        // The manager is locked for the lookup, so concurrent callers do not enter its resource
        // cache at the same time.
        synchronized (manager) {
          drawable = manager.resourceManager.getDrawable(context, value, true);
        }
        return drawable;
      }
    }
    return null;
  }

  public Typeface loadFont(int resId, int defaultStyle, FontCallback callback) {
    TypedArray array = (TypedArray) this.secondary;
    // An attribute without a resource id yields null without touching the callback.
    int value = array.getResourceId(resId, 0);
    if (value != 0) {
      // One TypedValue is created lazily and then reused by later loadFont calls on this holder.
      if (this.tertiary == null) {
        this.tertiary = new TypedValue();
      }
      TypedValue tv = (TypedValue) this.tertiary;
      Context ctx = (Context) this.primary;
      ThreadLocal typedValue = FontResources.typedValues;
      // A restricted context yields null without calling the callback.
      if (!ctx.isRestricted()) {
        Resources res = ctx.getResources();
        res.getValue(value, tv, true);
        CharSequence str = tv.string;
        // A resolved value without a string is not a font file path, so NotFoundException is
        // thrown.
        if (str != null) {
          String file = str.toString();
          // Only paths under res/ are loaded; anything else reports failure through the callback.
          if (file.startsWith("res/")) {
            // The cache key combines resources, id, path, asset cookie and style, so one file
            // requested in two styles is cached twice.
            Typeface cachedTypeface = (Typeface) TypefaceLoader.cache.get(TypefaceLoader.createCacheKey(res, value, file, tv.assetCookie, defaultStyle));
            if (cachedTypeface != null) {
              // A cache hit is still returned to the callback by a main-thread post, so the
              // callback always runs on the main thread.
              new Handler(Looper.getMainLooper()).post(new DispatchingRunnable(callback, cachedTypeface, (byte) 8));
              return cachedTypeface;
            }
            try {
              // An .xml path is a font family and is resolved through its parsed entries; any
              // other path is a single font file.
              if (file.toLowerCase().endsWith(".xml")) {
                FontFamilyEntry family = CommonUtils.parseFontFamily(res.getXml(value), res);
                if (family == null) {
                  Log.e("ResourcesCompat", "Failed to find font-family tag");
                  callback.onFailed();
                  return null;
                }
                return TypefaceLoader.createFromFamily(ctx, family, res, value, file, tv.assetCookie, defaultStyle, callback);
              }
              int cookie = tv.assetCookie;
              Typeface result = TypefaceLoader.impl.createFromFontFile(ctx, res, value, file);
              if (result != null) {
                // Only a successful load is cached, so a failed file is tried again on the next
                // call.
                TypefaceLoader.cache.put(TypefaceLoader.createCacheKey(res, value, file, cookie, defaultStyle), result);
              }
              if (result != null) {
                new Handler(Looper.getMainLooper()).post(new DispatchingRunnable(callback, result, (byte) 8));
              } else {
                callback.onFailed();
              }
              return result;
            } catch (XmlPullParserException e) {
              Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(file), e);
              callback.onFailed();
              return null;
            } catch (IOException e) {
              Log.e("ResourcesCompat", "Failed to read xml resource ".concat(file), e);
              callback.onFailed();
              return null;
            }
          } else {
            callback.onFailed();
            return null;
          }
        } else {
          throw new Resources.NotFoundException("Resource \"" + res.getResourceName(value) + "\" (" + Integer.toHexString(value) + ") is not a Font: " + tv);
        }
      }
    }
    return null;
  }
}
