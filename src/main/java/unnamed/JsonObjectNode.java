/*
 * A JSON object built property by property; a repeated name keeps its latest value in its first
 * place.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonObjectNode {
    private final Map<String, Object> members = new LinkedHashMap<>();

    public void addProperty(String name, String value) {
        members.put(name, value);
    }

    public void addNumber(Number value, String name) {
        members.put(name, value);
    }

    @Override
    public String toString() {
        return new JSONObject(members).toString();
    }
}
