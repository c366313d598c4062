/*
 * The parser generated messages create for themselves.
 */
package unnamed;

public final class DefaultMessageParser implements MessageParser {
}
