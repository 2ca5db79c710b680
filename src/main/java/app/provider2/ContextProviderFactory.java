/*
 * Dagger factory that produces a ParkRoadClosuresDataSource from a Context. get() resolves the
 * single provider on each call, casts the value to Context and passes it to newInstance, so every
 * call constructs a new data source.
 */
package app.provider2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextProviderFactory implements Factory {

    private final Provider provider;

    public ContextProviderFactory(
            Provider provider
    ) {
        this.provider = provider;
    }

    @Override
    public ParkRoadClosuresDataSource get() {
        return newInstance((Context) provider.get());
    }

    public static ContextProviderFactory create(
            Provider provider
    ) {
        return new ContextProviderFactory(provider);
    }

    public static ParkRoadClosuresDataSource newInstance(Context context) {
        return new ParkRoadClosuresDataSource(context);
    }
}
