/*
 * Feeds a provider-side start-up result through MultiTypeCallback and checks what reaches a
 * ResultSink. BoundaryInterfaceReflectionUtil turns ProviderResult into an invocation handler, as
 * a provider would hand it over. onSuccess then builds a TaggedHolder whose items wrap each
 * blocking Throwable in a ThrowableWrapper and whose times come from the provider.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewStartUpTest {
    /** The start-up result as the WebView provider reports it. */
    public static class ProviderResult implements StartUpResultBoundary {
        final List<Throwable> blocking;

        ProviderResult(List<Throwable> blocking) {
            this.blocking = blocking;
        }

        @Override
        public Long getTotalTimeInUiThreadMillis() {
            return 40L;
        }

        @Override
        public Long getMaxTimePerTaskInUiThreadMillis() {
            return 15L;
        }

        @Override
        public List<Throwable> getBlockingStartUpLocations() {
            return blocking;
        }

        @Override
        public List<Throwable> getAsyncStartUpLocations() {
            // Throwing here makes the test fail if the async list is read at all.
            throw new AssertionError("read although the provider does not list the feature");
        }
    }

    @Test
    public void startUpResultReachesSinkWithWrappedLocations() {
        Throwable first = new Throwable("first");
        Throwable second = new Throwable("second");
        // A one-element array lets the anonymous sink store its argument, since captured locals
        // must be effectively final.
        TaggedHolder[] delivered = new TaggedHolder[1];
        ResultSink sink = new ResultSink() {
            @Override
            public void deliver(TaggedHolder startUpResult) {
                delivered[0] = startUpResult;
            }

            @Override
            public void accept(Response response) {
            }
        };
        // The sink receives the TaggedHolder built from the proxied result; its accept side is not
        // exercised here.
        new MultiTypeCallback(sink, (byte) 0).onSuccess(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new ProviderResult(Arrays.asList(first, second))));

        List items = delivered[0].getItems();
        assertEquals(2, items.size());
        assertSame(first, ((ThrowableWrapper) items.get(0)).throwable);
        // The stack information begins with the Throwable's class name and message.
        assertTrue(((ThrowableWrapper) items.get(1)).getStackInformation().startsWith("java.lang.Throwable: second"));
        // No provider lists the async-locations feature here, so they are passed on as null.
        assertNull(delivered[0].getSnapshot());
        assertEquals(Long.valueOf(40), delivered[0].getTotalTimeInUiThreadMillis());
        assertEquals(Long.valueOf(15), delivered[0].getMaxTimePerTaskInUiThreadMillis());
    }
}
