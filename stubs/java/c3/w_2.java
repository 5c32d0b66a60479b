// Stand-in for Glide ModelLoaderFactory: l = build.
package c3;

public interface w_2 {
    v_2 l(b0_2 multiFactory);
}
