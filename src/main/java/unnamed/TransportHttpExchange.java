/*
 * One HTTP request over HttpURLConnection, driven as a state machine: 0 not started, 1 waiting for
 * the reply, 2 redirect received, 4 response started, 6 failed. Redirects are not followed by the
 * connection: MultiTypeCallback kind 8 reads each reply and reports a redirect, and the caller
 * decides whether to followRedirect. Each step runs on the handler's executor.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class TransportHttpExchange {
    public final AtomicInteger state = new AtomicInteger();
    public final List<String> urlChain = new ArrayList<>();
    public final HttpResponseHandler handler;
    public HttpURLConnection connection;
    public HttpResponse response;
    public ReadableByteChannel responseChannel;
    public String pendingRedirect;
    private URL url;

    public TransportHttpExchange(URL url, HttpResponseHandler.Callback callback, Executor executor) {
        this.url = url;
        this.handler = new HttpResponseHandler(this, callback, executor);
    }

    public void start() throws IOException {
        connect(0);
    }

    /** Follows the redirect last reported, resolving a relative location against the current url. */
    public void followRedirect() throws IOException {
        url = new URL(url, pendingRedirect);
        connection.disconnect();
        connect(2);
    }

    private void connect(int fromState) throws IOException {
        urlChain.add(url.toString());
        connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(false);
        changeState(fromState, 1, new MultiTypeCallback(this, (byte) 8));
    }

    /** Runs task only if the exchange moves from fromState to toState; otherwise nothing happens. */
    public void changeState(int fromState, int toState, ServiceAction task) {
        if (state.compareAndSet(fromState, toState)) {
            handler.execute(task, "state " + toState);
        }
    }

    /** This exchange sends no request body, so once the reply has come there is nothing left to close. */
    public void finishRequest() {
    }
}
