/*
 * Exercises several TaggedHolder variants, each chosen by the constructor it is built with:
 * linked-list toString, a disposition counter with a cap on names, a CA store shared until a trust
 * broadcast, a continuation that resumes once, serial and main-thread executors, and a lifecycle
 * dispatcher. Several tests cast the holder's primary, secondary or tertiary field directly, so
 * they depend on which object each variant keeps in it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    @After
    public void clearContext() {
        // The context is static, so it is cleared to keep one test's setting from reaching the
        // next.
        AppContextHolder.applicationContext = null;
    }

    @Test
    public void listsPrintLabelAndValues() {
        TaggedHolder nodes = new TaggedHolder("Foo", (byte) 0);
        ValueNode first = new ValueNode((byte) 27, false);
        first.value = 1;
        ValueNode second = new ValueNode((byte) 27, false);
        second.value = new int[] {2, 3};
        first.next = second;
        ((ValueNode) nodes.secondary).next = first;
        // The int array is printed by its contents, giving "[2, 3]".
        assertEquals("Foo{1, [2, 3]}", nodes.toString());

        TaggedHolder links = new TaggedHolder("Bar", (byte) 26);
        ValueLink link = new ValueLink((byte) 3);
        link.value = "x";
        ((ValueLink) links.secondary).next = link;
        assertEquals("Bar{x}", links.toString());

        TaggedHolder entries = new TaggedHolder("Baz", (byte) 27);
        entries.appendEntry(5, "id");
        entries.appendEntry(7, null);
        // A named entry prints as name=value; a null name prints the value alone.
        assertEquals("Baz{id=5, 7}", entries.toString());
    }

    @Test
    public void counterRejectsChangedDispositionsAndNamesPast256() {
        TaggedHolder counter = new TaggedHolder((byte) 24);
        // The tertiary field counts rejected calls.
        AtomicInteger invalid = (AtomicInteger) counter.tertiary;
        counter.incrementCounter(1, "a");
        counter.incrementCounter(1, "a");
        assertEquals(0, invalid.get());
        // Reusing "a" with a different disposition counts as one rejection.
        counter.incrementCounter(2, "a");
        assertEquals(1, invalid.get());
        // "a" plus n1 through n255 makes 256 distinct names, all accepted.
        for (int i = 1; i < 256; i++) {
            counter.incrementCounter(1, "n" + i);
        }
        assertEquals(1, invalid.get());
        // The 257th distinct name is rejected.
        counter.incrementCounter(1, "one too many");
        assertEquals(2, invalid.get());
    }

    @Test
    public void caStoreIsSharedUntilTrustChanges() {
        AppContextHolder.applicationContext = RuntimeEnvironment.getApplication();
        TaggedHolder store = TaggedHolder.getInstance();
        assertSame(store, TaggedHolder.getInstance());
        AppContextHolder.applicationContext.sendBroadcast(new Intent("android.security.action.TRUST_STORE_CHANGED"));
        // The broadcast only reaches the receiver once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(store, TaggedHolder.getInstance());
    }

    @Test
    public void continuationResumesOnce() {
        PendingContinuation unit = new PendingContinuation();
        TaggedHolder first = new TaggedHolder(unit, null);
        first.resumeIfNotCancelled();
        // The first resume wins, so the later exception is ignored and the state stays Unit.
        first.resumeWithException(new CallException("late"));
        assertSame(UnitValue.INSTANCE, unit.getState());

        PendingContinuation failed = new PendingContinuation();
        TaggedHolder second = new TaggedHolder(failed, null);
        CallException cause = new CallException("cancelled");
        second.resumeWithException(cause);
        // In the reverse order the failure wins and keeps its exact cause.
        second.resumeIfNotCancelled();
        assertSame(cause, ((FailureResult) failed.getState()).exception);
    }

    @Test
    public void executorsRunInOrderAndOnMainThread() throws Exception {
        // The pool has four threads, yet tasks on the serial queue must still finish in submission
        // order.
        TaggedHolder executors = new TaggedHolder(Executors.newFixedThreadPool(4));
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(50);
        for (int i = 0; i < 50; i++) {
            int n = i;
            executors.executeOnSerialQueue(() -> {
                order.add(n);
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50; i++) {
            assertEquals(i, (int) order.get(i));
        }
        Thread[] ranOn = new Thread[1];
        ((Executor) executors.tertiary).execute(() -> ranOn[0] = Thread.currentThread());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }

    @Test
    public void registryDispatchKeepsEventOrder() {
        TaggedHolder dispatcher = new TaggedHolder(new StateOwner() { });
        dispatcher.postDispatch(StateEvent.ON_CREATE);
        dispatcher.postDispatch(StateEvent.ON_START);
        StateRegistry registry = (StateRegistry) dispatcher.primary;
        // ON_CREATE is handled at once, while ON_START waits for the main looper and still runs
        // after it.
        assertEquals(Arrays.asList(StateEvent.ON_CREATE), registry.handled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(StateEvent.ON_CREATE, StateEvent.ON_START), registry.handled);
    }
}
