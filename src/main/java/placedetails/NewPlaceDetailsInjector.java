/*
 * Sets four fields on a NewPlaceDetailsActivity by direct assignment, one static method per field,
 * with no null checks and no required order between them.
 */
package placedetails;

import app.map5.MapOfflineViewModel;

import androidx.lifecycle.ViewModelProvider;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router.PlacesRouter;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity;

public abstract class NewPlaceDetailsInjector {

    public static void injectRouter(NewPlaceDetailsActivity instance, PlacesRouter router) {
        instance.placeDetailsRouter = router;
    }

    /**
     * The PlacesProvider lands in the field named viewModelFactory, while the
     * ViewModelProvider.Factory goes to defaultViewModelFactory; keep the two apart when editing.
     */
    public static void injectPlacesListener(NewPlaceDetailsActivity instance, PlaceDetailsHelper.PlacesProvider placesProvider) {
        instance.viewModelFactory = placesProvider;
    }

    public static void injectViewModelFactory(NewPlaceDetailsActivity instance, ViewModelProvider.Factory factory) {
        instance.defaultViewModelFactory = factory;
    }

    /**
     * The parameter named dispatchers is a MapOfflineViewModel and is stored in mapViewModel.
     */
    public static void injectDispatcher(NewPlaceDetailsActivity instance, MapOfflineViewModel dispatchers) {
        instance.mapViewModel = dispatchers;
    }
}
