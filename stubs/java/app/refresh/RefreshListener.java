// Stand-in for AndroidX SwipeRefreshLayout.OnRefreshListener under another name (refreshTaskList).
package app.refresh;

public interface RefreshListener extends l1.j_2 {
    void refreshTaskList();

    @Override
    default void e() {
        refreshTaskList();
    }
}
