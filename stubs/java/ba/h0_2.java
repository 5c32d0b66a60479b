// Stand-in for OkHttp Response.Builder: g = body, a = build.
package ba;

public class h0_2 {
    public l0_2 g;

    public h0_2(i0_2 response) {
        g = response.r;
    }

    public i0_2 a() {
        i0_2 r = new i0_2();
        r.r = g;
        return r;
    }
}
