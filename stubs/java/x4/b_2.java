// Stand-in for a library provider: b = get.
package x4;

public interface b_2 {
    Object b();
}
