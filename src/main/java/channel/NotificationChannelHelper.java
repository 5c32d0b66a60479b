package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Makes the app's notification channels (API 26+); the channel's id is also its name.
 */
public final class NotificationChannelHelper {
    public static NotificationChannel create(String id, int importance) {
        return new NotificationChannel(id, id, importance);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription(String.valueOf(channel.getName()));
    }

    /** The channel of the app's own push messages. */
    public static NotificationChannel defaultChannel() {
        NotificationChannel channel = create("notification_channel", NotificationManager.IMPORTANCE_HIGH);
        configure(channel);
        return channel;
    }
}
