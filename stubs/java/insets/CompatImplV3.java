// Stand-in for AndroidX core: WindowInsetsCompat.Builder's implementation by API level (V1 below 29, V2 29, V3 30+).
package insets;

public class CompatImplV3 {
    public final ParamsHolder insets;

    public CompatImplV3() {
        this(null);
    }

    public CompatImplV3(ParamsHolder insets) {
        this.insets = insets;
    }
}
