/*
 * Yields a MeasurementSystemResolver straight from the module's provideMeasurementSystem; it
 * depends on no provider, only the module given at construction.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.format3.MeasurementSystemResolver;

public final class ProviderDataFactory implements Factory {
    private final ServiceProvidersModule module;

    public ProviderDataFactory(ServiceProvidersModule serviceProvidersModule) {
        this.module = serviceProvidersModule;
    }

    @Override
    public MeasurementSystemResolver get() {
        return provide(this.module);
    }

    public static ProviderDataFactory create(ServiceProvidersModule serviceProvidersModule) {
        return new ProviderDataFactory(serviceProvidersModule);
    }

    public static MeasurementSystemResolver provide(ServiceProvidersModule instance) {
        // Each get calls the module again; a null result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMeasurementSystem());
    }
}
