/*
 * Collects static helpers around one main job: converting AES-CTR-HMAC AEAD keys and parameters
 * between in-memory objects and their protobuf forms under one fixed type URL. Parsing goes
 * through parseKey or parseParameters, which check the type URL, decode the proto and map the hash
 * and prefix enums through fromProtoHashType and fromProtoOutputPrefix. Serializing takes the
 * reverse path through toHmacParams and toProtoVariant. The registration objects and the feature
 * table are built once at class load. The remaining methods are independent utilities for event
 * keys, timestamps, stack traces, a WebView message channel, logging, task bridging and ZigZag
 * decoding.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AesCtrHmacAeadSerialization {
    public static boolean enabled;
    public static long shortDelayMs = 3000L;
    public static long longDelayMs = 30000L;
    public static int retryLimit = 3;
    /**
     * Declared volatile so a write on one thread is seen by reads on any other thread without
     * locking.
     */
    public static volatile boolean active = true;
    /**
     * These registration objects tie the parameters class, the key type URL and the key class to
     * SerializationLambda instances, each selected by the byte tag passed to it.
     */
    public static final ParamsWriter parametersSerializer = new ParamsWriter(
            CtrHmacParameters.class,
            new SerializationLambda((byte) 16)
    );
    public static final ParamsReader keyTypeSerializer = new ParamsReader(
            "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
            new SerializationLambda((byte) 17)
    );
    public static final KeyWriter keySerializer = new KeyWriter(
            CtrHmacKey.class,
            new SerializationLambda((byte) 18)
    );
    public static final KeyReader keySerializerByTypeUrl = new KeyReader(
            "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
            new SerializationLambda((byte) 19)
    );
    public static final TaggedFactory taggedFactory;
    public static final ApiFeature authBlockstore;
    public static final ApiFeature storeBytesWithOptions;
    public static final ApiFeature isEndToEndEncryptionAvailable;
    public static final ApiFeature enableCloudBackup;
    public static final ApiFeature deleteBytes;
    public static final ApiFeature retrieveBytesWithOptions;
    public static final ApiFeature clearRestoreCredential;
    public static final ApiFeature createRestoreCredential;
    public static final ApiFeature getRestoreCredential;
    public static final ApiFeature[] allFeatures;

    static {
        taggedFactory = new TaggedFactory((byte) 13);
        // Each ApiFeature pairs a feature name with a number. dataTransfer and notifyAppRestore
        // are locals, so they are reachable only through allFeatures.
        authBlockstore = new ApiFeature("auth_blockstore", 3L);
        ApiFeature dataTransfer = new ApiFeature("blockstore_data_transfer", 1L);
        ApiFeature notifyAppRestore = new ApiFeature("blockstore_notify_app_restore", 1L);
        storeBytesWithOptions = new ApiFeature("blockstore_store_bytes_with_options", 2L);
        isEndToEndEncryptionAvailable = new ApiFeature("blockstore_is_end_to_end_encryption_available", 1L);
        enableCloudBackup = new ApiFeature("blockstore_enable_cloud_backup", 1L);
        deleteBytes = new ApiFeature("blockstore_delete_bytes", 2L);
        retrieveBytesWithOptions = new ApiFeature("blockstore_retrieve_bytes_with_options", 3L);
        clearRestoreCredential = new ApiFeature("auth_clear_restore_credential", 1L);
        createRestoreCredential = new ApiFeature("auth_create_restore_credential", 1L);
        getRestoreCredential = new ApiFeature("auth_get_restore_credential", 1L);
        // Lists all eleven features built above, in the order they were declared.
        allFeatures = new ApiFeature[]{
                authBlockstore,
                dataTransfer,
                notifyAppRestore,
                storeBytesWithOptions,
                isEndToEndEncryptionAvailable,
                enableCloudBackup,
                deleteBytes,
                retrieveBytesWithOptions,
                clearRestoreCredential,
                createRestoreCredential,
                getRestoreCredential
        };
    }

    public static ads_mobile_sdk.dn2 toFailure(Exception exc, Exception exc2) {
        return CommonUtils.failureOf(exc2);
    }

    /**
     * Builds a dot-separated key from the event's n field, a code for kind, the converted time
     * and, when n0 is non-empty, n0 plus the optional index. Kind 0 throws a NullPointerException
     * through throw null even when the event is null. Other out-of-range kinds throw only after a
     * null event has already returned "". Example: n "load", kind 3, a converted time of 12 and an
     * empty n0 give "load.2.12"; with n0 "a" and index 5 the result is "load.2.12.a.5".
     */
    public static String formatEventKey(ads_mobile_sdk.l2 event, int kind, long time, Integer index) {
        if (kind == 0) {
            throw null;
        }
        if (event == null) {
            return "";
        }
        String suffix = event.n0;
        String name = event.n;
        int code;
        // Kinds 1 to 7 map to one less than themselves, while 8 and 9 keep their own value, so
        // code 7 is never produced.
        switch (kind) {
            case 1:
                code = 0;
                break;
            case 2:
                code = 1;
                break;
            case 3:
                code = 2;
                break;
            case 4:
                code = 3;
                break;
            case 5:
                code = 4;
                break;
            case 6:
                code = 5;
                break;
            case 7:
                code = 6;
                break;
            case 8:
                code = 8;
                break;
            case 9:
                code = 9;
                break;
            default:
                throw null;
        }
        long converted = TimeConversions.convert(time);
        String key = name + "." + code + "." + converted;
        // The index is appended only together with a non-empty n0; when n0 is empty, the index is
        // dropped.
        if (suffix.length() > 0) {
            key = StringConcat.concat(key, ".", suffix);
            if (index != null) {
                return key + "." + index;
            }
        }
        return key;
    }

    // Null-safe comparison; null sorts first.
    public static int compareNullable(Comparable first, Comparable second) {
        // The identity test also returns 0 when both values are null, before the one-sided null
        // checks run.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * A toIndex equal to size is allowed, as for an exclusive end bound: with size 5, toIndex 5
     * passes and 6 raises the index error.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        RangeErrors.throwIndexError("toIndex (", toIndex, size, ") is greater than size (");
    }

    /**
     * Splits milliseconds into whole seconds and the remaining nanoseconds, so 1500 gives seconds
     * 1 and nanos 500000000. Java division truncates toward zero, so -1500 gives seconds -1 and
     * nanos -500000000.
     */
    public static final TimestampProto timestampFromMillis(long millis) {
        BaseNode builder = TimestampProto.newBuilder();
        long seconds = millis / 1000L;
        // copyOnWrite comes before each write to builder.instance so the builder works on its own
        // mutable copy of the message; the same pattern repeats in every builder below.
        builder.copyOnWrite();
        ((TimestampProto) builder.instance).setSeconds(seconds);
        int nanos = (int) (millis % 1000L * 1000000L);
        builder.copyOnWrite();
        ((TimestampProto) builder.instance).setNanos(nanos);
        return (TimestampProto) builder.build();
    }

    /**
     * Copies the tag size and maps the in-memory hash choice to its proto enum. Any hash other
     * than SHA1, SHA224, SHA256, SHA384 or SHA512 raises GeneralSecurityException. Both
     * serializeKey and serializeParameters use this method.
     */
    public static HmacParamsProto toHmacParams(CtrHmacParameters parameters) throws GeneralSecurityException {
        BaseNode builder = HmacParamsProto.newBuilder();
        int tagSize = parameters.tagSizeBytes;
        builder.copyOnWrite();
        ((HmacParamsProto) builder.instance).setTagSize(tagSize);
        HashChoice hashType = parameters.hashType;
        ProtoHashType protoHashType;
        if (hashType.equals(HashChoice.SHA1)) {
            protoHashType = ProtoHashType.SHA1;
        } else if (hashType != HashChoice.SHA224) {
            if (hashType != HashChoice.SHA256) {
                if (hashType != HashChoice.SHA384) {
                    if (hashType != HashChoice.SHA512) {
                        throw new GeneralSecurityException("Unable to serialize HashType ".concat(String.valueOf(hashType)));
                    }
                    protoHashType = ProtoHashType.SHA512;
                } else {
                    protoHashType = ProtoHashType.SHA384;
                }
            } else {
                protoHashType = ProtoHashType.SHA256;
            }
        } else {
            protoHashType = ProtoHashType.SHA224;
        }
        builder.copyOnWrite();
        ((HmacParamsProto) builder.instance).setHash(protoHashType);
        return (HmacParamsProto) builder.build();
    }

    // Renders the throwable's stack trace as text; returns an empty string if that fails.
    public static final String stackTraceString(Throwable throwable) {
        try {
            StringWriter stringWriter = new StringWriter();
            String text;
            try {
                PrintWriter printWriter = new PrintWriter(stringWriter);
                try {
                    throwable.printStackTrace(printWriter);
                    String raw = stringWriter.toString();
                    String trimmed = StringTrimmer.trim(raw).toString();
                    LineSequence lines = new LineSequence(trimmed, (byte) 4);
                    // The trimmed lines go through take() when the sequence supports it; otherwise
                    // they are wrapped in a LimitingSequence. Either way they are then joined with
                    // newlines.
                    text = SequenceJoiner.joinToString(
                            (Object) lines instanceof TakeableSequence
                                    ? ((TakeableSequence) (Object) lines).take()
                                    : new LimitingSequence(lines),
                            "\n"
                    );
                } catch (Throwable t) {
                    // On failure each writer is closed with the throwable attached and the
                    // throwable is rethrown outward, until the outermost catch turns it into the
                    // empty-string result.
                    CloseUtils.closeFinally(printWriter, t);
                    throw t;
                }
                printWriter.close();
            } catch (Throwable t) {
                CloseUtils.closeFinally(stringWriter, t);
                throw t;
            }
            stringWriter.close();
            return text;
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Registers a web message listener on a WebView and records its handler map and allowed
     * origins per view. It must run on the main looper; on other threads it reaches the "Check
     * failed." state error. A null origins set falls back first to the origins already stored for
     * this view, then to the routes for the view's context.
     */
    public static void installNativeUiChannel(WebView view, Set origins) {
        if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            if (origins == null) {
                origins = (Set) NativeUiController.allowedOriginsByWebView.get(view);
                if (origins == null) {
                    Context context = view.getContext();
                    origins = RouteSets.forContext(context);
                }
            }
            // WeakHashMap keys do not keep a WebView alive, so an entry goes away once its view is
            // otherwise unreachable.
            WeakHashMap listeners = NativeUiController.instancesByWebView;
            // A second install on the same view does nothing when the origins match and reports an
            // illegal-argument error when they differ, so a channel's origins are fixed once set.
            if (listeners.containsKey(view)) {
                if (Equality.areEqual(NativeUiController.allowedOriginsByWebView.get(view), origins)) {
                    return;
                }
                Log2.illegalArgument("Native UI channel origins cannot change");
                return;
            }
            // Installation is only allowed before the WebView has navigated anywhere.
            if (view.getUrl() != null && !Equality.areEqual(view.getUrl(), "about:blank")) {
                Log2.illegalState("Install NativeUIProjection during plugin load, before WebView navigation");
                return;
            }
            LinkedHashMap handlers = new LinkedHashMap<>();
            // Without WEB_MESSAGE_LISTENER support nothing is registered or recorded, and an
            // unsupported failure is reported instead.
            if (FeatureSupport.isSupported("WEB_MESSAGE_LISTENER")) {
                WebMessageListeners.add(view, "nativeUIEngine", origins, new TaggedMessageListener(handlers, (byte) 13));
                listeners.put(view, handlers);
                // The stored set is what the equality check above compares against on later calls
                // for this view.
                NativeUiController.allowedOriginsByWebView.put(view, CollectionConversions.toSet(origins));
                return;
            }
            Failures.unsupported("WebView message listeners are required");
            return;
        }
        Log2.illegalState("Check failed.");
    }

    /**
     * Reads the component's flag holder and unboxes the supplied value as a boolean.
     */
    public static final boolean isFlagEnabled(ComponentHolder holder) {
        return (Boolean) ((FlagSupplier) holder.getComponent().flagHolder.value).get();
    }

    /**
     * Both loggers write only when their fixed tag is loggable at that level, so Android's per-tag
     * log settings control the output.
     */
    public static void logVerbose(String message) {
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    /**
     * Rebuilds a key from its serialized form. The type URL must match, and the outer, AES-CTR and
     * HMAC protos must each carry version 0. Key sizes come from the actual lengths of the stored
     * key bytes. A wrong type URL goes to Log2.illegalArgument and a malformed proto to
     * Logger2.securityFailure, each followed by a null return. Version mismatches and unknown hash
     * or prefix values throw GeneralSecurityException.
     */
    public static CtrHmacKey parseKey(RemoteEngineProxy serializedKey) throws GeneralSecurityException {
        if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            Log2.illegalArgument("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
            return null;
        }
        try {
            CtrHmacKeyProto keyProto = CtrHmacKeyProto.parseFrom((ByteBlob) serializedKey.value, ParseRegistry.empty());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            if (keyProto.getAesCtrKey().getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
            }
            if (keyProto.getHmacKey().getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
            }
            ParametersBuilder builder = CtrHmacParameters.builder();
            builder.setAesKeySizeBytes(keyProto.getAesCtrKey().getKeyValue().size());
            builder.setHmacKeySizeBytes(keyProto.getHmacKey().getKeyValue().size());
            builder.setIvSizeBytes(keyProto.getAesCtrKey().getParams().getIvSize());
            builder.setTagSizeBytes(keyProto.getHmacKey().getParams().getTagSize());
            builder.hashType = fromProtoHashType(keyProto.getHmacKey().getParams().getHash());
            // The variant comes from the wrapper's output prefix, not from the proto bytes, so a
            // LEGACY prefix becomes the CRUNCHY variant.
            builder.variant = fromProtoOutputPrefix((PrefixChoice) serializedKey.outputPrefix);
            CtrHmacParameters parameters = builder.build();
            KeyBuilder keyBuilder = new KeyBuilder();
            keyBuilder.aesKeyBytes = null;
            keyBuilder.hmacKeyBytes = null;
            keyBuilder.idRequirement = null;
            keyBuilder.parameters = parameters;
            // Key material is wrapped in ByteSequence values built from the proto byte arrays, and
            // the id requirement is carried over from the serialized key.
            keyBuilder.aesKeyBytes = new ValueHolder(ByteSequence.copyOf(keyProto.getAesCtrKey().getKeyValue().toByteArray()));
            keyBuilder.hmacKeyBytes = new ValueHolder(ByteSequence.copyOf(keyProto.getHmacKey().getKeyValue().toByteArray()));
            keyBuilder.idRequirement = (Integer) serializedKey.idRequirement;
            return keyBuilder.build();
        } catch (ProtoParseException unused) {
            Logger2.securityFailure("Parsing AesCtrHmacAeadKey failed");
            return null;
        }
    }

    /**
     * Rebuilds parameters from a serialized key format, where primary holds the type URL,
     * secondary the format bytes and tertiary the output prefix. Unlike parseKey, a malformed
     * proto throws GeneralSecurityException with the cause attached. A nonzero HMAC key format
     * version is reported through Logger2.securityFailure and yields null. Sizes come from the
     * stored key-size fields, because a format holds no key bytes.
     */
    public static CtrHmacParameters parseParameters(TaggedHolder proto) throws GeneralSecurityException {
        String typeUrl = (String) proto.primary;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            Log2.illegalArgument(CommonUtils.concat(
                    "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ",
                    typeUrl
            ));
            return null;
        }
        CtrHmacKeyFormatProto format;
        try {
            format = CtrHmacKeyFormatProto.parseFrom((ByteBlob) proto.secondary, ParseRegistry.empty());
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
        }
        if (format.getHmacKeyFormat().getVersion() != 0) {
            Logger2.securityFailure("Only version 0 keys are accepted");
            return null;
        }
        ParametersBuilder builder = CtrHmacParameters.builder();
        builder.setAesKeySizeBytes(format.getAesCtrKeyFormat().getKeySize());
        builder.setHmacKeySizeBytes(format.getHmacKeyFormat().getKeySize());
        builder.setIvSizeBytes(format.getAesCtrKeyFormat().getParams().getIvSize());
        builder.setTagSizeBytes(format.getHmacKeyFormat().getParams().getTagSize());
        builder.hashType = fromProtoHashType(format.getHmacKeyFormat().getParams().getHash());
        builder.variant = fromProtoOutputPrefix((PrefixChoice) proto.tertiary);
        return builder.build();
    }

    /**
     * Builds the nested proto: an AES-CTR key with its IV size and key bytes, and an HMAC key with
     * params from toHmacParams and its key bytes. The result is wrapped with the type URL,
     * KEY_MATERIAL, the prefix from toProtoVariant and the id requirement. Version fields are
     * never set, so they keep their default of 0, the only version parseKey accepts.
     */
    public static RemoteEngineProxy serializeKey(CtrHmacKey key) throws GeneralSecurityException {
        BaseNode keyBuilder = CtrHmacKeyProto.newBuilder();
        BaseNode aesKeyBuilder = AesCtrKeyProto.newBuilder();
        BaseNode aesParamsBuilder = AesCtrParamsProto.newBuilder();
        int ivSize = key.parameters.ivSizeBytes;
        aesParamsBuilder.copyOnWrite();
        ((AesCtrParamsProto) aesParamsBuilder.instance).setIvSize(ivSize);
        AesCtrParamsProto aesParams = (AesCtrParamsProto) aesParamsBuilder.build();
        aesKeyBuilder.copyOnWrite();
        ((AesCtrKeyProto) aesKeyBuilder.instance).setParams(aesParams);
        byte[] aesKeyBytes = ((ByteSequence) key.aesKey.value).toByteArray();
        ByteBlob aesKeyValue = ByteBlob.copyFrom(aesKeyBytes, 0, aesKeyBytes.length);
        aesKeyBuilder.copyOnWrite();
        ((AesCtrKeyProto) aesKeyBuilder.instance).setKeyValue(aesKeyValue);
        AesCtrKeyProto aesKey = (AesCtrKeyProto) aesKeyBuilder.build();
        keyBuilder.copyOnWrite();
        ((CtrHmacKeyProto) keyBuilder.instance).setAesCtrKey(aesKey);
        BaseNode hmacKeyBuilder = HmacKeyProto.newBuilder();
        CtrHmacParameters parameters = key.parameters;
        HmacParamsProto hmacParams = toHmacParams(parameters);
        hmacKeyBuilder.copyOnWrite();
        ((HmacKeyProto) hmacKeyBuilder.instance).setParams(hmacParams);
        byte[] hmacKeyBytes = ((ByteSequence) key.hmacKey.value).toByteArray();
        ByteBlob hmacKeyValue = ByteBlob.copyFrom(hmacKeyBytes, 0, hmacKeyBytes.length);
        hmacKeyBuilder.copyOnWrite();
        ((HmacKeyProto) hmacKeyBuilder.instance).setKeyValue(hmacKeyValue);
        HmacKeyProto hmacKey = (HmacKeyProto) hmacKeyBuilder.build();
        keyBuilder.copyOnWrite();
        ((CtrHmacKeyProto) keyBuilder.instance).setHmacKey(hmacKey);
        return RemoteEngineProxy.create(
                "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                ((CtrHmacKeyProto) keyBuilder.build()).toByteString(),
                HashChoice.KEY_MATERIAL,
                toProtoVariant(parameters.variant),
                key.idRequirement
        );
    }

    /**
     * Mirrors parseParameters by writing the IV size, AES key size, HMAC params and HMAC key size
     * into a key format proto, then pairing its bytes with the type URL and output prefix. The
     * variant is converted first, so an unsupported variant fails before any builder work.
     */
    public static TaggedHolder serializeParameters(CtrHmacParameters parameters) throws GeneralSecurityException {
        PrefixChoice protoOutputPrefix = toProtoVariant(parameters.variant);
        BaseNode formatBuilder = CtrHmacKeyFormatProto.newBuilder();
        BaseNode aesFormatBuilder = AesCtrKeyFormatProto.newBuilder();
        BaseNode aesParamsBuilder = AesCtrParamsProto.newBuilder();
        int ivSize = parameters.ivSizeBytes;
        aesParamsBuilder.copyOnWrite();
        ((AesCtrParamsProto) aesParamsBuilder.instance).setIvSize(ivSize);
        AesCtrParamsProto aesParams = (AesCtrParamsProto) aesParamsBuilder.build();
        aesFormatBuilder.copyOnWrite();
        ((AesCtrKeyFormatProto) aesFormatBuilder.instance).setParams(aesParams);
        int aesKeySize = parameters.aesKeySizeBytes;
        aesFormatBuilder.copyOnWrite();
        ((AesCtrKeyFormatProto) aesFormatBuilder.instance).setKeySize(aesKeySize);
        AesCtrKeyFormatProto aesFormat = (AesCtrKeyFormatProto) aesFormatBuilder.build();
        formatBuilder.copyOnWrite();
        ((CtrHmacKeyFormatProto) formatBuilder.instance).setAesCtrKeyFormat(aesFormat);
        BaseNode hmacFormatBuilder = HmacKeyFormatProto.newBuilder();
        HmacParamsProto hmacParams = toHmacParams(parameters);
        hmacFormatBuilder.copyOnWrite();
        ((HmacKeyFormatProto) hmacFormatBuilder.instance).setParams(hmacParams);
        int hmacKeySize = parameters.hmacKeySizeBytes;
        hmacFormatBuilder.copyOnWrite();
        ((HmacKeyFormatProto) hmacFormatBuilder.instance).setKeySize(hmacKeySize);
        HmacKeyFormatProto hmacFormat = (HmacKeyFormatProto) hmacFormatBuilder.build();
        formatBuilder.copyOnWrite();
        ((CtrHmacKeyFormatProto) formatBuilder.instance).setHmacKeyFormat(hmacFormat);
        return TaggedHolder.fromPrintableAscii(
                "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                protoOutputPrefix,
                ((CtrHmacKeyFormatProto) formatBuilder.build()).toByteString()
        );
    }

    /**
     * Maps by ordinal rather than by constant, so it depends on the declaration order of
     * ProtoHashType: 1 gives SHA1, 2 SHA384, 3 SHA256, 4 SHA512 and 5 SHA224. Ordinal 0, or any
     * ordinal above 5, throws with the proto number in the message.
     */
    public static HashChoice fromProtoHashType(ProtoHashType hashType) throws GeneralSecurityException {
        int ordinal = hashType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            return HashChoice.SHA224;
                        }
                        throw new GeneralSecurityException(StringConcat.prefixed(hashType.getNumber(), "Unable to parse HashType: "));
                    }
                    return HashChoice.SHA512;
                }
                return HashChoice.SHA256;
            }
            return HashChoice.SHA384;
        }
        return HashChoice.SHA1;
    }

    /**
     * Variants and output prefixes share the PrefixChoice type. This method maps TINK to the TINK
     * prefix, CRUNCHY to CRUNCHY and NO_PREFIX to RAW, and throws for anything else, including the
     * prefix constants themselves.
     */
    public static PrefixChoice toProtoVariant(PrefixChoice variant) throws GeneralSecurityException {
        if (variant.equals(PrefixChoice.VARIANT_TINK)) {
            return PrefixChoice.PREFIX_TINK;
        }
        if (variant == PrefixChoice.VARIANT_CRUNCHY) {
            return PrefixChoice.PREFIX_CRUNCHY;
        }
        if (variant == PrefixChoice.VARIANT_NO_PREFIX) {
            return PrefixChoice.PREFIX_RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }

    // Completes the returned task once the pending status reports back.
    public static Task toTask(PendingStatus pending, StatusConverter converter) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        pending.addStatusListener(new StatusListenerBridge(pending, source, converter));
        return source.getTask();
    }

    /**
     * Reverses toProtoVariant, except that both CRUNCHY and LEGACY prefixes become the CRUNCHY
     * variant, so a LEGACY key comes back with the CRUNCHY prefix when serialized again. Unknown
     * prefixes throw.
     */
    public static PrefixChoice fromProtoOutputPrefix(PrefixChoice outputPrefixType) throws GeneralSecurityException {
        PrefixChoice crunchy = PrefixChoice.VARIANT_CRUNCHY;
        if (outputPrefixType == PrefixChoice.PREFIX_TINK) {
            return PrefixChoice.VARIANT_TINK;
        }
        if (outputPrefixType == PrefixChoice.PREFIX_CRUNCHY || outputPrefixType == PrefixChoice.PREFIX_LEGACY) {
            return crunchy;
        }
        if (outputPrefixType == PrefixChoice.PREFIX_RAW) {
            return PrefixChoice.VARIANT_NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
    }

    /**
     * Encodes a nullable Boolean as three states, so 0 is never returned: null is 1, true is 2 and
     * false is 3.
     */
    public static int encodeBoolean(Boolean value) {
        if (value == null) {
            return 1;
        }
        return value ? 2 : 3;
    }

    // ZigZag decoding of a 32-bit value.
    public static int zigZagDecode(int n) {
        // The low bit selects the sign: 3 decodes to -2, 4 to 2 and 5 to -3.
        return (-(n & 1)) ^ (n >>> 1);
    }

    // ZigZag decoding of a 64-bit value.
    public static long zigZagDecodeLong(long n) {
        // Works like the 32-bit form with 64-bit operands: 1 decodes to -1 and 2 to 1.
        return (n >>> 1) ^ (-(n & 1));
    }
}
