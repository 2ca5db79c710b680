/*
 * Builds a new ParkSafetyNotifier on every get() call from the Context that the stored provider
 * supplies.
 */
package app.safety2;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class StoreFactory implements Factory {

    private final Provider context;

    public StoreFactory(Provider context) {
        this.context = context;
    }

    public static StoreFactory create(Provider context) {
        return new StoreFactory(context);
    }

    public static ParkSafetyNotifier newInstance(Context context) {
        return new ParkSafetyNotifier(context);
    }

    @Override
    public ParkSafetyNotifier get() {
        return newInstance((Context) context.get());
    }
}
