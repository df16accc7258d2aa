/*
 * Runs the push extender service on one intent under Robolectric and checks, through the shadow
 * notification manager, that exactly one notification was posted, with the sent title and a red
 * colour.
 */
package read.manga.online;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import read.manga.online.onesignal.NotificationExtenderOnesignal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationExtenderOnesignalTest extends AppTest {
    @Test
    public void pushIsShownOnceInRed() throws Exception {
        // getServiceInfo throws NameNotFoundException when the manifest lacks the service, so a
        // missing declaration fails here first.
        app.getPackageManager().getServiceInfo(new ComponentName(app, NotificationExtenderOnesignal.class), 0);
        Robolectric.buildIntentService(NotificationExtenderOnesignal.class,
                new Intent().putExtra("title", "New chapter").putExtra("message", "Blue Harbor 4")).create().handleIntent();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New chapter", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // ARGB: full alpha and full red.
        assertEquals(0xFFFF0000, shown.get(0).color);
    }
}
