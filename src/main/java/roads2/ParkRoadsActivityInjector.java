/*
 * Static setters that each place one dependency into a ParkRoadsActivity field: a
 * MapOfflineViewModel, a RoadsMapTracker, a ParkRoadsSheetHost and a
 * ParkRoadsViewModel.AssistedFactory. No setter reads another's field, so they can run in any
 * order.
 */
package roads2;

import park.analytics.RoadsMapTracker;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity;

import app.map5.MapOfflineViewModel;

import app.layer.presenter.ParkRoadsViewModel;

import park.roads.ParkRoadsSheetHost;

public abstract class ParkRoadsActivityInjector {
    /**
     * Sets mapViewModel, overwriting any value the activity already held.
     */
    public static void injectRoadsRepository(ParkRoadsActivity instance, MapOfflineViewModel mapViewModel) {
        instance.mapViewModel = mapViewModel;
    }

    /**
     * Sets parkRoadsMapTracking to the given tracker.
     */
    public static void injectRoadsService(ParkRoadsActivity instance, RoadsMapTracker parkRoadsMapTracking) {
        instance.parkRoadsMapTracking = parkRoadsMapTracking;
    }

    /**
     * Sets router to the given sheet host.
     */
    public static void injectRoadsNavigator(ParkRoadsActivity instance, ParkRoadsSheetHost router) {
        instance.router = router;
    }

    public static void injectRoadsListener(ParkRoadsActivity instance, ParkRoadsViewModel.AssistedFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
