package app.di;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import inject.Provider;

/**
 * Collects the values of several providers into one set, built once on the first get() and
 * read-only to callers.
 */
public final class SetProvider implements Provider {
    public volatile Set values = null;
    public volatile Set providers = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public SetProvider(Collection collection) {
        this.providers.addAll(collection);
    }

    /**
     * Needs values to be assigned first. It clears providers afterwards, so each provider's get()
     * runs once.
     */
    public final synchronized void populate() {
        for (Provider provider : (Set<Provider>) this.providers) {
            this.values.add(provider.get());
        }
        this.providers = null;
    }

    @Override
    public final Object get() {
        // Lazy setup with a second null check under the lock, so only one thread builds the set;
        // providers stays set until populate() ends, so no thread returns a half-built set.
        if (this.providers != null) {
            synchronized (this) {
                if (this.values == null) {
                    this.values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    populate();
                }
            }
        }
        return Collections.unmodifiableSet(this.values);
    }
}
