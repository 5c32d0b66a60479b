// Stand-in for AndroidX concurrent-futures AbstractResolvableFuture.Failure.
package app.futures;

public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
