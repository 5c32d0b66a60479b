// Stand-in for AndroidX ViewCompat: its view map and performReceiveContent (no receiver: content is returned).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap viewMap = new WeakHashMap();

    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        return payload;
    }
}
