// Stand-in for AndroidX Core NotificationCompat.Builder under its shrunk name: x notification, g content
// intent, t/u custom views, m sub text, j priority, c flag, e style, a() build, b() limit length.
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public final class o_2 extends NotificationCompat.Builder {
    public final Notification x;
    public PendingIntent g;
    public RemoteViews t, u;
    public CharSequence m;
    public int j;

    public o_2(Context context, String channelId) {
        super(context, channelId);
        x = notification;
    }

    public static CharSequence b(CharSequence cs) {
        return limitLength(cs);
    }

    public final void c(int flag, boolean on) {
        setFlag(flag, on);
    }

    public final void e(NotificationCompat.Style s) {
        style = s;
    }

    public final Notification a() {
        contentIntent = g;
        contentView = t;
        bigContentView = u;
        subText = m;
        priority = j;
        return build();
    }
}
