package app.ar.sites;

import Za.c_2;
import Za.f_2;

public final class SiteSyncFactory implements c_2 {
    private final f_2<SiteStore> provider;

    public SiteSyncFactory(f_2<SiteStore> provider) {
        this.provider = provider;
    }
    public static SiteSyncFactory create(f_2 provider) {
        return new SiteSyncFactory(provider);
    }
    public static CacheClearer newInstance(SiteStore siteStore) {
        return new CacheClearer(siteStore);
    }

    @Override
    public CacheClearer get() {
        // Builds a new CacheClearer around the SiteStore the provider returns at call time.
        return newInstance(this.provider.get());
    }
}
