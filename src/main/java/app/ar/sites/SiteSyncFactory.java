/*
 * Supplies CacheClearer objects to Dagger; each get call resolves a SiteStore from the provider
 * and wraps it in a new CacheClearer through newInstance.
 */
package app.ar.sites;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SiteSyncFactory implements Factory {
    /**
     * Queried on every get; this factory keeps no result of its own.
     */
    private final Provider<SiteStore> provider;

    public SiteSyncFactory(Provider<SiteStore> provider) {
        this.provider = provider;
    }
    public static SiteSyncFactory create(Provider provider) {
        return new SiteSyncFactory(provider);
    }
    public static CacheClearer newInstance(SiteStore siteStore) {
        return new CacheClearer(siteStore);
    }

    @Override
    public CacheClearer get() {
        return newInstance(this.provider.get());
    }
}
