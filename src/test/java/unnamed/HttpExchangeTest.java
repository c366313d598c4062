/*
 * Drives TransportHttpExchange end to end against a loopback HttpServer whose four contexts answer
 * with a 302 that carries a Location, a final 200, a 301 without a Location, and a 404. Each test
 * calls fetch, which runs one exchange on the calling thread and appends one line per callback to
 * the shared log list, so the assertions compare the whole sequence of events afterwards. The
 * server is rebuilt before each test and stopped after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpExchangeTest {
    private HttpServer server;
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Every response echoes the request path in X-Reply, so the log shows which context answered
     * after a redirect.
     */
    private static void reply(HttpExchange exchange, int code, String location, String body) throws IOException {
        if (location != null) {
            exchange.getResponseHeaders().add("Location", location);
        }
        exchange.getResponseHeaders().add("X-Reply", exchange.getRequestURI().getPath());
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        // A null body is sent with length -1, which HttpServer treats as no body at all; a length
        // of 0 would mean chunked. Writing the empty array afterwards then adds nothing.
        exchange.sendResponseHeaders(code, body == null ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which fetch reads back through getAddress; a
        // backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/start", e -> reply(e, 302, "/final", null));
        server.createContext("/final", e -> reply(e, 200, null, "done"));
        server.createContext("/bare", e -> reply(e, 301, null, "moved"));
        server.createContext("/missing", e -> reply(e, 404, null, "nope"));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String read(ReadableByteChannel channel) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer buffer = ByteBuffer.allocate(64);
        // Stops at the first read that returns 0 or -1.
        while (channel.read(buffer) > 0) {
            // position() is the number of bytes filled by this read alone, because clear() resets
            // it after each copy.
            out.write(buffer.array(), 0, buffer.position());
            buffer.clear();
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs an exchange on the calling thread over the platform's HTTP stack, following every redirect. */
    private TransportHttpExchange fetch(String path) throws IOException {
        // Passing a handler explicitly makes this URL use that stack rather than whatever the JVM
        // would pick for http.
        URL url = new URL(null, "http://127.0.0.1:" + server.getAddress().getPort() + path, new com.android.okhttp.HttpHandler());
        TransportHttpExchange exchange = new TransportHttpExchange(url, new HttpResponseHandler.Callback() {
            @Override
            public void onRedirectReceived(TransportHttpExchange ex, HttpResponse response, String location) throws Exception {
                log.add(response.statusCode + " to " + location);
                // Following inside the callback means every redirect is chased, and each one
                // leaves a "code to location" line first.
                ex.followRedirect();
            }

            @Override
            public void onResponseStarted(TransportHttpExchange ex, HttpResponse response) throws Exception {
                // The test looks the header up by its lowercase name and expects a list back,
                // which prints as "[/final]".
                log.add(response.statusCode + " " + response.headers.getAsMap().get("x-reply")
                        + " " + read(ex.responseChannel));
            }

            @Override
            public void onFailed(TransportHttpExchange ex, IOException error) {
                log.add("failed " + error.getCause());
            }
        }, Runnable::run);
        exchange.start();
        return exchange;
    }

    @Test
    public void redirectWithLocationIsReportedAndFollowed() throws IOException {
        TransportHttpExchange exchange = fetch("/start");
        // /start logs its 302 with the target, then /final logs "200", its echoed path and the
        // body.
        assertEquals(Arrays.asList("302 to /final", "200 [/final] done"), log);
        // Two URLs in the chain: the one requested and the redirect target.
        assertEquals(2, exchange.response.urlChain.size());
        assertEquals("http/1.1", exchange.response.negotiatedProtocol);
        // A finished exchange is expected to end in state 4; the failure test below expects 6.
        assertEquals(4, exchange.state.get());
    }

    @Test
    public void redirectWithoutLocationAndErrorsAreFinalResponses() throws IOException {
        // A 301 without a Location is delivered as a final response, and a 404 is a response
        // rather than a failure.
        fetch("/bare");
        fetch("/missing");
        assertEquals(Arrays.asList("301 [/bare] moved", "404 [/missing] nope"), log);
    }

    @Test
    public void unreachableServerFailsTheExchange() throws IOException {
        // With the server already stopped the connection cannot be made, so the only log line
        // comes from onFailed and no response is kept.
        server.stop(0);
        TransportHttpExchange exchange = fetch("/final");
        assertEquals(1, log.size());
        assertEquals(6, exchange.state.get());
        assertNull(exchange.response);
    }
}
