package app.safety2;

import android.content.Context;

import Za.c_2;

import Za.f_2;

public final class StoreFactory implements c_2 {

    private final f_2 context;

    public StoreFactory(f_2 context) {
        this.context = context;
    }

    public static StoreFactory create(f_2 context) {
        return new StoreFactory(context);
    }

    /**
     * Builds a new notifier on every call; nothing is cached.
     */
    public static ParkSafetyNotifier newInstance(Context context) {
        return new ParkSafetyNotifier(context);
    }

    @Override
    public ParkSafetyNotifier get() {
        return newInstance((Context) context.get());
    }
}
