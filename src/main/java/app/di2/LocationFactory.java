/*
 * Produces a PermissionFlow.ResultTracker by handing a LocationSource, obtained from the stored
 * provider on every get, to the module's provideTrackingCallback. The module is supplied once at
 * construction and reused for all calls.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import location.LocationSource;

import app.permission.PermissionFlow;

public final class LocationFactory implements Factory {
    private final Provider locationProvider;
    private final ServiceProvidersModule module;

    public LocationFactory(ServiceProvidersModule serviceProvidersModule, Provider provider) {
        this.module = serviceProvidersModule;
        this.locationProvider = provider;
    }

    @Override
    public PermissionFlow.ResultTracker get() {
        // A provider bound to something other than LocationSource fails at this cast with
        // ClassCastException.
        return provide(this.module, (LocationSource) this.locationProvider.get());
    }

    public static LocationFactory create(ServiceProvidersModule serviceProvidersModule, Provider locationProvider) {
        return new LocationFactory(serviceProvidersModule, locationProvider);
    }

    /**
     * Rejects a null tracker with NullPointerException via checkNotNullFromProvides.
     */
    public static PermissionFlow.ResultTracker provide(ServiceProvidersModule instance, LocationSource locationProvider) {
        // Passes the source to provideTrackingCallback.
        return Preconditions.checkNotNullFromProvides(instance.provideTrackingCallback(locationProvider));
    }
}
