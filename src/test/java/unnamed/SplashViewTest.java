package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashViewTest {
    @Test
    public void theSplashLayoutIsInflatedAndLaidOverTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        View splash = new TaskMap(activity).getView();

        assertSame(activity.findViewById(android.R.id.content), splash.getParent());
        assertEquals(0xFF1E3A5F, ((ColorDrawable) splash.getBackground()).getColor());
    }
}
