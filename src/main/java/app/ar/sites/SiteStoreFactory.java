/*
 * Supplies ParkFlagStore objects to Dagger: get takes a SiteStore from the provider and hands it
 * to newInstance, building a new ParkFlagStore on every call.
 */
package app.ar.sites;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SiteStoreFactory implements Factory {
    private final Provider<SiteStore> provider;

    public SiteStoreFactory(Provider<SiteStore> provider) {
        this.provider = provider;
    }
    public static SiteStoreFactory create(Provider provider) {
        return new SiteStoreFactory(provider);
    }
    /**
     * Static path for callers already holding a SiteStore.
     */
    public static ParkFlagStore newInstance(SiteStore siteStore) {
        return new ParkFlagStore(siteStore);
    }

    @Override
    public ParkFlagStore get() {
        return newInstance(this.provider.get());
    }
}
