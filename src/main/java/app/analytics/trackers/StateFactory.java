/*
 * Builds a HomeTrackerImpl from the AnalyticsTracker in the wrapped Provider; get() casts the
 * provided value and goes through newInstance, so each call returns a new tracker.
 */
package app.analytics.trackers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import analytics2.AnalyticsTracker;

public final class StateFactory implements Factory {
   private final Provider provider;

   public StateFactory(Provider provider) {
      this.provider = provider;
   }

   public static StateFactory create(Provider provider) {
      return new StateFactory(provider);
   }

   public static HomeTrackerImpl newInstance(AnalyticsTracker tracker) {
      return new HomeTrackerImpl(tracker);
   }

   @Override
   public HomeTrackerImpl get() {
      return newInstance((AnalyticsTracker)this.provider.get());
   }
}
