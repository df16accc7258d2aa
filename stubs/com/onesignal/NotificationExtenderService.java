// Stand-in for OneSignal's NotificationExtenderService, which no registry here serves. A push
// arrives as an Intent whose "title" and "message" extras take the place of the payload that
// OneSignal's server would deliver.
package com.onesignal;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import unnamed.NotificationReceivedResult;

public abstract class NotificationExtenderService extends IntentService {
    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    public static class DisplayedResult {
        public int a;
    }

    private static int lastId;
    private NotificationReceivedResult received;

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    protected abstract boolean onNotificationProcessing(NotificationReceivedResult receivedResult);

    @Override
    protected void onHandleIntent(Intent intent) {
        received = new NotificationReceivedResult(intent.getStringExtra("title"), intent.getStringExtra("message"));
        // A false result always displays the push here, even if onNotificationProcessing already
        // called displayNotification; OneSignal skips its own display once displayNotification has
        // been called.
        if (!onNotificationProcessing(received)) {
            displayNotification(new OverrideSettings());
        }
    }

    protected DisplayedResult displayNotification(OverrideSettings settings) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "push")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(received.title)
                .setContentText(received.message);
        if (settings.extender != null) {
            builder.extend(settings.extender);
        }
        DisplayedResult result = new DisplayedResult();
        result.a = ++lastId;
        manager.notify(result.a, builder.build());
        return result;
    }
}
