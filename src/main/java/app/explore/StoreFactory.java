package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import app.preferences.Settings;

public final class StoreFactory implements Provider {
    private final Provider2 delegate;

    public StoreFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static StoreFactory create(Provider2 provider2) {
        return new StoreFactory(provider2);
    }

    public static CheckedFlagSingle newInstance(Settings settings) {
        return new CheckedFlagSingle(settings);
    }

    /**
     * Creates a new CheckedFlagSingle per call from the delegate's Settings; no caching.
     */
    @Override
    public CheckedFlagSingle get() {
        return newInstance((Settings) this.delegate.get());
    }
}
