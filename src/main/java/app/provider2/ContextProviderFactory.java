package app.provider2;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Despite its name, this factory produces a new ParkRoadClosuresDataSource on every get() call.
 */
public final class ContextProviderFactory implements c_2 {

    private final f_2 provider;

    public ContextProviderFactory(
            f_2 provider
    ) {
        this.provider = provider;
    }

    @Override
    public ParkRoadClosuresDataSource get() {
        // The provided value must be a Context, or the cast throws ClassCastException.
        return newInstance((Context) provider.get());
    }

    public static ContextProviderFactory create(
            f_2 provider
    ) {
        return new ContextProviderFactory(provider);
    }

    public static ParkRoadClosuresDataSource newInstance(Context context) {
        return new ParkRoadClosuresDataSource(context);
    }
}
