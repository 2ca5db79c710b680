/*
 * Each get() reads a Context from contextProvider and passes it to the static
 * provideParkRepository. That method calls the module and throws NullPointerException if the
 * module returns null. DeviceCapabilities is also the type that ParkDetailsProvider and
 * DalvoBexProvider cast their input provider's value to.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities;

/**
 * Supplies the DeviceCapabilities that module.provideDeviceConfigurationProvider builds from a Context.
 */
public final class ParkRepositoryProvider implements Factory {

    private final AppModule module;
    private final Provider contextProvider;

    public ParkRepositoryProvider(AppModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ParkRepositoryProvider create(AppModule module,
                                            Provider contextProvider) {
        return new ParkRepositoryProvider(module, contextProvider);
    }

    public static DeviceCapabilities provideParkRepository(AppModule module,
                                            Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceConfigurationProvider(context));
    }

    @Override
    public DeviceCapabilities get() {
        // Nothing is cached here: each get() calls module.provideDeviceConfigurationProvider again
        // with the Context that is current at that moment.
        return provideParkRepository(module, (Context) contextProvider.get());
    }
}
