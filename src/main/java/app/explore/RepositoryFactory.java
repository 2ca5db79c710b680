package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import app.preferences.Settings;

public final class RepositoryFactory implements Provider {
    private final Provider2 delegate;

    public RepositoryFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static RepositoryFactory create(Provider2 provider2) {
        return new RepositoryFactory(provider2);
    }

    public static FlagClearAction newInstance(Settings settings) {
        return new FlagClearAction(settings);
    }

    /**
     * Creates a new FlagClearAction per call from the delegate's Settings; no caching.
     */
    @Override
    public FlagClearAction get() {
        return newInstance((Settings) this.delegate.get());
    }
}
