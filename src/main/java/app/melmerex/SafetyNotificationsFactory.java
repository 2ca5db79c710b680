/*
 * Dagger factory for CurrentParkProvider. It stores three providers at construction, and on every
 * get() it resolves them, casts each to its parameter type and builds a new instance through
 * newInstance. create mirrors the constructor, and newInstance builds one from dependencies that
 * are already resolved.
 */
package app.melmerex;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.providers2.LocationSource;

import ixrotro.IxroTroLookup;

import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;

public final class SafetyNotificationsFactory implements Factory {

  private final Provider parkProvider;
  private final Provider reportProvider;
  private final Provider alertProvider;

  /**
   * Argument order sets meaning: the first must yield a LocationSource, the second an
   * IxroTroLookup and the third a GeofenceAlarmScheduler.
   */
  public SafetyNotificationsFactory(final Provider provider, final Provider provider2,
      final Provider provider3) {
    this.parkProvider = provider;
    this.reportProvider = provider2;
    this.alertProvider = provider3;
  }

  public static SafetyNotificationsFactory create(final Provider provider, final Provider provider2,
      final Provider provider3) {
    return new SafetyNotificationsFactory(provider, provider2, provider3);
  }

  /**
   * Nothing is cached, so each call returns a distinct CurrentParkProvider.
   */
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
