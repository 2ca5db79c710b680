package app.melmerex;

import Za.c_2;
import Za.f_2;

import app.providers2.LocationSource;

import ixrotro.IxroTroLookup;

import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;

/**
 * Builds a new CurrentParkProvider on every get call.
 */
public final class SafetyNotificationsFactory implements c_2 {

  private final f_2 parkProvider;
  private final f_2 reportProvider;
  private final f_2 alertProvider;

  /**
   * Order is fixed: location source, park boundary lookup, geofence alarm scheduler.
   */
  public SafetyNotificationsFactory(final f_2 provider, final f_2 provider2,
      final f_2 provider3) {
    this.parkProvider = provider;
    this.reportProvider = provider2;
    this.alertProvider = provider3;
  }

  public static SafetyNotificationsFactory create(final f_2 provider, final f_2 provider2,
      final f_2 provider3) {
    return new SafetyNotificationsFactory(provider, provider2, provider3);
  }

  public static CurrentParkProvider newInstance(final LocationSource locationsource, final IxroTroLookup parkboundarylookup,
      final GeofenceAlarmScheduler geofencealarmscheduler) {
    return new CurrentParkProvider(locationsource, parkboundarylookup, geofencealarmscheduler);
  }

  @Override
  public CurrentParkProvider get() {
    // Casts follow field order, not names. parkProvider supplies the LocationSource,
    // reportProvider the IxroTroLookup and alertProvider the GeofenceAlarmScheduler.
    return newInstance((LocationSource) parkProvider.get(), (IxroTroLookup) reportProvider.get(),
        (GeofenceAlarmScheduler) alertProvider.get());
  }
}
