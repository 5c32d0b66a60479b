// Stand-in for a network fetcher's timeouts (ms).
package app.network;

public interface TimeoutPolicy {
    int getConnectTimeout();

    int getReadTimeout();
}
