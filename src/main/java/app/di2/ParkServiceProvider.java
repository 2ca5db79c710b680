/*
 * Supplies a ParkListFormatter obtained from module.provideLocationProvider with the Context that
 * get() reads from contextProvider on each call.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.park.screen.ParkListFormatter;

public final class ParkServiceProvider implements Factory {

    private final AppModule module;
    private final Provider contextProvider;

    public ParkServiceProvider(AppModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ParkServiceProvider create(AppModule module, Provider contextProvider) {
        return new ParkServiceProvider(module, contextProvider);
    }

    public static ParkListFormatter provideParkService(AppModule module, Context context) {
        // checkNotNullFromProvides throws NullPointerException on a null module result; otherwise
        // its result is cast to ParkListFormatter.
        return (ParkListFormatter) Preconditions.checkNotNullFromProvides(module.provideLocationProvider(context));
    }

    @Override
    public ParkListFormatter get() {
        // Throws ClassCastException if contextProvider yields anything other than a Context.
        return provideParkService(module, (Context) contextProvider.get());
    }
}
