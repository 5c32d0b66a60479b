// Stand-in for Firebase Crashlytics CrashlyticsController: its background worker.
package reporting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashController {
    public final Worker worker = new Worker();

    public static class Worker {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();

        public Task submit(Callable callable) {
            TaskCompletionSource source = new TaskCompletionSource();
            executor.execute(() -> {
                try {
                    source.setResult(callable.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            });
            return source.getTask();
        }
    }
}
