/*
 * Provider that creates a new EnabledFlagSingle on each get from the Settings supplied by the
 * wrapped provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.preferences.Settings;

public final class SettingsFactory implements Provider {
    private final Provider delegate;

    public SettingsFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static SettingsFactory create(Provider provider2) {
        return new SettingsFactory(provider2);
    }

    public static EnabledFlagSingle newInstance(Settings settings) {
        return new EnabledFlagSingle(settings);
    }

    @Override
    public EnabledFlagSingle get() {
        // Nothing is cached; each call yields a new instance.
        return newInstance((Settings) this.delegate.get());
    }
}
