package app.di.bindings;

import park.transit.ParkTransitMapTracking;
import park.transit.ParkTransitRouteTracking;
import park.transit.ParkTransitRoutesTracking;
import park.transit.ParkTransitStopTracking;

import Za.c_2;
import Za.f_2;

/**
 * Builds a new ParkTransitTracker on every get; no instance is cached here.
 */
public final class TourProvider implements c_2 {

    private final f_2 appProvider;

    private final f_2 repositoryProvider;

    private final f_2 tourListProvider;

    private final f_2 settingsProvider;

    /**
     * Field names aside, the providers must yield map, routes, stop and route tracking, in that
     * order.
     */
    public TourProvider(f_2 appProvider, f_2 repositoryProvider, f_2 tourListProvider, f_2 settingsProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.tourListProvider = tourListProvider;
        this.settingsProvider = settingsProvider;
    }

    public static TourProvider create(f_2 appProvider, f_2 repositoryProvider, f_2 tourListProvider, f_2 settingsProvider) {
        return new TourProvider(appProvider, repositoryProvider, tourListProvider, settingsProvider);
    }

    public static ParkTransitTracker provideTour(ParkTransitMapTracking parkTransitMapTracking, ParkTransitRoutesTracking parkTransitRoutesTracking, ParkTransitStopTracking stopTransitPresenter, ParkTransitRouteTracking parkTransitRouteTracking) {
        return new ParkTransitTracker(parkTransitMapTracking, parkTransitRoutesTracking, stopTransitPresenter, parkTransitRouteTracking);
    }

    @Override
    public ParkTransitTracker get() {
        // A provider yielding another type fails here with ClassCastException.
        return provideTour(
                (ParkTransitMapTracking) this.appProvider.get(),
                (ParkTransitRoutesTracking) this.repositoryProvider.get(),
                (ParkTransitStopTracking) this.tourListProvider.get(),
                (ParkTransitRouteTracking) this.settingsProvider.get());
    }
}
