package app.preferences;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Each get() call builds a new AppPreferences, and nothing here caches it.
 */
public final class SettingsFactory implements c_2 {
    private final f_2 contextProvider;

    public SettingsFactory(f_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SettingsFactory create(f_2 contextProvider) {
        return new SettingsFactory(contextProvider);
    }

    /**
     * Static, so code that holds a Context can build preferences without a factory.
     */
    public static AppPreferences provideSettings(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public AppPreferences get() {
        return provideSettings((Context) contextProvider.get());
    }
}
