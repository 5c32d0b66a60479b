package app.model;

/** Foreground time of one package, summed in milliseconds. */
public final class UsageAccumulator {
    public long total;
}
