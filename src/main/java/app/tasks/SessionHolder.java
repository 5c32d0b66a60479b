/*
 * Holds a session's replaceable store and cache, which start as a default store and a fallback
 * cache, plus an entry list; the volatile fields make a later reassignment visible to other
 * threads.
 */
package app.tasks;

import java.util.ArrayList;

import app.cache.Cache;
import app.di.DoubleCheckProvider;
import app.fallback.FallbackCache;
import inject.DispatcherProvider;
import app.store.DefaultStore;
import app.store.Store;

public final class SessionHolder {
    public volatile Cache cache;
    public volatile Store store;
    public final ArrayList entries;

    public SessionHolder(DispatcherProvider dispatcherProvider) {
        DefaultStore defaultStore = new DefaultStore();
        FallbackCache fallbackCache = new FallbackCache();
        this.store = defaultStore;
        this.entries = new ArrayList();
        this.cache = fallbackCache;
        // Registration with the provider comes last, so a listener that receives this instance
        // sees every field already initialized.
        OwnerListener ownerListener = new OwnerListener(this);
        ((DoubleCheckProvider) dispatcherProvider).whenAvailable(ownerListener);
    }
}
