/*
 * Builds a FeatureAnnouncementTrackerImpl from an AnalyticsTracker; get() fetches the tracker from
 * the wrapped Provider, casts it and calls newInstance, so each call creates a separate tracker
 * object.
 */
package app.analytics.trackers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import analytics2.AnalyticsTracker;

public final class ViewModelFactory implements Factory {
   private final Provider provider;

   public ViewModelFactory(Provider provider) {
      this.provider = provider;
   }

   public static ViewModelFactory create(Provider provider) {
      return new ViewModelFactory(provider);
   }

   public static FeatureAnnouncementTrackerImpl newInstance(AnalyticsTracker tracker) {
      return new FeatureAnnouncementTrackerImpl(tracker);
   }

   @Override
   public FeatureAnnouncementTrackerImpl get() {
      return newInstance((AnalyticsTracker)this.provider.get());
   }
}
