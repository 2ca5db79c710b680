package app.di2;

import android.content.Context;

import app.park.screen.ParkListFormatter;

/**
 * Supplies a ParkListFormatter, which module.provideLocationProvider builds from a Context.
 */
public final class ParkServiceProvider implements Za.c_2 {

    private final AppModule module;
    private final Za.f_2 contextProvider;

    public ParkServiceProvider(AppModule module, Za.f_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ParkServiceProvider create(AppModule module, Za.f_2 contextProvider) {
        return new ParkServiceProvider(module, contextProvider);
    }

    public static ParkListFormatter provideParkService(AppModule module, Context context) {
        return (ParkListFormatter) Za.e_2.d(module.provideLocationProvider(context));
    }

    @Override
    public ParkListFormatter get() {
        // contextProvider is resolved on every call and must yield a Context, or the cast throws.
        return provideParkService(module, (Context) contextProvider.get());
    }
}
