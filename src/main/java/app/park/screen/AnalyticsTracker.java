/*
 * Declares the analytics calls the park screens can make: general events such as clicks, screens,
 * searches, timings, errors and warnings, session clear and reset, and park-home events, most of
 * which take a park code. It sets no call order, and what each call records is left to the
 * implementation.
 */
package app.park.screen;

public interface AnalyticsTracker {
   void trackClick(String label);

   void trackDownload(String label);

   void trackError(String message);

   void trackEvent(String name);

   void trackLogin(String label);

   void trackLogout(String label);

   void trackNavigation(String label);

   void clearSession();

   void resetTracking();

   void trackPurchase(String label);

   void trackScreen(String screenName);

   void trackSearch(String query);

   void trackShare(String label);

   void trackVisit(String label);

   /**
    * value is a boxed Float, so the type allows null; this is the only method here taking more
    * than one argument.
    */
   void trackTiming(String category, String variable, String label, Float value);

   void trackWarning(String label);

   // Park home events logged by ParkHomeViewModel.
   void logOfflineDataUsed();

   void logAboutParkExpanded(String parkCode);

   void logFavoriteSnackbarShown(String parkCode);

   void logDownloadRemoved(String parkCode);

   void logDownloadStarted(String parkCode);

   void logRemoveFavoriteClicked();

   void logFavoriteAdded(String parkCode);

   void logFeesExpanded(String parkCode);

   void logPassesExpanded(String parkCode);
}
