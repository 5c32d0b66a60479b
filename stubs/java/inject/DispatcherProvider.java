// Stand-in for Firebase components' Deferred (renamed; app.inject and app.deferred name it too): hands a provider to a consumer once it is available.
package inject;

public interface DispatcherProvider {
    void whenAvailable(ProviderConsumer consumer);
}
