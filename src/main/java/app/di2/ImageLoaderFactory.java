/*
 * Produces a DistanceFormatter by passing a MeasurementSystemResolver, pulled from the stored
 * provider on each get, to the module's provideUnitConverter. ProviderDataFactory in this package
 * yields that resolver type from the same module class.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.format3.DistanceFormatter;
import app.format3.MeasurementSystemResolver;

public final class ImageLoaderFactory implements Factory {
    private final Provider loaderProvider;
    private final ServiceProvidersModule module;

    public ImageLoaderFactory(ServiceProvidersModule serviceProvidersModule, Provider provider) {
        this.module = serviceProvidersModule;
        this.loaderProvider = provider;
    }

    @Override
    public DistanceFormatter get() {
        // The cast turns a provider bound to another type into a ClassCastException at this point.
        return provide(this.module, (MeasurementSystemResolver) this.loaderProvider.get());
    }

    public static ImageLoaderFactory create(ServiceProvidersModule serviceProvidersModule, Provider loaderProvider) {
        return new ImageLoaderFactory(serviceProvidersModule, loaderProvider);
    }

    /**
     * A null formatter from the module raises NullPointerException instead of being returned.
     */
    public static DistanceFormatter provide(ServiceProvidersModule instance, MeasurementSystemResolver loaderProvider) {
        // Passes the resolver to provideUnitConverter.
        return Preconditions.checkNotNullFromProvides(instance.provideUnitConverter(loaderProvider));
    }
}
