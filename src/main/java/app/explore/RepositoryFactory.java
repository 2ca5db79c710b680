/*
 * Provider that builds a new FlagClearAction on each get from the Settings returned by the wrapped
 * provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.preferences.Settings;

public final class RepositoryFactory implements Provider {
    private final Provider delegate;

    public RepositoryFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static RepositoryFactory create(Provider provider2) {
        return new RepositoryFactory(provider2);
    }

    public static FlagClearAction newInstance(Settings settings) {
        return new FlagClearAction(settings);
    }

    @Override
    public FlagClearAction get() {
        // Settings are fetched per call, never stored in this factory.
        return newInstance((Settings) this.delegate.get());
    }
}
