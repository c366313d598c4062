/*
 * Resolves three Material Light theme attributes through TaggedHolder.fromStyledAttributes and
 * reads them back as a colour state list, a drawable and a font. It also checks the
 * cached-drawable lookup and how often the font-failure callback runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyledAttributesTest {
    @Test
    public void resolvesThemeDrawablesColoursAndFonts() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(android.R.style.Theme_Material_Light);
        // Indexes used below are positions in this attribute array: 0 colour, 1 window background,
        // 2 font family.
        TaggedHolder attrs = TaggedHolder.fromStyledAttributes(context, null,
                new int[] {android.R.attr.textColorPrimary, android.R.attr.windowBackground, android.R.attr.fontFamily}, 0);
        assertNotNull(attrs.getColorStateListCompat(0));
        assertNotNull(attrs.getDrawableCompat(1));
        assertNotNull(attrs.getCachedDrawable(1));
        // The font-family entry yields no cached drawable.
        assertNull(attrs.getCachedDrawable(2));

        int[] failures = {0};
        FontCallback callback = new FontCallback() {
            @Override
            public void onFontLoaded(Typeface typeface) {
            }

            @Override
            public void onFailed() {
                failures[0]++;
            }
        };
        // A colour selector is an .xml resource but not a font family.
        assertNull(attrs.loadFont(0, Typeface.NORMAL, callback));
        assertNull(attrs.loadFont(2, Typeface.NORMAL, callback));
        // Of the two failed font loads, only one reaches onFailed.
        assertEquals(1, failures[0]);
        // Released only after the last read, since a recycled TypedArray must not be read again.
        attrs.recycleAttributes();
    }
}
