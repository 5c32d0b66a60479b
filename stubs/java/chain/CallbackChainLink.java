// Stand-in for Firebase components' chained deferred handler (renamed, merged): kind 2 = the earlier handler, then the new one.
package chain;

import inject.Provider;
import inject.ProviderConsumer;

public final class CallbackChainLink implements ProviderConsumer {
    public final int kind;
    public final ProviderConsumer previous;
    public final ProviderConsumer next;

    public CallbackChainLink(int kind, ProviderConsumer previous, ProviderConsumer next) {
        this.kind = kind;
        this.previous = previous;
        this.next = next;
    }

    @Override
    public void handle(Provider provider) {
        previous.handle(provider);
        next.handle(provider);
    }
}
