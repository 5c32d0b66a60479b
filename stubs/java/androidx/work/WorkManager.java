// Stand-in for WorkManager: runs each enqueued request's worker on a main-looper Handler once its
// initial delay has passed; cancelling by tag drops requests that have not run yet.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WorkManager {
    private static WorkManager instance;
    private final Context context;
    private final Handler handler;
    private final Map<WorkRequest, Runnable> pending = new HashMap<>();

    private WorkManager(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) instance = new WorkManager(context.getApplicationContext());
        return instance;
    }

    public synchronized void enqueue(List<? extends WorkRequest> requests) {
        for (WorkRequest request : requests) {
            Runnable run = () -> {
                synchronized (this) {
                    if (pending.remove(request) == null) return;
                }
                try {
                    Constructor<? extends Worker> c = request.workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class);
                    c.setAccessible(true);
                    // doWork runs on the main looper and its Result is dropped; AndroidX runs a
                    // Worker on a background executor.
                    c.newInstance(context, new WorkerParameters(request.inputData, request.tags)).doWork();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot run " + request.workerClass.getName(), e);
                }
            };
            // Requests live only in memory; AndroidX stores them so they survive process restarts.
            pending.put(request, run);
            handler.postDelayed(run, Math.max(0, request.delayMillis));
        }
    }

    public synchronized void cancelAllWorkByTag(String tag) {
        pending.entrySet().removeIf(e -> {
            if (!e.getKey().tags.contains(tag)) return false;
            handler.removeCallbacks(e.getValue());
            return true;
        });
    }
}
