/*
 * Adapts four unrelated callbacks to one BooleanCallback interface. The kind byte chosen at
 * construction decides which branch of invoke runs and how target and argument are cast. A kind
 * paired with the wrong object types fails with a ClassCastException when invoked.
 */
package unnamed;

import com.getcapacitor.PluginCall;
import com.getcapacitor.community.admob.appopen.AppOpenAdPlugin;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackWrapper implements BooleanCallback {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public CallbackWrapper(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                return AppOpenAdPlugin.d(
                        (AppOpenAdPlugin.EventNotifier) this.target,
                        (PluginCall) this.argument,
                        (AdEventData) obj
                );
            }
            case 1: {
                return cancelBinding((Throwable) obj);
            }
            case 2: {
                // Puts the default entry under the given name on the incoming target, then applies
                // the registry to that target under the same name.
                ModifierTarget modifier = (ModifierTarget) obj;
                ModifierRegistry node = (ModifierRegistry) target;
                String modifierName = (String) argument;
                modifier.put(ModifierRegistry.defaultEntry, modifierName);
                node.apply(modifier, modifierName);
                return null;
            }
            default: {
                try {
                    return onTouchActive((Boolean) obj);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    /**
     * Removes the pending binding task from the host's handler so a queued run of it no longer
     * happens.
     */
    public final UnitValue cancelBinding(Throwable th) {
        CallbackHandlerHost host = (CallbackHandlerHost) this.target;
        ServiceBindingTask task = (ServiceBindingTask) this.argument;
        host.handler.removeCallbacks(task);
        return UnitValue.INSTANCE;
    }

    /**
     * Checks that it is on the main thread first. Each call bumps the generation whether or not
     * the state changed, then sends the listener a JSON object holding the active flag.
     */
    public final UnitValue onTouchActive(Boolean bool) throws JSONException {
        SnapshotManager snapshotManager = (SnapshotManager) this.target;
        Listener snapshotListener = (Listener) this.argument;
        boolean active = bool.booleanValue();
        SnapshotManager.checkMainThread();
        snapshotManager.busy = active;
        snapshotManager.generation++;
        snapshotListener.invoke(new JSONObject().put("active", active));
        // The end of a touch releases the captures it held back.
        if (!active) {
            snapshotManager.releaseEntries(null, false);
        }
        return UnitValue.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
