package app.analytics.trackers;

import Za.c_2;
import Za.f_2;
import analytics2.AnalyticsTracker;

/**
 * Each get() builds a new DownloadPhotoBackupsTracker.
 */
public final class PresenterFactory implements c_2 {
   private final f_2 provider;

   public PresenterFactory(f_2 provider) {
      this.provider = provider;
   }

   public static PresenterFactory create(f_2 provider) {
      return new PresenterFactory(provider);
   }

   public static DownloadPhotoBackupsTracker newInstance(AnalyticsTracker tracker) {
      return new DownloadPhotoBackupsTracker(tracker);
   }

   @Override
   public DownloadPhotoBackupsTracker get() {
      // If the provider does not return an AnalyticsTracker, this cast throws ClassCastException.
      return newInstance((AnalyticsTracker)this.provider.get());
   }
}
