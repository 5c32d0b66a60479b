// Stand-in for Volley ExecutorDelivery.ResponseDeliveryRunnable: hands the result to the request, then runs the follow-up.
package delivery;

import requests.QueuedRequest;
import requests.RequestResult;

public class DeliveryRunnable implements Runnable {
    public final QueuedRequest request;
    public final RequestResult response;
    public final Runnable runnable;

    public DeliveryRunnable(QueuedRequest request, RequestResult response, Runnable runnable, int kind, int unused) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        request.deliver(response);
        if (runnable != null) runnable.run();
    }
}
