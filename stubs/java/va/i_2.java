// Stand-in for Retrofit's CompletableFutureCallAdapterFactory.CallCancelCompletableFuture: cancelling the future cancels the call.
package va;

import java.util.concurrent.CompletableFuture;

public final class i_2 extends CompletableFuture {
    public final z_2 call;

    public i_2(z_2 call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
