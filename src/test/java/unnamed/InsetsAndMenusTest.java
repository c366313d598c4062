/*
 * Exercises InsetsUtils, which puts listeners on a view's window-insets dispatch, and checks how
 * MenuModel reacts when an ActionProvider changes its visibility, all under Robolectric. The
 * insets test takes one view through an installed listener, then through a tagged animation
 * callback with the listener removed, then uses a second view tagged for compat dispatch, and ends
 * with computeInsets on an empty wrapper. The menu test counts change notifications and visible
 * items before and after a provider flips its visibility.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.ActionProvider;
import android.view.View;
import android.view.WindowInsets;

import com.zalralio.game.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InsetsAndMenusTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each side has a different value, so insets with sides swapped or lost would not compare
     * equal.
     */
    private final WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();

    @Test
    public void anInsetsListenerGetsTheDispatchedInsetsUnlessCompatDispatchOwnsTheView() {
        View view = new View(context);
        List<WindowInsets> seen = new ArrayList<>();
        WindowInsets consumed = WindowInsets.CONSUMED;
        InsetsUtils.setWindowInsetsListener(view, (v, wrapper) -> {
            seen.add(wrapper.toWindowInsets());
            return WindowInsetsWrapper.wrap(v, consumed);
        });

        // Whatever wrapper the listener returns decides what dispatch returns; here it is the
        // CONSUMED instance itself.
        assertSame(consumed, view.dispatchApplyWindowInsets(insets));
        assertEquals(List.of(insets), seen);

        View.OnApplyWindowInsetsListener animationCallback = (v, in) -> {
            seen.add(null);
            return in;
        };
        view.setTag(R.id.tag_window_insets_animation_callback, animationCallback);
        // Passing null removes the listener, so only the tagged animation callback can add entries
        // from here on.
        InsetsUtils.setWindowInsetsListener(view, null);
        view.dispatchApplyWindowInsets(insets);
        InsetsUtils.dispatchApplyWindowInsets(insets, view);
        // One entry from the listener plus two nulls that the tagged callback adds across the two
        // dispatch paths.
        assertEquals(3, seen.size());

        View owned = new View(context);
        owned.setTag(R.id.tag_compat_insets_dispatch, Boolean.TRUE);
        // The throwing listener shows that nothing gets installed on a view tagged for compat
        // dispatch.
        InsetsUtils.setWindowInsetsListener(owned, (v, wrapper) -> {
            throw new AssertionError("installed on a compat-dispatch view");
        });
        owned.dispatchApplyWindowInsets(insets);

        Rect rect = new Rect(1, 1, 5, 5);
        WindowInsetsWrapper empty = WindowInsetsWrapper.wrap(view, null);
        // The empty wrapper comes back as the same object, and the rect, 4 by 4 before the call,
        // is left empty.
        assertSame(empty, InsetsUtils.computeInsets(view, empty, rect));
        assertTrue(rect.isEmpty());
    }

    static final class ToggleProvider extends ActionProvider {
        boolean shown;

        ToggleProvider(Context context) {
            super(context);
        }

        @Override
        public View onCreateActionView() {
            return null;
        }

        @Override
        public boolean overridesItemVisibility() {
            return true;
        }

        @Override
        public boolean isVisible() {
            return shown;
        }
    }

    @Test
    public void anActionProviderVisibilityChangeMakesTheMenuRecountItsVisibleItems() {
        MenuModel menu = new MenuModel();
        int[] changes = {0};
        menu.onChanged = () -> changes[0]++;
        MenuItemEntry plain = new MenuItemEntry(menu);
        MenuItemEntry provided = new MenuItemEntry(menu);
        ToggleProvider provider = new ToggleProvider(context);
        new MenuItemWrapper(provided).setActionProvider(provider);

        // The provider is still hidden, so only the plain item counts as visible.
        assertEquals(List.of(plain), menu.getVisibleItems());

        provider.shown = true;
        // One refresh gives exactly one change notification, and the recounted list keeps the
        // order in which the items were created.
        provider.refreshVisibility();

        assertEquals(1, changes[0]);
        assertEquals(List.of(plain, provided), menu.getVisibleItems());
    }
}
