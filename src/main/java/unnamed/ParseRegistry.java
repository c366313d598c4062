/*
 * Extension registry handed to protobuf parsing; the app's messages have no extensions, so only the
 * empty registry exists.
 */
package unnamed;

public final class ParseRegistry {
    private static final ParseRegistry EMPTY = new ParseRegistry();

    public static ParseRegistry empty() {
        return EMPTY;
    }
}
