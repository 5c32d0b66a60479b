// Stand-in for Firebase components' deferred handlers (renamed, merged): kind 16 = the no-op handler.
package callbacks;

import inject.Provider;
import inject.ProviderConsumer;

public final class CallbackChain implements ProviderConsumer {
    public final int kind;

    public CallbackChain(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(Provider provider) {
    }
}
