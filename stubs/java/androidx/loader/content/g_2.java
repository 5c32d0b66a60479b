// Stand-in for a job under the loader library's obfuscated name g_2 (merged; kind 5 = Crashlytics' background start-up with the current settings).
package androidx.loader.content;

import app.common.TaskRunner;
import app.state.Snapshot;
import java.util.concurrent.Callable;

public final class g_2 implements Callable {
    public final int kind;
    public final TaskRunner runner;
    public final Snapshot snapshot;

    public g_2(int kind, TaskRunner runner, Snapshot snapshot) {
        this.kind = kind;
        this.runner = runner;
        this.snapshot = snapshot;
    }

    @Override
    public Object call() {
        return runner.initialize(snapshot);
    }
}
