package read.manga.online.onesignal;

import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.onesignal.NotificationExtenderService;

import java.math.BigInteger;

import unnamed.NotificationReceivedResult;

/**
 * Colors every incoming notification before it is displayed.
 */
public class NotificationExtenderOnesignal extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(NotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();
        // FFFF0000 is larger than the maximum int, so Integer.parseInt with radix 16 would throw.
        // BigInteger.intValue keeps the low 32 bits, giving the opaque ARGB color as a negative
        // int.
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                // Sets the notification color to red.
                return builder.setColor(new BigInteger("FFFF0000", 16).intValue());
            }
        };

        Log.d("OneSignalExample", "Notification displayed with id: " + displayNotification(overrideSettings).a);

        // Returning true marks the notification as handled, so only the copy displayed above is
        // shown.
        return true;
    }
}
