/*
 * Runs each submitted task immediately on the caller's thread, through one shared instance.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
	
	public static final DirectExecutor instance = new DirectExecutor();
	
    @Override
    public final void execute(final Runnable runnable) {
    	// Exceptions thrown by the task reach the caller of execute directly.
    	runnable.run();
    }
   
}
