// Stand-in for Volley: the delivery side of Request (network.Request extends it): its lock, the delivered flag,
// the debug marker log and the hand-over of a parsed answer or error on the main looper.
package requests;

public abstract class QueuedRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;

    /** Volley's debug event log; kept for its callers, records nothing. */
    public void addMarker(String tag) {
    }

    public abstract void deliverResponse(Object response);

    public abstract void deliverError(network.RequestError error);

    public abstract void finish(String tag);

    public void deliver(RequestResult response) {
        if (response.isSuccess()) {
            deliverResponse(response.result);
        } else {
            deliverError(response.error);
        }
        finish("done");
    }
}
