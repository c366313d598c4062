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
                return invoke1((Throwable) obj);
            }
            case 2: {
                ModifierTarget modifier = (ModifierTarget) obj;
                ModifierRegistry node = (ModifierRegistry) target;
                String modifierName = (String) argument;
                modifier.put(ModifierRegistry.defaultEntry, modifierName);
                node.apply(modifier, modifierName);
                return null;
            }
            default: {
                try {
                    return invoke3((Boolean) obj);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    public final UnitValue invoke1(Throwable th) {
        CallbackHandlerHost runnable = (CallbackHandlerHost) this.target;
        ServiceBindingTask task = (ServiceBindingTask) this.argument;
        runnable.handler.removeCallbacks(task);
        return UnitValue.INSTANCE;
    }

    public final UnitValue invoke3(Boolean bool) throws JSONException {
        SnapshotManager multiTouchInputAccumulator = (SnapshotManager) this.target;
        Listener applyOrientationCallback = (Listener) this.argument;
        boolean booleanValue = bool.booleanValue();
        SnapshotManager.checkMainThread();
        multiTouchInputAccumulator.busy = booleanValue;
        multiTouchInputAccumulator.generation++;
        JSONObject put = new JSONObject().put("active", booleanValue);
        applyOrientationCallback.invoke(put);
        // The end of a touch releases the captures it held back.
        if (!booleanValue) {
            multiTouchInputAccumulator.releaseEntries(null, false);
        }
        return UnitValue.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
