// Stand-in for AndroidX WindowInsetsCompat: system window insets.
package viewcompat;

import java.util.Objects;

public class InsetsCompat {
    public final int left, top, right, bottom;
    public final InsetsImpl impl = new InsetsImpl();

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int leftInset() {
        return left;
    }

    public int topInset() {
        return top;
    }

    public int rightInset() {
        return right;
    }

    public int bottomInset() {
        return bottom;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the four system insets, so consumed state is ignored; AndroidX also
        // compares consumed state and other insets through its Impl.
        return o instanceof InsetsCompat && ((InsetsCompat) o).left == left && ((InsetsCompat) o).top == top
                && ((InsetsCompat) o).right == right && ((InsetsCompat) o).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, top, right, bottom);
    }
}
