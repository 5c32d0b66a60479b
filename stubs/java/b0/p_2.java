// Stand-in for AndroidX Core NotificationCompat.DecoratedCustomViewStyle under its shrunk name.
package b0;

import androidx.core.app.NotificationCompat;

public final class p_2 extends NotificationCompat.DecoratedCustomViewStyle {
}
