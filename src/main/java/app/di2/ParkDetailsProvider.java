/*
 * Supplies a ParkListProvider that module.provideDeviceInfo makes from the DeviceCapabilities read
 * from parkRepositoryProvider on each get().
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.park.screen.ParkListProvider;

import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities;

public final class ParkDetailsProvider implements Factory {

    private final AppModule module;
    /**
     * Despite its name, this provider must yield a DeviceCapabilities, per the cast in get().
     */
    private final Provider parkRepositoryProvider;

    public ParkDetailsProvider(AppModule module, Provider parkRepositoryProvider) {
        this.module = module;
        this.parkRepositoryProvider = parkRepositoryProvider;
    }

    public static ParkDetailsProvider create(AppModule module, Provider parkRepositoryProvider) {
        return new ParkDetailsProvider(module, parkRepositoryProvider);
    }

    public static ParkListProvider provideParkDetails(AppModule module, DeviceCapabilities deviceCapabilities) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null;
        // otherwise its result is cast to ParkListProvider.
        return (ParkListProvider) Preconditions.checkNotNullFromProvides(module.provideDeviceInfo(deviceCapabilities));
    }

    @Override
    public ParkListProvider get() {
        return provideParkDetails(module, (DeviceCapabilities) parkRepositoryProvider.get());
    }
}
