// Stand-in for Volley: DefaultRetryPolicy; the argument is the number of retries after a timeout.
package network;

public class RetryPolicy {
    public final int timeoutMs = 10000;
    public final int maxRetries;

    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
