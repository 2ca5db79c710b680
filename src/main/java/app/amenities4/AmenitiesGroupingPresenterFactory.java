/*
 * Creates AmenitiesGroupingPresenter objects from three Providers: one for the activity, one for
 * the ParkContainerStore and one for the AmenitiesRepository. get() reads each provider once,
 * casts the raw result and hands the three values to newInstance, so each call builds a new
 * presenter. A provider that yields the wrong type fails with ClassCastException.
 */
package app.amenities4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.amenities.data.AmenitiesRepository;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity;

public final class AmenitiesGroupingPresenterFactory implements Factory {
   private final Provider activityProvider;
   private final Provider repositoryProvider;
   private final Provider storeProvider;

   /**
    * Arguments arrive as activity, store, repository, which is not the field declaration order;
    * create forwards them in this same order.
    */
   public AmenitiesGroupingPresenterFactory(Provider activityProvider, Provider storeProvider, Provider repositoryProvider) {
      this.activityProvider = activityProvider;
      this.storeProvider = storeProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static AmenitiesGroupingPresenterFactory create(Provider activityProvider, Provider storeProvider, Provider repositoryProvider) {
      return new AmenitiesGroupingPresenterFactory(activityProvider, storeProvider, repositoryProvider);
   }

   public static AmenitiesGroupingPresenter newInstance(AmenitiesGroupingActivity activity, ParkContainerStore store, AmenitiesRepository repository) {
      return new AmenitiesGroupingPresenter(activity, store, repository);
   }

   @Override
   public AmenitiesGroupingPresenter get() {
      return newInstance((AmenitiesGroupingActivity)this.activityProvider.get(), (ParkContainerStore)this.storeProvider.get(), (AmenitiesRepository)this.repositoryProvider.get());
   }
}
