// Stand-in for an outlined API-24 helper: y makes a RemoteViews chronometer count down.
package androidx.appcompat.widget;

import android.widget.RemoteViews;

public final class v0_2 {
    public static void y(RemoteViews views, int viewId) {
        views.setChronometerCountDown(viewId, true);
    }
}
