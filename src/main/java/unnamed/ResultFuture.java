/*
 * A future settled from outside: with a value, with a failure, or by following another future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultFuture extends BaseFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }
}
