/*
 * Builds a TryVisitsTracker from an AnalyticsTracker held by the wrapped Provider; get() fetches
 * and casts a tracker and passes it to newInstance, so each call yields a new tracker.
 */
package app.analytics.trackers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import analytics2.AnalyticsTracker;

public final class ListFactory implements Factory {
   private final Provider provider;

   public ListFactory(Provider provider) {
      this.provider = provider;
   }

   public static ListFactory create(Provider provider) {
      return new ListFactory(provider);
   }

   public static TryVisitsTracker newInstance(AnalyticsTracker tracker) {
      return new TryVisitsTracker(tracker);
   }

   @Override
   public TryVisitsTracker get() {
      return newInstance((AnalyticsTracker)this.provider.get());
   }
}
