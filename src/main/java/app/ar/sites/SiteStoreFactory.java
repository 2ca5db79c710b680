package app.ar.sites;

import Za.c_2;
import Za.f_2;

public final class SiteStoreFactory implements c_2 {
    private final f_2<SiteStore> provider;

    public SiteStoreFactory(f_2<SiteStore> provider) {
        this.provider = provider;
    }
    public static SiteStoreFactory create(f_2 provider) {
        return new SiteStoreFactory(provider);
    }
    public static ParkFlagStore newInstance(SiteStore siteStore) {
        return new ParkFlagStore(siteStore);
    }

    @Override
    public ParkFlagStore get() {
        // Every call wraps the provider's current SiteStore in a new ParkFlagStore.
        return newInstance(this.provider.get());
    }
}
