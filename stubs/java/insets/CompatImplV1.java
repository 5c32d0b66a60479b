// Stand-in for AndroidX core: WindowInsetsCompat.Builder's implementation by API level (V1 below 29, V2 29, V3 30+).
package insets;

public class CompatImplV1 {
    public final ParamsHolder insets;

    public CompatImplV1() {
        this(null);
    }

    public CompatImplV1(ParamsHolder insets) {
        this.insets = insets;
    }
}
