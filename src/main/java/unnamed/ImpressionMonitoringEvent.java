/*
 * A lite protobuf message with four scalar fields: impression number (1), event type (2),
 * monitoring id (3) and duration in milliseconds (4). The runtime reaches it through dispatch,
 * which, depending on the method index, returns the schema, a new instance, a builder, the shared
 * default instance or the parser.
 */
package unnamed;

public final class ImpressionMonitoringEvent extends GeneratedMessageLite {
    public static final int DURATION_MS_FIELD_NUMBER = 4;
    public static final int EVENT_TYPE_FIELD_NUMBER = 2;
    public static final int IMPRESSION_NUMBER_FIELD_NUMBER = 1;
    public static final int MONITORING_ID_FIELD_NUMBER = 3;
    private static final ImpressionMonitoringEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private long durationMs_;
    private int eventType_;
    private long impressionNumber_;
    private int monitoringId_;

    static {
        ImpressionMonitoringEvent defaultInstance = new ImpressionMonitoringEvent();
        DEFAULT_INSTANCE = defaultInstance;
        // The default instance is registered at class load so the runtime can look it up by class.
        GeneratedMessageLite.registerDefault(ImpressionMonitoringEvent.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i) {
        switch (InternalUtils.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are listed after bitField0_ in field-number order.
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "bitField0_",
                                "impressionNumber_",
                                "eventType_",
                                "monitoringId_",
                                "durationMs_"
                        }
                );
            case 3:
                return new ImpressionMonitoringEvent();
            case 4:
                return new EventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Uses double-checked locking on the volatile PARSER: the unlocked read is
                    // fast, and the second read under the class lock keeps two threads from each
                    // creating a parser.
                    synchronized (ImpressionMonitoringEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Logger2.unreachable();
                return null;
        }
    }
}
