/*
 * Static setters that each write one injected dependency directly into a field of the given
 * NPSApp. Every method touches a different field, so the calls can run in any order, and none
 * checks its argument, so a null value is stored as is. Go by the parameter type and target field
 * rather than the method name to see what each stores. For example, setPreferences stores the
 * AnalyticsTracker in analyticsLogger and setConfigStore stores the ReviewRequester.
 */
package app.wiring;

import initialization.DataInitializationHandlers;
import app.park4.ParkLocationSource;
import app.review.ReviewRequester;
import app.tracking.listeners.CompositeFeatureEngageObserver;
import analytics2.AnalyticsBundleMapper;
import analytics2.AnalyticsTracker;
import feedback.data.ConfigurationModeRepository;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import reviewcallbacks.ReviewLifecycleCallbackWrapper;

/** Assigns injected dependencies to the fields of {@link NPSApp}. */
public abstract class AppInjector {
  public static void setPreferences(NPSApp app, AnalyticsTracker analyticsLogger) {
    app.analyticsLogger = analyticsLogger;
  }

  public static void setMapRepository(NPSApp app, ConfigurationModeRepository configurationModeRepository) {
    app.configurationModeRepository = configurationModeRepository;
  }

  /**
   * The ParkLocationSource passed here ends up in the locationService field.
   */
  public static void setCrashReporter(NPSApp app, ParkLocationSource locationService) {
    app.locationService = locationService;
  }

  public static void setContentProvider(NPSApp app, AnalyticsBundleMapper logBundleProvider) {
    app.logBundleProvider = logBundleProvider;
  }

  public static void setSyncScheduler(NPSApp app, CompositeFeatureEngageObserver observable) {
    app.observable = observable;
  }

  public static void setParkContainerStore(NPSApp app, ParkContainerStore parkContainerStore) {
    app.parkContainerStore = parkContainerStore;
  }

  public static void setSafetyNotifications(NPSApp app, GeofenceAlarmScheduler parkSafetyNotificationManager) {
    app.parkSafetyNotificationManager = parkSafetyNotificationManager;
  }

  /**
   * The ReviewLifecycleCallbackWrapper is stored in reviewLifecycleCallbackWrapper.
   */
  public static void setNetworkMonitor(NPSApp app, ReviewLifecycleCallbackWrapper reviewLifecycleCallbackWrapper) {
    app.reviewLifecycleCallbackWrapper = reviewLifecycleCallbackWrapper;
  }

  public static void setConfigStore(NPSApp app, ReviewRequester reviewRequester) {
    app.reviewRequester = reviewRequester;
  }

  public static void setLogger(NPSApp app, DataInitializationHandlers lazyDataInitializationHandlers) {
    app.lazyDataInitializationHandlers = lazyDataInitializationHandlers;
  }

  public static void setWorkManagerConfig(NPSApp app, androidx.work.Configuration workerConfiguration) {
    app.workerConfiguration = workerConfiguration;
  }
}
