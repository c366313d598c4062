/*
 * A JSON array of objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class JsonArrayNode {
    private final List<JsonObjectNode> elements = new ArrayList<>();

    public void add(JsonObjectNode element) {
        elements.add(element);
    }

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder("[");
        for (JsonObjectNode element : elements) {
            // The builder holds only "[" (length 1) until the first element is appended, so a
            // comma goes before every element but the first: two elements give "[a,b]".
            json.append(json.length() > 1 ? "," : "").append(element);
        }
        // With no elements this gives "[]".
        return json.append(']').toString();
    }
}
