/*
 * Fills the three dependencies of ListDetailsScreenActivity by direct field assignment, with one
 * static method per field. The fields must stay visible to this package. The methods can run in
 * any order, and each call overwrites the field, even with null.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.details;

import routing.ListDetailsRouter;
import tracking.SavedListTracking;

public abstract class ListDetailsActivityInjector {
   public static void injectListDetailsRouter(
       ListDetailsScreenActivity instance, ListDetailsRouter listDetailsRouter) {
      instance.listDetailsRouter = listDetailsRouter;
   }

   public static void injectViewModelFactory(ListDetailsScreenActivity instance,
       ListDetailsViewModel.ViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }

   public static void injectDetailsListTracking(ListDetailsScreenActivity instance,
       SavedListTracking detailsListTracking) {
      instance.detailsListTracking = detailsListTracking;
   }
}
