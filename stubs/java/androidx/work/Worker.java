// Stand-in for WorkManager: Worker, whose doWork WorkManager runs once the request's delay has passed.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context appContext;
    private final WorkerParameters params;

    public Worker(Context context, WorkerParameters params) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public abstract Result doWork();

    /**
     * Lacks retry() and output data, both offered by the AndroidX Result.
     */
    public static class Result {
        private final boolean success;

        private Result(boolean success) {
            this.success = success;
        }

        public static Result success() {
            return new Result(true);
        }

        public static Result failure() {
            return new Result(false);
        }
    }
}
