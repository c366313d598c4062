/*
 * What a drawn view looked like at capture; equal snapshots let a capture be reused.
 */
package unnamed;

import android.content.res.Configuration;

public record ViewState(int width, int height, int layoutDirection, float alpha, Configuration configuration) {
}
