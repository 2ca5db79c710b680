/*
 * Builds a DownloadPhotoBackupsTracker around an AnalyticsTracker from the wrapped Provider; each
 * get() fetches and casts the tracker, then calls newInstance, so every call constructs a separate
 * tracker.
 */
package app.analytics.trackers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import analytics2.AnalyticsTracker;

public final class PresenterFactory implements Factory {
   private final Provider provider;

   public PresenterFactory(Provider provider) {
      this.provider = provider;
   }

   public static PresenterFactory create(Provider provider) {
      return new PresenterFactory(provider);
   }

   public static DownloadPhotoBackupsTracker newInstance(AnalyticsTracker tracker) {
      return new DownloadPhotoBackupsTracker(tracker);
   }

   @Override
   public DownloadPhotoBackupsTracker get() {
      return newInstance((AnalyticsTracker)this.provider.get());
   }
}
