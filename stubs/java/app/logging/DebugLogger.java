// Stand-in for the activity-lifecycle tracking library: its debug log switch and tag.
package app.logging;

public final class DebugLogger {
    public static boolean enabled = false;
    public static String tag = "LifecycleTracker";
}
