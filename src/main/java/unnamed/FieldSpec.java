/*
 * Describes one field an object encoder writes: its name and its properties, keyed by property
 * type (FieldTag gives the protobuf field number).
 */
package unnamed;

import java.util.Map;

public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
