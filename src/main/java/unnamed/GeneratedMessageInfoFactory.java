/*
 * Supplies MessageInfo for GeneratedMessageLite subclasses when variant is 0. Any other variant
 * reports every class unsupported and throws if asked for info, so callers should check
 * isSupported first.
 */
package unnamed;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
    /**
     * Shared variant-0 instance, the only variant with real behaviour.
     */
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory((byte) 0);
    public final byte variant;

    public GeneratedMessageInfoFactory(byte variant) {
        this.variant = variant;
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        switch (this.variant) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(clazz);
            default:
                return false;
        }
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> clazz) {
        switch (this.variant) {
            case 0:
                if (GeneratedMessageLite.class.isAssignableFrom(clazz)) {
                    try {
                        GeneratedMessageLite message = GeneratedMessageLite.defaultInstanceOf(clazz.asSubclass(GeneratedMessageLite.class));
                        return (MessageInfo) message.dynamicMethod(3);
                    } catch (Exception e) {
                        Logger2.error("Unable to get message info for ".concat(clazz.getName()), e);
                        return null;
                    }
                } else {
                    // Reached only when a caller skips isSupported; it warns and returns null.
                    Log2.warn("Unsupported message type: ".concat(clazz.getName()));
                    return null;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }
}
