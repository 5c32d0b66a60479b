// Stand-in for a Glide factory: h = build.
package q3;

public interface a_2 {
    Object h();
}
