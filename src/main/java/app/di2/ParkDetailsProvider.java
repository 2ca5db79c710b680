package app.di2;

import app.park.screen.ParkListProvider;

import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities;

/**
 * Supplies a ParkListProvider that module.provideDeviceInfo builds from a DeviceCapabilities.
 */
public final class ParkDetailsProvider implements Za.c_2 {

    private final AppModule module;
    private final Za.f_2 parkRepositoryProvider;

    public ParkDetailsProvider(AppModule module, Za.f_2 parkRepositoryProvider) {
        this.module = module;
        this.parkRepositoryProvider = parkRepositoryProvider;
    }

    public static ParkDetailsProvider create(AppModule module, Za.f_2 parkRepositoryProvider) {
        return new ParkDetailsProvider(module, parkRepositoryProvider);
    }

    public static ParkListProvider provideParkDetails(AppModule module, DeviceCapabilities deviceCapabilities) {
        return (ParkListProvider) Za.e_2.d(module.provideDeviceInfo(deviceCapabilities));
    }

    @Override
    public ParkListProvider get() {
        // parkRepositoryProvider must yield a DeviceCapabilities, the type ParkRepositoryProvider
        // supplies; it is read on each get().
        return provideParkDetails(module, (DeviceCapabilities) parkRepositoryProvider.get());
    }
}
