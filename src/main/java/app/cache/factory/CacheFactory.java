package app.cache.factory;

import app.preferences.Settings;

import inject.Provider;
import inject.Provider2;

/**
 * Each get() builds a new PreferenceVisibilityStore from the Settings the provider returns.
 * Nothing is cached in this class.
 */
public final class CacheFactory implements Provider {

    private final Provider2 provider;

    public CacheFactory(Provider2 provider) {
        this.provider = provider;
    }

    public static CacheFactory create(Provider2 provider) {
        return new CacheFactory(provider);
    }

    public static PreferenceVisibilityStore newCache(Settings settings) {
        return new PreferenceVisibilityStore(settings);
    }

    @Override
    public PreferenceVisibilityStore get() {
        return newCache((Settings) this.provider.get());
    }
}
