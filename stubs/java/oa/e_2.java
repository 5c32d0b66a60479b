// Stand-in for okio AsyncTimeout: queue head j, next f, deadline g, idle timeouts h (ms) and i (ns).
package oa;

import java.util.concurrent.TimeUnit;

public class e_2 {
    public static final long h = TimeUnit.SECONDS.toMillis(60);
    public static final long i = TimeUnit.MILLISECONDS.toNanos(h);
    public static e_2 j;
    public e_2 f;
    public long g;
}
