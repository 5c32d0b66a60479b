// Stand-in for an outlined API-26 helper that is called on a notification channel before it is made; no effect.
package androidx.appcompat.widget;

import android.app.NotificationChannel;

public final class t0_2 {
    public static void n(NotificationChannel channel) {
    }
}
