// Stand-in for the relative padding holder of AndroidX/Material view utils: a start, b top, c end, d bottom.
package androidx.recyclerview.widget;

public final class k0_2 {
    public int a, b, c, d;

    public k0_2(int start, int top, int end, int bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
    }
}
