/*
 * Checks that DirectExecutor runs a task synchronously on the same thread that calls execute.
 */
package app.executor;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DirectExecutorTest {
    @Test
    public void runsOnTheCallersThread() {
        Thread[] ranOn = {null};
        DirectExecutor.instance.execute(() -> ranOn[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ranOn[0]);
    }
}
