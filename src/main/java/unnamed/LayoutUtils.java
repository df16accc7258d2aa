/*
 * Derives a grid column count from the current screen width.
 */
package unnamed;

import android.app.Activity;

public class LayoutUtils {
    /**
     * One column per 120dp of the screen's width, at least one.
     */
    public static int getSpanCount(Activity activity) {
        // Integer division: 359dp gives 2 columns, and 100dp gives 0, which is raised to 1.
        return Math.max(1, activity.getResources().getConfiguration().screenWidthDp / 120);
    }
}
