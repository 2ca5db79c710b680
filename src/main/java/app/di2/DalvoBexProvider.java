/*
 * Supplies a ParkListFilter that module.provideDeviceSettings makes from a DeviceCapabilities,
 * which get() reads from parkRepositoryProvider. The static provideDalvoBex does the module call
 * and the null check, so it also works without a factory instance.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.park.screen.ParkListFilter;

import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities;

public final class DalvoBexProvider implements Factory {

    private final AppModule module;
    /**
     * Despite its name, this provider must yield a DeviceCapabilities, the type get() casts its
     * value to.
     */
    private final Provider parkRepositoryProvider;

    public DalvoBexProvider(AppModule module, Provider parkRepositoryProvider) {
        this.module = module;
        this.parkRepositoryProvider = parkRepositoryProvider;
    }

    public static DalvoBexProvider create(AppModule module, Provider parkRepositoryProvider) {
        return new DalvoBexProvider(module, parkRepositoryProvider);
    }

    public static ParkListFilter provideDalvoBex(AppModule module, DeviceCapabilities deviceCapabilities) {
        return (ParkListFilter) Preconditions.checkNotNullFromProvides(module.provideDeviceSettings(deviceCapabilities));
    }

    @Override
    public ParkListFilter get() {
        return provideDalvoBex(module, (DeviceCapabilities) parkRepositoryProvider.get());
    }
}
