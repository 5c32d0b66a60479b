// Stand-in for Glide ResourceLoader/UriLoader wrapper around another loader.
package c3;

public class d0_2 implements v_2 {
    public final v_2 a;

    public d0_2(v_2 delegate, int kind) {
        a = delegate;
    }
}
