/*
 * Checks the generated-message plumbing for ImpressionMonitoringEvent. The variant byte of
 * GeneratedMessageInfoFactory decides whether it describes messages at all. dynamicMethod returns
 * a fixed kind of result for each method number. MessagingClientEventEncoder writes a wrapped
 * event as a nested field.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufMessageInfoTest {
    @Test
    public void variantZeroDescribesGeneratedMessagesAndOtherVariantsNone() {
        MessageInfoFactory factory = GeneratedMessageInfoFactory.INSTANCE;
        assertTrue(factory.isSupported(ImpressionMonitoringEvent.class));
        MessageSchemaInfo info = (MessageSchemaInfo) factory.messageInfoFor(ImpressionMonitoringEvent.class);
        assertTrue(info.defaultInstance instanceof ImpressionMonitoringEvent);
        // Slot 4 of the schema objects holds the name of the durationMs_ field.
        assertEquals("durationMs_", info.objects[4]);

        assertFalse(factory.isSupported(String.class));
        assertNull(factory.messageInfoFor(String.class));

        // Variant 1 supports no class, and asking it anyway throws instead of returning null.
        MessageInfoFactory other = new GeneratedMessageInfoFactory((byte) 1);
        assertFalse(other.isSupported(ImpressionMonitoringEvent.class));
        assertThrows(IllegalStateException.class, () -> other.messageInfoFor(ImpressionMonitoringEvent.class));
    }

    @Test
    public void dispatchAnswersEachMethodNumber() {
        GeneratedMessageLite message = new ImpressionMonitoringEvent();
        // Number 6 gives the default instance, which the checks below compare against.
        GeneratedMessageLite defaultInstance = (GeneratedMessageLite) message.dynamicMethod(6);
        assertEquals((byte) 1, message.dynamicMethod(1));
        assertNull(message.dynamicMethod(2));
        assertTrue(message.dynamicMethod(4) instanceof ImpressionMonitoringEvent);
        // Number 4 builds a new instance on each call, never the default one.
        assertNotSame(defaultInstance, message.dynamicMethod(4));
        BaseNode builder = (BaseNode) message.dynamicMethod(5);
        // Number 5 gives a builder that keeps the default as its spec and works on its own
        // separate instance.
        assertSame(defaultInstance, builder.spec);
        assertNotSame(defaultInstance, builder.instance);
        // Number 7 returns the same object on each call, while 8 is refused.
        assertSame(message.dynamicMethod(7), message.dynamicMethod(7));
        assertThrows(UnsupportedOperationException.class, () -> message.dynamicMethod(8));
    }

    @Test
    public void messagingClientEventIsWrittenAsField1() throws Exception {
        AesCtrParamsProto event = new AesCtrParamsProto();
        event.setIvSize(16);
        EncoderContext context = new EncoderContext();
        MessagingClientEventEncoder.INSTANCE.encode(new MessagingClientEventWrapper(event), context);
        // In protobuf wire format, 0x0A is field 1 with the length-delimited type ((1 << 3) | 2),
        // followed by length 2. Inside, 0x08 is field 1 as a varint ((1 << 3) | 0), carrying the
        // value 16.
        assertArrayEquals(new byte[]{0x0A, 2, 0x08, 16}, context.toByteBlob().toByteArray());
    }
}
