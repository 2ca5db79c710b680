/*
 * Fills the router, tracking and view model factory fields of ParkSavedListActivity by direct
 * assignment, one static method per field. Order between the calls does not matter, each call
 * replaces the previous value, null included, and the fields must stay visible to this package.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.saved;

import routing.ParkSavedListRouter;
import tracking.ParkSavedTracking;

public abstract class SavedListActivityInjector {
  public static void injectParkSavedListRouter(ParkSavedListActivity instance,
      ParkSavedListRouter parkSavedListRouter) {
    instance.parkSavedListRouter = parkSavedListRouter;
  }

  public static void injectParkSavedTracking(ParkSavedListActivity instance,
      ParkSavedTracking parkSavedTracking) {
    instance.parkSavedTracking = parkSavedTracking;
  }

  public static void injectViewModelFactory(ParkSavedListActivity instance,
      ParkSavedListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
