// Stand-in for AndroidX Core NotificationCompat.InboxStyle: builder and the lines it adds.
package notification;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public final class NotificationBuilderWrapper extends NotificationCompat.Style {
    public final NotificationBuilder builder;
    public final ArrayList<CharSequence> lines = new ArrayList<>();

    public NotificationBuilderWrapper(NotificationBuilder builder) {
        this.builder = builder;
        if (builder != null) builder.style = this;
    }

    @Override
    public void apply(Notification.Builder b) {
        Notification.InboxStyle inbox = new Notification.InboxStyle();
        for (CharSequence line : lines) inbox.addLine(line);
        b.setStyle(inbox);
    }
}
