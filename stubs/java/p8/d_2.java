// Stand-in for a Glide data opener bound to its factory.
package p8;

public class d_2 {
    public final Object a;

    public d_2(Object owner, int kind) {
        a = owner;
    }
}
