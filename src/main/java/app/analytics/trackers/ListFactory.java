package app.analytics.trackers;

import Za.c_2;
import Za.f_2;
import analytics2.AnalyticsTracker;

/**
 * Each get() builds a new TryVisitsTracker.
 */
public final class ListFactory implements c_2 {
   private final f_2 provider;

   public ListFactory(f_2 provider) {
      this.provider = provider;
   }

   public static ListFactory create(f_2 provider) {
      return new ListFactory(provider);
   }

   public static TryVisitsTracker newInstance(AnalyticsTracker tracker) {
      return new TryVisitsTracker(tracker);
   }

   @Override
   public TryVisitsTracker get() {
      // If the provider's value is not an AnalyticsTracker, this throws ClassCastException.
      return newInstance((AnalyticsTracker)this.provider.get());
   }
}
