// Stand-in for the activity-lifecycle tracking library: the configuration built from its builder.
package tracking;

import app.events.ActivityEventListener;
import app.logging.DebugLogger;

import com.google.firebase.messaging.z_2;

import java.util.Collections;
import java.util.List;

public final class TrackerConfig {
    public final List activityFilter;
    public final List fragmentFilter;
    public final ActivityEventListener listener;

    public TrackerConfig(z_2 builder) {
        DebugLogger.enabled = builder.a;
        activityFilter = builder.d != null ? builder.d : Collections.emptyList();
        fragmentFilter = builder.e != null ? builder.e : Collections.emptyList();
        listener = builder.c;
    }
}
