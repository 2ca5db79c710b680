package app.ar.sites;

import Za.c_2;
import Za.f_2;

public final class SiteSearchFactory implements c_2 {
    private final f_2<SiteStore> provider;

    public SiteSearchFactory(f_2<SiteStore> provider) {
        this.provider = provider;
    }
    public static SiteSearchFactory create(f_2 provider) {
        return new SiteSearchFactory(provider);
    }
    public static ParkDataSource2 newInstance(SiteStore siteStore) {
        return new ParkDataSource2(siteStore);
    }

    @Override
    public ParkDataSource2 get() {
        // Each call wraps the provider's current SiteStore in a new ParkDataSource2.
        return newInstance(this.provider.get());
    }
}
