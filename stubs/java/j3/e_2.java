// Stand-in for Glide LifecycleListener-like callback: c = on destroy.
package j3;

public interface e_2 {
    void c();
}
