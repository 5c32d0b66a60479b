// Stand-in for AndroidX SwipeRefreshLayout.OnRefreshListener: e = onRefresh.
package l1;

public interface j_2 {
    void e();
}
