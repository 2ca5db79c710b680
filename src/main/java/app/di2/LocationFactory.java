package app.di2;

import location.LocationSource;

import app.permission.PermissionFlow;

/**
 * Supplies a PermissionFlow.ResultTracker that the module builds from a LocationSource.
 */
public final class LocationFactory implements Za.c_2 {
    private final Za.f_2 locationProvider;
    private final ServiceProvidersModule module;

    public LocationFactory(ServiceProvidersModule serviceProvidersModule, Za.f_2 provider) {
        this.module = serviceProvidersModule;
        this.locationProvider = provider;
    }

    @Override
    public PermissionFlow.ResultTracker get() {
        // Queries the provider on every call; the cast fails if another type comes back.
        return provide(this.module, (LocationSource) this.locationProvider.get());
    }

    public static LocationFactory create(ServiceProvidersModule serviceProvidersModule, Za.f_2 locationProvider) {
        return new LocationFactory(serviceProvidersModule, locationProvider);
    }

    public static PermissionFlow.ResultTracker provide(ServiceProvidersModule instance, LocationSource locationProvider) {
        // Passes the source to provideTrackingCallback and casts the result to ResultTracker.
        return (PermissionFlow.ResultTracker) Za.e_2.d(instance.provideTrackingCallback(locationProvider));
    }
}
