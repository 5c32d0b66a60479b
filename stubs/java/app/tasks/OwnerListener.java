// Stand-in for Crashlytics' analytics-available handler (renamed): once the analytics provider is there, its logger replaces the fallback.
package app.tasks;

import app.cache.Cache;
import inject.Provider;
import inject.ProviderConsumer;

public final class OwnerListener implements ProviderConsumer {
    public final SessionHolder holder;

    public OwnerListener(SessionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handle(Provider provider) {
        Object logger = provider.get();
        if (logger instanceof Cache) {
            holder.cache = (Cache) logger;
        }
    }
}
