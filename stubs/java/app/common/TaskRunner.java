// Stand-in for Crashlytics' core (renamed): its background executor and the background part of start-up.
package app.common;

import app.state.Snapshot;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    /** The background start-up with the given settings; this stand-in has no crash reports to send. */
    public Task initialize(Snapshot settings) {
        return Tasks.forResult(null);
    }
}
