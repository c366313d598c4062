/*
 * Parser a generated message hands out for its type.
 */
package unnamed;

public interface MessageParser {
}
