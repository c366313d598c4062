/*
 * The settling side of a future made by getFuture: the resolver it is handed to sets a value or a
 * failure once its work ends, and the first outcome counts. cancellationFuture fires its listeners
 * only if the future is cancelled first; once the future is settled it is dropped (null).
 */
package unnamed;

public final class ResultCompleter {
    public final ResultFuture future = new ResultFuture();
    public ResultFuture cancellationFuture = new ResultFuture();

    // A resolver that throws fails the future with what it threw.
    public static ResultFuture getFuture(FutureResolver resolver) {
        ResultCompleter completer = new ResultCompleter();
        ResultFuture future = completer.future;
        future.addListener(() -> {
            ResultFuture cancellationFuture = completer.cancellationFuture;
            if (future.isCancelled() && cancellationFuture != null) {
                cancellationFuture.set(null);
            }
        }, Runnable::run);
        try {
            resolver.createFuture(completer);
        } catch (RuntimeException | Error e) {
            completer.setException(e);
        }
        return future;
    }

    public void set(Object value) {
        cancellationFuture = null;
        future.set(value);
    }

    public void setException(Throwable failure) {
        cancellationFuture = null;
        future.setException(failure);
    }
}
