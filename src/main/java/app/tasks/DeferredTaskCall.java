/*
 * A Callable that, when its flag is set, hands a job built from the runner and snapshot to the
 * runner's own executor and returns null without waiting for that job to finish.
 */
package app.tasks;

import androidx.emoji2.text.m_2;
import androidx.loader.content.g_2;

import app.common.TaskExecutors;
import app.common.TaskRunner;
import app.state.Snapshot;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DeferredTaskCall implements Callable {
    public final boolean completed;
    public final Snapshot snapshot;
    public final TaskRunner task;

    public DeferredTaskCall(boolean completed, TaskRunner runner, Snapshot snapshot) {
        this.completed = completed;
        this.task = runner;
        this.snapshot = snapshot;
    }

    @Override
    public final Object call() {
        // When the flag is false nothing is scheduled; call returns null in both branches.
        if (!this.completed) {
            return null;
        }
        TaskRunner runner = this.task;
        Snapshot current = this.snapshot;
        g_2 job = new g_2(5, runner, current);
        ExecutorService service = TaskExecutors.defaultService;
        TaskCompletionSource source = new TaskCompletionSource<>();
        Executor executor = runner.executor;
        // The job runs asynchronously on the runner's executor along with the completion source,
        // and reading the source's task here does not block.
        executor.execute(new m_2(job, executor, source, 1));
        source.getTask();
        return null;
    }
}
