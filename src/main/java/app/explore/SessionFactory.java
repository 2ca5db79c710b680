/*
 * Provider that makes a new FlagDisableAction on each get, handing it the Settings obtained from
 * the wrapped provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.preferences.Settings;

public final class SessionFactory implements Provider {
    private final Provider delegate;

    public SessionFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static SessionFactory create(Provider provider2) {
        return new SessionFactory(provider2);
    }

    public static FlagDisableAction newInstance(Settings settings) {
        return new FlagDisableAction(settings);
    }

    @Override
    public FlagDisableAction get() {
        // A wrong delegate type fails at this cast.
        return newInstance((Settings) this.delegate.get());
    }
}
