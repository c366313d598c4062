/*
 * Receives a finished result: deliver takes a WebView start-up result (a kind-16 TaggedHolder),
 * accept an ad response.
 */
package unnamed;

public interface ResultSink {
    void deliver(TaggedHolder startUpResult);

    void accept(Response response);
}
