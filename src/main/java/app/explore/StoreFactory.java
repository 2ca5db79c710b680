/*
 * Provider that builds a new CheckedFlagSingle on each get from the Settings returned by the
 * wrapped provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.preferences.Settings;

public final class StoreFactory implements Provider {
    private final Provider delegate;

    public StoreFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static StoreFactory create(Provider provider2) {
        return new StoreFactory(provider2);
    }

    public static CheckedFlagSingle newInstance(Settings settings) {
        return new CheckedFlagSingle(settings);
    }

    @Override
    public CheckedFlagSingle get() {
        // A non-Settings delegate value fails at this cast.
        return newInstance((Settings) this.delegate.get());
    }
}
