/*
 * The callback binder a service answers through: its first call carries a status code and, on
 * success (code 0), a result Bundle. Success completes the task with the Bundle; any other code
 * fails it with an ApiException for that status. Every kind completes the task the same way.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResult extends Binder implements IInterface {
    private final TaskCompletionSource<Object> source;

    public TaskResult(TaskCompletionSource source, byte kind) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        int status = data.readInt();
        if (status == 0) {
            source.trySetResult(data.readBundle(TaskResult.class.getClassLoader()));
        } else {
            source.trySetException(new ApiException(new Status(status)));
        }
        return true;
    }
}
