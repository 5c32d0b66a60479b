// Stand-in for Retrofit's CompletableFutureCallAdapterFactory callbacks (private there): mode 1 = BodyCallback (body, or
// HttpException when unsuccessful), other modes = ResponseCallback (the Response itself).
package va;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class h_2 implements Callback {
    public final int mode;
    public final Object adapter;
    public final i_2 future;

    public h_2(int mode, Object adapter, i_2 future) {
        this.mode = mode;
        this.adapter = adapter;
        this.future = future;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (mode != 1) {
            future.complete(response);
        } else if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        future.completeExceptionally(t);
    }
}
