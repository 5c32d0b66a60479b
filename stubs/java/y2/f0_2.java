// Stand-in for Glide Resource: b = get.
package y2;

public interface f0_2 {
    Object b();
}
