// Stand-in for a Glide resource callback: c = release.
package q3;

public interface c_2 {
    void c(Object resource);
}
