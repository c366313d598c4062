/*
 * Checks how a topic operation queue stored in SharedPreferences is restored and read. readerFor
 * saves a comma-separated string, loads it into a queue with TaggedHolder.loadTopicQueue, and each
 * test peeks at the head entry through PendingEntryReader.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicQueueTest {
    private static PendingEntryReader readerFor(String stored) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("topics", Context.MODE_PRIVATE);
        // commit writes synchronously, so the load a few lines below already sees the string.
        prefs.edit().putString("topic_operation_queue", stored).commit();
        PendingEntryReader reader = new PendingEntryReader();
        reader.store = TaggedHolder.loadTopicQueue(prefs, null);
        return reader;
    }

    @Test
    public void restoresQueueAndPeeksItsHead() {
        // The trailing comma yields no empty third entry, and the peeked topic comes back as
        // "sport" without the /topics/ prefix.
        PendingEntryReader reader = readerFor("S!news,U!/topics/sport,");
        assertEquals(Arrays.asList("S!news", "U!/topics/sport"), Arrays.asList(((ArrayDeque) reader.store.secondary).toArray()));
        PendingEntry head = reader.peekEntry();
        assertEquals("S", head.operation);
        assertEquals("news", head.topic);
        ((ArrayDeque) reader.store.secondary).poll();
        assertEquals("sport", reader.peekEntry().topic);
    }

    @Test
    public void emptyOrMalformedHeadGivesNoEntry() {
        assertNull(readerFor("").peekEntry());
        // A head with two ! separators gives null, just as an empty queue does.
        assertNull(readerFor("S!a!b,").peekEntry());
    }
}
