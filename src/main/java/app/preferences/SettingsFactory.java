/*
 * Dagger factory that builds AppPreferences from a Context. get() asks the typed Context provider
 * and passes the result to provideSettings, which constructs a new instance on each call. Because
 * the provider and factory are generic, no casts are needed here, unlike the untyped factories.
 */
package app.preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class SettingsFactory implements Factory<AppPreferences> {
    private final Provider<Context> contextProvider;

    public SettingsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SettingsFactory create(Provider<Context> contextProvider) {
        return new SettingsFactory(contextProvider);
    }

    public static AppPreferences provideSettings(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public AppPreferences get() {
        return provideSettings(contextProvider.get());
    }
}
