// Stand-in for OneSignal's received-push result (see com.onesignal.NotificationExtenderService).
package unnamed;

public class NotificationReceivedResult {
    /**
     * OneSignal's result holds these as payload.title and payload.body instead.
     */
    public final String title;
    public final String message;

    public NotificationReceivedResult(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
