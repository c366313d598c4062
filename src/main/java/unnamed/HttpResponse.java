/*
 * What an HTTP reply said: the urls requested so far, status code and text, the headers in the
 * order received and the negotiated protocol. getAsMap groups header values by name, ignoring
 * case, so "Location" is found as "location".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class HttpResponse {
    public final List<String> urlChain;
    public final int statusCode;
    public final String statusText;
    public final Headers headers;
    public final String negotiatedProtocol;

    public HttpResponse(List<String> urlChain, int statusCode, String statusText, List<Map.Entry<String, String>> headers, String negotiatedProtocol) {
        this.urlChain = urlChain;
        this.statusCode = statusCode;
        this.statusText = statusText;
        this.headers = new Headers(headers);
        this.negotiatedProtocol = negotiatedProtocol;
    }

    public static final class Headers {
        public final List<Map.Entry<String, String>> list;

        Headers(List<Map.Entry<String, String>> list) {
            this.list = list;
        }

        public Map<String, List<String>> getAsMap() {
            Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, String> header : list) {
                map.computeIfAbsent(header.getKey(), name -> new ArrayList<>()).add(header.getValue());
            }
            return Collections.unmodifiableMap(map);
        }
    }
}
