package app.di2;

import app.park.screen.ParkListFilter;

import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities;

/**
 * Supplies a ParkListFilter through module.provideDeviceSettings; it takes the same
 * DeviceCapabilities input as ParkDetailsProvider.
 */
public final class DalvoBexProvider implements Za.c_2 {

    private final AppModule module;
    private final Za.f_2 parkRepositoryProvider;

    public DalvoBexProvider(AppModule module, Za.f_2 parkRepositoryProvider) {
        this.module = module;
        this.parkRepositoryProvider = parkRepositoryProvider;
    }

    public static DalvoBexProvider create(AppModule module, Za.f_2 parkRepositoryProvider) {
        return new DalvoBexProvider(module, parkRepositoryProvider);
    }

    public static ParkListFilter provideDalvoBex(AppModule module, DeviceCapabilities deviceCapabilities) {
        return (ParkListFilter) Za.e_2.d(module.provideDeviceSettings(deviceCapabilities));
    }

    @Override
    public ParkListFilter get() {
        // The DeviceCapabilities is fetched on every get(), so each result uses whatever that
        // supplier returns at the time.
        return provideDalvoBex(module, (DeviceCapabilities) parkRepositoryProvider.get());
    }
}
