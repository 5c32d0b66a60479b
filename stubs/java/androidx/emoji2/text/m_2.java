// Stand-in for a runnable under emoji2's obfuscated name m_2 (merged; kind 1 = Crashlytics' callTask: run a task-returning job on an executor and pass its outcome to a TaskCompletionSource).
package androidx.emoji2.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class m_2 implements Runnable {
    public final Callable job;
    public final Executor executor;
    public final TaskCompletionSource source;
    public final int kind;

    public m_2(Callable job, Executor executor, TaskCompletionSource source, int kind) {
        this.job = job;
        this.executor = executor;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ((Task<Object>) job.call()).addOnCompleteListener(executor, task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
