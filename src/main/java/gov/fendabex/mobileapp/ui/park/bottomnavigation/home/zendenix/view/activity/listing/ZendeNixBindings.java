package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing;

import app.map5.MapOfflineViewModel;
import app.navigation7.ParkNavigator;

/**
 * Static setters for the activity. The navigator is stored in zendeNixListingRouter by the
 * method named injectInteractor, so go by the field, not the method name.
 */
abstract public class ZendeNixBindings {

    public static void injectPreferences(ZendeNixActivity activity, MapOfflineViewModel mapViewModel) {
        activity.mapViewModel = mapViewModel;
    }

    public static void injectInteractor(ZendeNixActivity activity, ParkNavigator zendeNixListingRouter) {
        activity.zendeNixListingRouter = zendeNixListingRouter;
    }

    public static void injectViewModelFactory(
            ZendeNixActivity activity, ZendeNixViewModel.ZendeNixViewModelAssistedFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
