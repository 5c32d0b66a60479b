// Stand-in for Retrofit's CompletableFutureCallAdapterFactory.CallCancelCompletableFuture (private there): cancelling the future cancels the call.
package va;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class i_2 extends CompletableFuture {
    public final Call call;

    public i_2(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
