/*
 * Provider that builds a new FlagResetAction on each get, passing the Settings fetched from the
 * wrapped provider at that moment.
 */
package app.explore;


import dagger.internal.Provider;
import app.preferences.Settings;

public final class ConfigFactory implements Provider {
    private final Provider delegate;

    public ConfigFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static ConfigFactory create(Provider provider2) {
        return new ConfigFactory(provider2);
    }

    public static FlagResetAction newInstance(Settings settings) {
        return new FlagResetAction(settings);
    }

    @Override
    public FlagResetAction get() {
        // The raw delegate result is cast, so a non-Settings value fails here.
        return newInstance((Settings) this.delegate.get());
    }
}
