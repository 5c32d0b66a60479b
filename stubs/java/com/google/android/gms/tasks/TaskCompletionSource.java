// Stand-in for Play services Tasks: TaskCompletionSource, the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(CancellationToken token) {
        token.listeners.add(() -> task.finish(null, null, true));
    }

    public Task<TResult> getTask() { return task; }
    /**
     * Throws a plain IllegalStateException, where Play services throws its subclass
     * DuplicateTaskCompletionException.
     */
    public void setResult(TResult r) { if (!trySetResult(r)) throw new IllegalStateException("Task is already complete"); }
    public boolean trySetResult(TResult r) { return task.finish(r, null, false); }
    public void setException(Exception e) { if (!trySetException(e)) throw new IllegalStateException("Task is already complete"); }
    public boolean trySetException(Exception e) { return task.finish(null, e, false); }
}
