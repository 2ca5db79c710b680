/*
 * Provider that builds a new ShowFlagSingle on each get from the Settings returned by the wrapped
 * provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.preferences.Settings;

public final class DetailFactory implements Provider {
    private final Provider delegate;

    public DetailFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static DetailFactory create(Provider provider2) {
        return new DetailFactory(provider2);
    }

    public static ShowFlagSingle newInstance(Settings settings) {
        return new ShowFlagSingle(settings);
    }

    @Override
    public ShowFlagSingle get() {
        // The cast fails with ClassCastException if the delegate yields anything but Settings.
        return newInstance((Settings) this.delegate.get());
    }
}
