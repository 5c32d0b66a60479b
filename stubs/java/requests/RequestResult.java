// Stand-in for Volley: Response, a parsed answer or the error that replaced it.
package requests;

import network.RequestError;

public class RequestResult {
    public final Object result;
    public final RequestError error;

    public RequestResult(Object result) {
        this.result = result;
        this.error = null;
    }

    public RequestResult(RequestError error) {
        this.result = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
