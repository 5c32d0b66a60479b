// Stand-in for AndroidX concurrent-futures AbstractResolvableFuture: value set once, waiters released.
package app.futures;

public class BaseFuture {
    public static final AtomicHelper atomicHelper = new AtomicHelper();
    public volatile Object value;

    /**
     * Only threads waiting on the future's monitor are woken here; AndroidX's complete also runs
     * the registered listeners.
     */
    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class AtomicHelper {
        public boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) return false;
                future.value = update;
                return true;
            }
        }
    }
}
