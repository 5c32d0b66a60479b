// Stand-in for WorkManager: a work request (worker class, delay, tags, input).
package androidx.work;

import java.util.Set;

public abstract class WorkRequest {
    final Class<? extends Worker> workerClass;
    final long delayMillis;
    final Set<String> tags;
    final Data inputData;

    WorkRequest(Class<? extends Worker> workerClass, long delayMillis, Set<String> tags, Data inputData) {
        this.workerClass = workerClass;
        this.delayMillis = delayMillis;
        this.tags = tags;
        this.inputData = inputData;
    }
}
