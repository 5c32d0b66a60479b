// Stand-in for Firebase components' empty provider (renamed, merged): kind 1 = no value yet, get() gives null.
package app.di;

import inject.Provider;

public final class PendingProvider implements Provider {
    public final int kind;

    public PendingProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
