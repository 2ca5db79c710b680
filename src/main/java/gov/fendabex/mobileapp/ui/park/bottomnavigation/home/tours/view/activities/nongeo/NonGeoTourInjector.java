/*
 * Static setters that write injected values directly into NonGeoTourActivity fields.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo;

import analytics.AnalyticsTracker;

public abstract class NonGeoTourInjector {
    public static void setTracker(NonGeoTourActivity instance, AnalyticsTracker tracker) {
        // The AnalyticsTracker is stored in the field named nonGeoTourRouter.
        instance.nonGeoTourRouter = tracker;
    }

    public static void setPresenterFactory(NonGeoTourActivity instance, NonGeoTourViewModel.AssistedFactory presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }
}
