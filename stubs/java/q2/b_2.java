// Stand-in for Lottie ScaleXY.
package q2;

public class b_2 {
    public final float a, b;

    public b_2(float sx, float sy) {
        a = sx;
        b = sy;
    }
}
