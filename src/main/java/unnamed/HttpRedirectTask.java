/*
 * Reports a redirect to the exchange's callback, keeping the location so that followRedirect can
 * go there; kind 13 is the only kind built.
 */
package unnamed;

public final class HttpRedirectTask implements ServiceAction {
    private final TransportHttpExchange exchange;
    private final String location;
    private final HttpResponse response;

    public HttpRedirectTask(TransportHttpExchange exchange, String location, HttpResponse response, byte kind) {
        this.exchange = exchange;
        this.location = location;
        this.response = response;
    }

    @Override
    public void runTask() throws Exception {
        exchange.pendingRedirect = location;
        exchange.handler.callback.onRedirectReceived(exchange, response, location);
    }
}
