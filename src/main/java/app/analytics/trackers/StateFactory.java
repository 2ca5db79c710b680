package app.analytics.trackers;

import Za.c_2;
import Za.f_2;
import analytics2.AnalyticsTracker;

/**
 * Each get() builds a new HomeTrackerImpl.
 */
public final class StateFactory implements c_2 {
   private final f_2 provider;

   public StateFactory(f_2 provider) {
      this.provider = provider;
   }

   public static StateFactory create(f_2 provider) {
      return new StateFactory(provider);
   }

   public static HomeTrackerImpl newInstance(AnalyticsTracker tracker) {
      return new HomeTrackerImpl(tracker);
   }

   @Override
   public HomeTrackerImpl get() {
      // If the provider's value is not an AnalyticsTracker, this throws ClassCastException.
      return newInstance((AnalyticsTracker)this.provider.get());
   }
}
