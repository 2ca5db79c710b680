/*
 * A Dagger-style factory that builds a PreferenceVisibilityStore from the Settings returned by its
 * injected provider.
 */
package app.cache.factory;

import app.preferences.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheFactory implements Factory {

    private final Provider provider;

    public CacheFactory(Provider provider) {
        this.provider = provider;
    }

    public static CacheFactory create(Provider provider) {
        return new CacheFactory(provider);
    }

    public static PreferenceVisibilityStore newCache(Settings settings) {
        return new PreferenceVisibilityStore(settings);
    }

    @Override
    public PreferenceVisibilityStore get() {
        // Builds a new store on every call; the provider's result is cast to Settings, so a
        // provider of any other type fails with ClassCastException.
        return newCache((Settings) this.provider.get());
    }
}
