/*
 * Performs member injection for TourDetailsActivity: each static method writes one dependency
 * straight into a field of the given activity, namely a default ViewModel factory, a map
 * ViewModel, the router or the tour details ViewModel factory. Since this class writes those
 * fields, they cannot be private, and they hold no injected value until these methods have run.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details;

import app.map5.MapOfflineViewModel;

import androidx.lifecycle.ViewModelProvider;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details.TourDetailsRouter;

public abstract class TourDetailsInjector {
    public static void injectViewModelFactory(TourDetailsActivity instance,
            ViewModelProvider.Factory defaultViewModelFactory) {
        instance.defaultViewModelFactory = defaultViewModelFactory;
    }

    public static void injectHelper(TourDetailsActivity instance, MapOfflineViewModel helper) {
        instance.mapViewModel = helper;
    }

    public static void injectRouter(TourDetailsActivity instance, TourDetailsRouter router) {
        instance.tourDetailsRouter = router;
    }

    public static void injectPresenterFactory(TourDetailsActivity instance,
            TourDetailsViewModel.TourDetailsViewModelFactory presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }
}
