// Stand-in for a library expiry setting: a duration and its unit.
package app.policy;

import java.util.concurrent.TimeUnit;

public class TimeoutPolicy {
    public final long duration;
    public final TimeUnit unit;

    public TimeoutPolicy(long duration, TimeUnit unit) {
        this.duration = duration;
        this.unit = unit;
    }
}
