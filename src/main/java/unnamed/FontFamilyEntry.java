/*
 * The fonts of a font-family resource, each a font resource id with its weight and italic flag.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public final class FontFamilyEntry {
    public final List<int[]> fonts = new ArrayList<>();

    public void add(int resourceId, int weight, boolean italic) {
        fonts.add(new int[] {resourceId, weight, italic ? 1 : 0});
    }

    /**
     * The resource id of the font closest to the Typeface style: weight 700 for bold, 400 otherwise,
     * and a mismatched italic flag counting as a large distance. 0 for an empty family.
     */
    public int closest(int style) {
        int wantWeight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        int wantItalic = (style & Typeface.ITALIC) != 0 ? 1 : 0;
        int best = 0;
        int bestScore = Integer.MAX_VALUE;
        for (int[] font : fonts) {
            int score = Math.abs(font[1] - wantWeight) + (font[2] == wantItalic ? 0 : 1000);
            if (score < bestScore) {
                bestScore = score;
                best = font[0];
            }
        }
        return best;
    }
}
