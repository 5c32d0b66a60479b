// Stand-in for a library's default expiry duration.
package app.scheduling;

public final class Durations {
    public static final long DEFAULT = 5;
}
