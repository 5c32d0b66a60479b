// Stand-in for OkHttp Response: r = body.
package ba;

public class i0_2 {
    public l0_2 r;
}
