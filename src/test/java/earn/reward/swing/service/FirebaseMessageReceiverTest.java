/*
 * Checks how FirebaseMessageReceiver turns incoming push messages into notifications. Each
 * RemoteMessage is handed straight to the receiver class, and the test then reads back what the
 * shadow NotificationManager holds. A message with a title and body must produce a high-importance
 * notice on a custom layout that opens Splash_activity. A message carrying only data must post
 * nothing.
 */
package earn.reward.swing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;
import earn.reward.swing.update.Ui.Splash_activity;

import org.junit.Test;

import java.util.Map;

public class FirebaseMessageReceiverTest extends AppTest {
    NotificationManager nm() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    void deliver(RemoteMessage message) {
        FirebaseMessaging.deliver(app, message, FirebaseMessageReceiver.class.getName());
    }

    @Test
    public void pushWithNotificationIsShownAndOpensSplash() {
        // Title and body with an empty data map; the resulting notice is expected under
        // notification id 0.
        deliver(new RemoteMessage(Map.of(), "Bonus day", "Double points today"));
        Notification n = shadowOf(nm()).getNotification(0);
        assertEquals("notification_channel", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm().getNotificationChannel("notification_channel").getImportance());
        // The notice uses a custom RemoteViews layout, so it is inflated into a throwaway
        // FrameLayout to read the title and message views.
        View shown = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("Bonus day", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("Double points today", ((TextView) shown.findViewById(R.id.message)).getText().toString());
        assertEquals(Splash_activity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyPushPostsNothing() {
        // Only a data map, with null title and body, so there is nothing to display.
        deliver(new RemoteMessage(Map.of("points", "50"), null, null));
        assertTrue(shadowOf(nm()).getAllNotifications().isEmpty());
    }
}
