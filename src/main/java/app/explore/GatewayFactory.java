package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import app.preferences.AppPreferences;

public final class GatewayFactory implements Provider {
    private final Provider2 delegate;

    public GatewayFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static GatewayFactory create(Provider2 provider2) {
        return new GatewayFactory(provider2);
    }

    public static VersionStamper newInstance(AppPreferences appPreferences) {
        return new VersionStamper(appPreferences);
    }

    /**
     * Creates a new VersionStamper per call from the delegate's AppPreferences; no instance is
     * kept.
     */
    @Override
    public VersionStamper get() {
        return newInstance((AppPreferences) this.delegate.get());
    }
}
