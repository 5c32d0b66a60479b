// Stand-in for a Glide data opener bound to its factory.
package a2;

public class g_2 {
    public final Object a;

    public g_2(Object owner, int kind) {
        a = owner;
    }
}
