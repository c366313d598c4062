/*
 * Two roles share this class. As a JavaScript isolate in a bound sandbox, it evaluates scripts
 * (CallbackAdapter.createFuture kinds 3 and 4) and keeps the futures still waiting; a remote
 * failure kills it, failing every waiting future (wrapError). As a serialized Tink key (create),
 * it holds the key's type URL, its serialized proto, output prefix and id requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RemoteEngineProxy {
    public final Object engine;
    public final SandboxBindingState holder;
    public final Object lock = new Object();
    public final Set<ResultCompleter> futures = new HashSet<>();
    private Exception deathCause;

    public final Object typeUrl;
    public final Object value;
    public final Object outputPrefix;
    public final Object idRequirement;

    public RemoteEngineProxy(RemoteEngineStub engine, SandboxBindingState holder) {
        this(engine, holder, null, null, null, null);
    }

    private RemoteEngineProxy(Object engine, SandboxBindingState holder, String typeUrl, ByteBlob value,
            PrefixChoice outputPrefix, Integer idRequirement) {
        this.engine = engine;
        this.holder = holder;
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    // A raw key has no id; any other output prefix needs one.
    public static RemoteEngineProxy create(String typeUrl, ByteBlob value, HashChoice keyMaterialType,
            PrefixChoice outputPrefix, Integer idRequirement) throws GeneralSecurityException {
        if ((outputPrefix == PrefixChoice.PREFIX_RAW) != (idRequirement == null)) {
            throw new GeneralSecurityException("Id requirement does not match output prefix " + outputPrefix);
        }
        return new RemoteEngineProxy(null, null, typeUrl, value, outputPrefix, idRequirement);
    }

    public ResultFuture evaluate(String code) {
        return ResultCompleter.getFuture(new CallbackAdapter(this, code, (byte) 3));
    }

    public ResultFuture evaluate(byte[] code) {
        return ResultCompleter.getFuture(new CallbackAdapter(this, code, (byte) 4));
    }

    public RemoteEngineProxy wrapError(Exception cause) {
        List<ResultCompleter> waiting;
        synchronized (lock) {
            deathCause = cause;
            waiting = new ArrayList<>(futures);
            futures.clear();
        }
        for (ResultCompleter completer : waiting) {
            completer.setException(toException());
        }
        return this;
    }

    public Exception toException() {
        return new IllegalStateException("JavaScript isolate died", deathCause);
    }
}
