/*
 * Runs the app's launch activity under Robolectric and prints the visible text of its screen.
 * start finds the activity declared for MAIN/LAUNCHER in the package, builds and sets it up with
 * that intent, drains the main looper so posted work finishes, then walks the view tree.
 */
package read.manga.online;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): plays Android's part. With the manga source stand-in serving, it starts the
 * manifest's MAIN/LAUNCHER activity as the launcher does, and prints the texts on the screen.
 */
public class Launcher extends AppTest {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match, and throws if no activity declares the launcher intent.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        // idle runs queued main-thread work, so views filled in after setup appear before
        // printing.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden or off-screen views and their whole subtrees are skipped; only shown views with a
        // visible rectangle print.
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            if (view instanceof TextView) {
                System.out.println(((TextView) view).getText());
            }
            // Depth-first in child order, so a parent's text prints before its children's, and
            // earlier children print before later ones.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
