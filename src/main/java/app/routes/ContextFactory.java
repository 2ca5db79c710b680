/*
 * Supplies WeatherLocalDataStore objects to Dagger: get resolves an Android Context from the
 * provider and passes it to newInstance, so each get call builds a new store.
 */
package app.routes;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextFactory implements Factory {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider contextProvider) {
        return new ContextFactory(contextProvider);
    }

    /**
     * Static path for callers already holding a Context.
     */
    public static WeatherLocalDataStore newInstance(Context context) {
        return new WeatherLocalDataStore(context);
    }

    @Override
    public WeatherLocalDataStore get() {
        return newInstance(this.contextProvider.get());
    }
}
