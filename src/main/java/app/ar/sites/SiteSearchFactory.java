/*
 * Supplies ParkDataSource2 objects to Dagger: get resolves a SiteStore from the provider and
 * passes it to newInstance, so each call builds a new data source.
 */
package app.ar.sites;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SiteSearchFactory implements Factory {
    private final Provider<SiteStore> provider;

    public SiteSearchFactory(Provider<SiteStore> provider) {
        this.provider = provider;
    }
    /**
     * The untyped provider must yield SiteStore objects.
     */
    public static SiteSearchFactory create(Provider provider) {
        return new SiteSearchFactory(provider);
    }
    public static ParkDataSource2 newInstance(SiteStore siteStore) {
        return new ParkDataSource2(siteStore);
    }

    @Override
    public ParkDataSource2 get() {
        return newInstance(this.provider.get());
    }
}
