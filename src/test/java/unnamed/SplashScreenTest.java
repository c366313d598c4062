/*
 * Drives the splash-screen code inside a MainActivity built by Robolectric. SwitchRunnable with
 * variant byte 14 adds and fades in the splash window and its overlay, and AnimationController
 * holds back drawing of the content and fades the splash out on hide. Time moves only through
 * idle, which advances the main looper clock so animations and delayed posts run. Every wait is
 * derived from the shared SplashConfig, so the tests follow its values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zalralio.game.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private HostActivity activity;
    private final SplashConfig config = new SplashConfig();

    @Before
    public void startActivity() {
        // setup() takes the activity through create, start and resume, so its window and content
        // view exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle(long millis) {
        // Moves the main looper clock forward and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showAddsTheSplashWindowFadesItInAndRaisesTheOverlay() {
        SplashOptions options = new SplashOptions();
        options.immersive = true;
        options.showOverlay = true;
        View splash = new View(activity);
        View overlay = new View(activity);
        SplashViewHolder holder = new SplashViewHolder(options, activity.getWindowManager(), splash, overlay);
        boolean[] shown = {false};

        // The listener sets the flag once the fade-in ends.
        new SwitchRunnable(holder, activity, config, new SplashAnimationListener(() -> shown[0] = true), (byte) 14).run();

        assertNotNull(splash.getParent());
        assertNotNull(overlay.getParent());
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The splash starts fully transparent and is expected to be opaque only after
        // fadeDuration, with a 50 ms margin.
        assertEquals(0f, splash.getAlpha(), 0f);
        idle(config.fadeDuration + 50);
        assertTrue(shown[0]);
        assertEquals(1f, splash.getAlpha(), 0f);
        assertEquals(1f, overlay.getAlpha(), 0f);
        // With immersive set, the system bars are expected to come back only transiently after a
        // swipe.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
                activity.getWindow().getInsetsController().getSystemBarsBehavior());
    }

    @Test
    public void aSplashTheWindowManagerRejectsIsLeftAlone() {
        SplashOptions options = new SplashOptions();
        options.showOverlay = true;
        WindowManager windowManager = activity.getWindowManager();
        View splash = new View(activity);
        // Adding the splash here first makes the add inside run() fail. The test expects no fade
        // to start (alpha stays 1) and the overlay never to be attached.
        windowManager.addView(splash, new WindowManager.LayoutParams());
        View overlay = new View(activity);

        new SwitchRunnable(new SplashViewHolder(options, windowManager, splash, overlay), activity, config,
                new SplashAnimationListener(() -> { }), (byte) 14).run();

        assertEquals(1f, splash.getAlpha(), 0f);
        assertNull(overlay.getParent());
    }

    @Test
    public void contentIsHeldBackUntilTheShowTimeEndsOnlyWhenTheSplashHidesItself() {
        for (boolean autoHide : new boolean[] {true, false}) {
            // Both rounds reuse the same content view and config, changing only this flag.
            config.enabled = autoHide;
            View content = activity.findViewById(android.R.id.content);
            AnimationController controller = new AnimationController(content, config);
            controller.show(new TaskMap(activity));

            // The first pre-draw pass is expected to let drawing proceed in both rounds.
            assertTrue(content.getViewTreeObserver().dispatchOnPreDraw());
            idle(config.showDuration + 10);

            // After showDuration: with auto-hide the controller has stopped and dropped its
            // listener; without it, it is still running and pre-draw returns false.
            assertEquals(!autoHide, controller.running);
            assertEquals(!autoHide, controller.pending != null);
            assertEquals(!autoHide, content.getViewTreeObserver().dispatchOnPreDraw());
            if (controller.pending != null) {
                // Removed so that a listener left from one round cannot hold back the content view
                // in the next.
                content.getViewTreeObserver().removeOnPreDrawListener(controller.pending);
            }
        }
    }

    @Test
    public void hideBringsTheSplashViewToTheFrontAndFadesItOutOnce() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        AnimationController controller = new AnimationController(content, config);
        TaskMap provider = new TaskMap(activity);
        View splash = provider.getView();
        content.addView(new FrameLayout(activity));
        int[] ended = {0};
        int[] front = {-1};
        TransitionListener listener = () -> ended[0]++;

        controller.hide(provider, listener);
        // The second hide must not start a second fade-out; ended is expected to count only one
        // end.
        controller.hide(provider, listener);
        // Posted after both hides. Reading index 1 means the splash sits after the FrameLayout
        // added above, so it has been brought to the front.
        content.post(() -> front[0] = content.indexOfChild(splash));
        idle(config.duration + 500);
        assertEquals(1, front[0]);
        assertEquals(1, ended[0]);
        // Once the fade-out has ended, the splash view is detached.
        assertNull(splash.getParent());
    }
}
