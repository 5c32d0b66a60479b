// Stand-in for AndroidX SwipeRefreshLayout.OnRefreshListener under another name (onRefresh).
package refresh;

public interface RefreshListener extends l1.j_2 {
    void onRefresh();

    @Override
    default void e() {
        onRefresh();
    }
}
