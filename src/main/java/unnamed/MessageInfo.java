/*
 * Schema information of a lite protobuf message, as its dispatch builds it.
 */
package unnamed;

public interface MessageInfo {
}
