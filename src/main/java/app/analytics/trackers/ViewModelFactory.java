package app.analytics.trackers;

import Za.c_2;
import Za.f_2;
import analytics2.AnalyticsTracker;

/**
 * Each get() builds a new FeatureAnnouncementTrackerImpl.
 */
public final class ViewModelFactory implements c_2 {
   private final f_2 provider;

   public ViewModelFactory(f_2 provider) {
      this.provider = provider;
   }

   public static ViewModelFactory create(f_2 provider) {
      return new ViewModelFactory(provider);
   }

   public static FeatureAnnouncementTrackerImpl newInstance(AnalyticsTracker tracker) {
      return new FeatureAnnouncementTrackerImpl(tracker);
   }

   @Override
   public FeatureAnnouncementTrackerImpl get() {
      // If the provider does not return an AnalyticsTracker, this cast throws ClassCastException.
      return newInstance((AnalyticsTracker)this.provider.get());
   }
}
