// Stand-in for the activity-lifecycle tracking library: the listener that receives lifecycle event names.
package app.events;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityEventListener {
    void onReceiveActivityEvent(Activity activity, String eventName, Bundle bundle);
}
