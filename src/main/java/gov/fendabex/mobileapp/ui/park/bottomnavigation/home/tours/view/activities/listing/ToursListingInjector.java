/*
 * Static setters that write injected values straight into ToursListingActivity fields, which must
 * therefore be reachable from this package.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionFlow;

import app.tours.navigation.ToursRouter;

public abstract class ToursListingInjector {
    public static void setViewModelFactory(ToursListingActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // The ViewModelProvider.Factory goes to defaultViewModelFactory, while the field named
        // viewModelFactory holds the AssistedFactory.
        instance.defaultViewModelFactory = viewModelFactory;
    }

    public static void setToursRouter(ToursListingActivity instance, PermissionFlow toursRouter) {
        // The PermissionFlow arrives as toursRouter and lands in permissionProvider, and
        // setTracker stores the ToursRouter in router.
        instance.permissionProvider = toursRouter;
    }

    public static void setTracker(ToursListingActivity instance, ToursRouter tracker) {
        instance.router = tracker;
    }

    public static void setPresenterFactory(ToursListingActivity instance, ToursListingViewModel.AssistedFactory presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }
}
