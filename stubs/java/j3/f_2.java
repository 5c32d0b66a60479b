// Stand-in for Glide Lifecycle: f = add listener, h = remove listener.
package j3;

public interface f_2 {
    void f(g_2 listener);

    void h(g_2 listener);
}
