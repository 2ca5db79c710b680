package app.routes;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ContextFactory implements c_2 {
    private final f_2<Context> contextProvider;

    public ContextFactory(f_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(f_2 contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static WeatherLocalDataStore newInstance(Context context) {
        return new WeatherLocalDataStore(context);
    }

    @Override
    public WeatherLocalDataStore get() {
        // The Context is fetched from the provider on every call, and a new WeatherLocalDataStore
        // is returned each time.
        return newInstance(this.contextProvider.get());
    }
}
