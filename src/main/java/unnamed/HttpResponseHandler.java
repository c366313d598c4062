/*
 * Runs an exchange's steps on its executor and reports to the caller's callback; a step that
 * throws moves the exchange to state 6 and reports the failure.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class HttpResponseHandler {
    public interface Callback {
        void onRedirectReceived(TransportHttpExchange exchange, HttpResponse response, String location) throws Exception;

        void onResponseStarted(TransportHttpExchange exchange, HttpResponse response) throws Exception;

        void onFailed(TransportHttpExchange exchange, IOException error);
    }

    public final TransportHttpExchange exchange;
    public final Callback callback;
    private final Executor executor;

    public HttpResponseHandler(TransportHttpExchange exchange, Callback callback, Executor executor) {
        this.exchange = exchange;
        this.callback = callback;
        this.executor = executor;
    }

    public void execute(ServiceAction task, String name) {
        executor.execute(() -> {
            try {
                task.runTask();
            } catch (Throwable t) {
                exchange.state.set(6);
                callback.onFailed(exchange, new IOException("Exception in " + name, t));
            }
        });
    }
}
