// Stand-in for the build flags that ReviewHelper's kind 5 reads (library not identified).
package app.build;

public final class BuildMeta {
    public static int flags;
}
