package notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Posts notifications of the app. */
public final class NotificationPoster {
    private final NotificationManagerCompat manager;

    public NotificationPoster(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    /** Shows the notification under the id, replacing one shown under the same id. */
    public void post(int id, Notification notification) {
        this.manager.notify(id, notification);
    }
}
