/*
 * Provider that creates a new VersionStamper on each get, handing it the AppPreferences obtained
 * from the wrapped provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.preferences.AppPreferences;

public final class GatewayFactory implements Provider {
    private final Provider delegate;

    public GatewayFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static GatewayFactory create(Provider provider2) {
        return new GatewayFactory(provider2);
    }

    public static VersionStamper newInstance(AppPreferences appPreferences) {
        return new VersionStamper(appPreferences);
    }

    @Override
    public VersionStamper get() {
        // The preferences are fetched at get time, not at construction.
        return newInstance((AppPreferences) this.delegate.get());
    }
}
