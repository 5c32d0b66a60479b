// Stand-in for WorkManager: WorkerParameters (the input data and tags of the run).
package androidx.work;

import java.util.Set;

public final class WorkerParameters {
    final Data inputData;
    final Set<String> tags;

    WorkerParameters(Data inputData, Set<String> tags) {
        this.inputData = inputData;
        this.tags = tags;
    }
}
