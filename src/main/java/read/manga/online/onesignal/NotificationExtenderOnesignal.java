/*
 * Intercepts each incoming OneSignal notification, displays it through an extender that sets its
 * color to red, and logs the result. Returning true tells OneSignal the notification was handled
 * here, so it does not show its own default copy.
 */
package read.manga.online.onesignal;

import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.onesignal.NotificationExtenderService;

import unnamed.NotificationReceivedResult;

public class NotificationExtenderOnesignal extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(NotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                // Sets the notification color to red.
                return builder.setColor(Color.RED);
            }
        };

        // displayNotification posts the notification with the override settings applied, so the
        // log line runs after it has been shown.
        Log.d("OneSignalExample", "Notification displayed with id: " + displayNotification(overrideSettings).a);

        return true;
    }
}
