// Stand-in for Firebase components' Deferred.DeferredHandler (renamed): called with a provider once it is available.
package inject;

public interface ProviderConsumer {
    void handle(Provider provider);
}
