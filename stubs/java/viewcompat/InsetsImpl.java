// Stand-in for AndroidX WindowInsetsCompat.Impl.
package viewcompat;

public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
