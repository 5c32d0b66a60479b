// Stand-in for Crashlytics Utils.awaitEvenIfOnMainThread: waits up to 3 s for the task.
package reporting;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeoutException;

public class TaskAwaiter {
    public static Object await(Task task) throws Exception {
        long end = System.currentTimeMillis() + 3000;
        while (!task.isComplete()) {
            if (System.currentTimeMillis() > end) throw new TimeoutException();
            Thread.sleep(10);
        }
        if (task.getException() != null) throw task.getException();
        return task.getResult();
    }
}
