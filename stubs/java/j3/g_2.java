// Stand-in for Glide LifecycleListener.
package j3;

public interface g_2 {
    void onStart();
}
