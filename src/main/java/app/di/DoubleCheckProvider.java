/*
 * Holds a Provider delegate that may not exist yet, marked by the shared PENDING sentinel, and
 * queues consumers that ask for it before it arrives. whenAvailable reads the volatile delegate
 * without locking and takes the lock only to chain a consumer onto handler. set swaps in the
 * delegate under the same lock and then hands it to the whole queued chain. get forwards to
 * whatever delegate is current.
 */
package app.di;

import callbacks.CallbackChain;
import chain.CallbackChainLink;
import inject.DispatcherProvider;
import inject.Provider;
import inject.ProviderConsumer;

public final class DoubleCheckProvider implements Provider, DispatcherProvider {
    public static final CallbackChain DEFAULT_HANDLER = new CallbackChain(16);
    // Marks a delegate that is not available yet.
    public static final PendingProvider PENDING = new PendingProvider(1);
    public ProviderConsumer handler;
    public volatile Provider delegate;

    public DoubleCheckProvider(CallbackChain callbackChain, Provider provider) {
        this.handler = callbackChain;
        this.delegate = provider;
    }

    @Override
    public final void whenAvailable(ProviderConsumer providerConsumer) {
        Provider provider2 = this.delegate;
        PendingProvider pending = PENDING;
        if (provider2 != pending) {
            providerConsumer.handle(provider2);
            return;
        }
        Provider provider;
        Provider available;
        synchronized (this) {
            provider = this.delegate;
            // Re-read under the lock because set may have run since the unlocked check; in that
            // case the consumer is served directly rather than added to a chain that was already
            // drained.
            if (provider != pending) {
                available = provider;
            } else {
                ProviderConsumer previous = this.handler;
                this.handler = new CallbackChainLink(2, previous, providerConsumer);
                available = null;
            }
        }
        if (available != null) {
            // Runs after leaving the lock, so the consumer's code never executes while this object
            // is held.
            providerConsumer.handle(provider);
        }
    }

    /** Sets the delegate and hands it to every consumer queued while it was pending. */
    public final void set(Provider provider) {
        ProviderConsumer waiting;
        synchronized (this) {
            waiting = this.handler;
            this.handler = null;
            this.delegate = provider;
        }
        // Runs outside the lock. Consumers queued before the swap receive the provider here. Any
        // whenAvailable call after the swap sees the new delegate and never joins this chain.
        waiting.handle(provider);
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
