// Stand-in for AndroidX Core NotificationCompat.Builder under the name the app's callers use.
package notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder extends NotificationCompat.Builder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
