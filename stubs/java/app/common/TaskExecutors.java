// Stand-in for Crashlytics' shared executors (renamed).
package app.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final ExecutorService defaultService = Executors.newCachedThreadPool();
}
