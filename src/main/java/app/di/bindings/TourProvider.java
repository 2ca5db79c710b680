/*
 * Dagger factory that builds a new ParkTransitTracker on every get() from four tracking
 * collaborators: map, routes list, single stop and single route. Whatever the field names suggest,
 * the providers supply only these tracking types, and provideTour builds the tracker directly from
 * resolved values.
 */
package app.di.bindings;

import park.transit.ParkTransitMapTracking;
import park.transit.ParkTransitRouteTracking;
import park.transit.ParkTransitRoutesTracking;
import park.transit.ParkTransitStopTracking;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TourProvider implements Factory {

    private final Provider appProvider;

    private final Provider repositoryProvider;

    private final Provider tourListProvider;

    private final Provider settingsProvider;

    public TourProvider(Provider appProvider, Provider repositoryProvider, Provider tourListProvider, Provider settingsProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.tourListProvider = tourListProvider;
        this.settingsProvider = settingsProvider;
    }

    public static TourProvider create(Provider appProvider, Provider repositoryProvider, Provider tourListProvider, Provider settingsProvider) {
        return new TourProvider(appProvider, repositoryProvider, tourListProvider, settingsProvider);
    }

    public static ParkTransitTracker provideTour(ParkTransitMapTracking parkTransitMapTracking, ParkTransitRoutesTracking parkTransitRoutesTracking, ParkTransitStopTracking stopTransitPresenter, ParkTransitRouteTracking parkTransitRouteTracking) {
        return new ParkTransitTracker(parkTransitMapTracking, parkTransitRoutesTracking, stopTransitPresenter, parkTransitRouteTracking);
    }

    @Override
    public ParkTransitTracker get() {
        // The casts bind appProvider to ParkTransitMapTracking, repositoryProvider to
        // ParkTransitRoutesTracking, tourListProvider to ParkTransitStopTracking and
        // settingsProvider to ParkTransitRouteTracking. The tracker constructor takes the
        // routes-list tracking second and the single-route tracking last.
        return provideTour(
                (ParkTransitMapTracking) this.appProvider.get(),
                (ParkTransitRoutesTracking) this.repositoryProvider.get(),
                (ParkTransitStopTracking) this.tourListProvider.get(),
                (ParkTransitRouteTracking) this.settingsProvider.get());
    }
}
