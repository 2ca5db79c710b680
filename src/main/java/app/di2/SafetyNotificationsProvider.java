/*
 * get() reads a LocationSource, an IxroTroLookup and a GeofenceAlarmScheduler from the three
 * providers and passes them, with the stored module, to the static provideSafetyNotifications.
 * That method hands them to module.provideCurrentParkProvider in the same order and throws
 * NullPointerException if the module returns null. Each get() calls every provider and the module
 * again.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.park4.ParkLocationSource;

import app.providers2.LocationSource;

import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;

import ixrotro.IxroTroLookup;

/**
 * Supplies a ParkLocationSource that module.provideCurrentParkProvider builds from three
 * dependencies.
 */
public final class SafetyNotificationsProvider implements Factory {

    private final AppModule module;
    /**
     * Must yield a LocationSource, the type get() casts its value to.
     */
    private final Provider locationProvider;
    private final Provider notifierProvider;
    private final Provider settingsProvider;

    /**
     * Arguments are stored unchecked. Their order matters because all three share the raw Provider
     * type.
     */
    public SafetyNotificationsProvider(AppModule module, Provider locationProvider, Provider notifierProvider, Provider settingsProvider) {
        this.module = module;
        this.locationProvider = locationProvider;
        this.notifierProvider = notifierProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SafetyNotificationsProvider create(AppModule module, Provider locationProvider, Provider notifierProvider, Provider settingsProvider) {
        return new SafetyNotificationsProvider(module, locationProvider, notifierProvider, settingsProvider);
    }

    /**
     * Static, so callers that already hold the resolved objects can skip the providers.
     */
    public static ParkLocationSource provideSafetyNotifications(AppModule module, LocationSource locationSource, IxroTroLookup ixroTroLookup, GeofenceAlarmScheduler geofenceAlarmScheduler) {
        return Preconditions.checkNotNullFromProvides(
                module.provideCurrentParkProvider(locationSource, ixroTroLookup, geofenceAlarmScheduler));
    }

    @Override
    public ParkLocationSource get() {
        // Go by type, not field name: notifierProvider must yield a IxroTroLookup and
        // settingsProvider a GeofenceAlarmScheduler; a swap compiles but throws ClassCastException
        // here.
        return provideSafetyNotifications(module, (LocationSource) locationProvider.get(), (IxroTroLookup) notifierProvider.get(), (GeofenceAlarmScheduler) settingsProvider.get());
    }
}
