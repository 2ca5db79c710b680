package app.amenities4;

import Za.c_2;
import Za.f_2;

import app.amenities.data.AmenitiesRepository;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity;

/**
 * Each get() builds a new presenter from fresh provider values.
 */
public final class AmenitiesGroupingPresenterFactory implements c_2 {
   private final f_2 activityProvider;
   private final f_2 repositoryProvider;
   private final f_2 storeProvider;

   public AmenitiesGroupingPresenterFactory(f_2 activityProvider, f_2 storeProvider, f_2 repositoryProvider) {
      this.activityProvider = activityProvider;
      this.storeProvider = storeProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static AmenitiesGroupingPresenterFactory create(f_2 activityProvider, f_2 storeProvider, f_2 repositoryProvider) {
      return new AmenitiesGroupingPresenterFactory(activityProvider, storeProvider, repositoryProvider);
   }

   public static AmenitiesGroupingPresenter newInstance(AmenitiesGroupingActivity activity, ParkContainerStore store, AmenitiesRepository repository) {
      return new AmenitiesGroupingPresenter(activity, store, repository);
   }

   @Override
   public AmenitiesGroupingPresenter get() {
      // The constructor takes activity, store and repository in that order. Each provider is cast
      // to its matching type, so a mismatch throws ClassCastException.
      return newInstance((AmenitiesGroupingActivity)this.activityProvider.get(), (ParkContainerStore)this.storeProvider.get(), (AmenitiesRepository)this.repositoryProvider.get());
   }
}
