package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import app.preferences.Settings;

public final class SessionFactory implements Provider {
    private final Provider2 delegate;

    public SessionFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static SessionFactory create(Provider2 provider2) {
        return new SessionFactory(provider2);
    }

    public static FlagDisableAction newInstance(Settings settings) {
        return new FlagDisableAction(settings);
    }

    /**
     * Creates a new FlagDisableAction per call from the delegate's Settings; no caching.
     */
    @Override
    public FlagDisableAction get() {
        return newInstance((Settings) this.delegate.get());
    }
}
