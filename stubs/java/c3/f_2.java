// Stand-in for Glide loader built on a data opener.
package c3;

public class f_2 implements v_2 {
    public final Object a;

    public f_2(Object opener, int kind) {
        a = opener;
    }
}
