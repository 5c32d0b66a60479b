package app.util;

import reward.tracking.TrackingManager;

/**
 * Action posted to a Handler (the app's merged Runnable): one behaviour per mode.
 */
public final class HandlerAction implements Runnable {
    public final Object target;
    public final int mode;

    public HandlerAction(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 21: {
                // tracking tick: check use and keep tasks, then run again after a minute
                TrackingManager manager = (TrackingManager) target;
                TrackingManager.trackUsage(manager);
                TrackingManager.trackKeep(manager);
                manager.handler.postDelayed(this, 60000L);
                break;
            }
            case 23:
                // InProgress refresh posted on every resume
                ((earn.reward.swing.update.Ui.InProgressSplitTaskActivity) target).loadTaskDetail();
                break;
            case 25:
                // Transactions swipe: spinner off
                ((app.wallet.TransactionsFragment) ((app.rewards.tasks.ApiResponseHandler) target).target).swipeRefresh.setRefreshing(false);
                break;
            case 26:
                // Wallet swipe: spinner off
                ((app.wallet.WalletFragment) ((app.rewards.tasks.ApiResponseHandler) target).target).swipeRefresh.setRefreshing(false);
                break;
            case 24:
                // ToDo swipe: spinner off
                ((earn.reward.swing.update.Ui.ToDoSplitTaskActivity) ((app.tasks.WrapperCallback) target).payload).refreshLayout.setRefreshing(false);
                break;
            case 27:
                // AppsFragment swipe: spinner off
                ((app.home.AppsFragment) ((app.rewards.tasks.ApiResponseHandler) target).target).swipeRefresh.setRefreshing(false);
                break;
            case 28:
                // HomeTasksFragment swipe: spinner off
                ((app.home.HomeTasksFragment) ((app.tasks2.ApiCallback) target).target).swipeRefreshLayout.setRefreshing(false);
                break;
            case 29:
                // TaskListFragment swipe: spinner off
                ((home.TaskListFragment) ((app.tasks2.ApiCallback) target).target).swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
