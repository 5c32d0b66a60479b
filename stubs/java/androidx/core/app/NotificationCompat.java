// Stand-in for AndroidX Core: NotificationCompat (Builder, styles). The builder keeps its parts in
// fields (as the shrunk callers read them) and builds a framework Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationCompat {

    public abstract static class Style {
        /**
         * Styles here apply themselves to a framework Notification.Builder. In AndroidX,
         * Style.apply takes the library's own builder accessor instead.
         */
        public abstract void apply(Notification.Builder builder);
    }

    public static class BigTextStyle extends Style {
        private CharSequence bigText, summary;

        public BigTextStyle bigText(CharSequence text) {
            bigText = Builder.limitLength(text);
            return this;
        }

        public BigTextStyle setSummaryText(CharSequence text) {
            summary = Builder.limitLength(text);
            return this;
        }

        @Override
        public void apply(Notification.Builder builder) {
            builder.setStyle(new Notification.BigTextStyle().bigText(bigText).setSummaryText(summary));
        }
    }

    public static class InboxStyle extends Style {
        public final Builder builder;
        public final ArrayList<CharSequence> lines = new ArrayList<>();

        public InboxStyle(Builder builder) {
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

    public static class DecoratedCustomViewStyle extends Style {
        @Override
        public void apply(Notification.Builder builder) {
            builder.setStyle(new Notification.DecoratedCustomViewStyle());
        }
    }

    public static class Builder {
        public final Context context;
        public String channelId;
        public final Notification notification = new Notification();
        public CharSequence contentTitle, contentText, subText;
        public PendingIntent contentIntent;
        public RemoteViews contentView, bigContentView;
        public Bitmap largeIcon;
        public int priority;
        public int color;
        public boolean showWhen = true;
        public String group;
        public boolean groupSummary;
        public Style style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        public static CharSequence limitLength(CharSequence cs) {
            return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
        }

        public final void setFlag(int flag, boolean on) {
            notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
        }

        public Builder setSmallIcon(int icon) { notification.icon = icon; return this; }
        public Builder setContentTitle(CharSequence s) { contentTitle = limitLength(s); return this; }
        public Builder setContentText(CharSequence s) { contentText = limitLength(s); return this; }
        public Builder setSubText(CharSequence s) { subText = limitLength(s); return this; }
        public Builder setContentIntent(PendingIntent p) { contentIntent = p; return this; }
        public Builder setDeleteIntent(PendingIntent p) { notification.deleteIntent = p; return this; }
        public Builder setCustomContentView(RemoteViews v) { contentView = v; return this; }
        public Builder setCustomBigContentView(RemoteViews v) { bigContentView = v; return this; }
        public Builder setLargeIcon(Bitmap b) { largeIcon = b; return this; }
        public Builder setStyle(Style s) { style = s; return this; }
        public Builder setAutoCancel(boolean on) { setFlag(Notification.FLAG_AUTO_CANCEL, on); return this; }

        public Notification build() {
            Notification n = notification;
            Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            b.setWhen(n.when).setShowWhen(showWhen).setSmallIcon(n.icon).setContentTitle(contentTitle).setContentText(contentText)
                    .setSubText(subText).setContentIntent(contentIntent).setDeleteIntent(n.deleteIntent).setPriority(priority)
                    .setColor(color).setGroup(group).setGroupSummary(groupSummary).setVibrate(n.vibrate)
                    .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                    .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            if (largeIcon != null) b.setLargeIcon(largeIcon);
            if (n.contentView != null) b.setContent(n.contentView);
            if (contentView != null) b.setCustomContentView(contentView);
            if (bigContentView != null) b.setCustomBigContentView(bigContentView);
            if (style != null) style.apply(b);
            Notification built = b.build();
            built.flags |= n.flags;
            return built;
        }
    }
}
