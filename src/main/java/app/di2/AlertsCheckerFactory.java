/*
 * Supplies an AlertsChecker by handing a ParkAlertsChecker, taken from its Provider, to
 * ServiceModule.provideAlertsChecker and rejecting a null result. Each get() asks the provider
 * again and calls the module method again, and nothing is cached here.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.alerts.ParkAlertsChecker;
import gov.fendabex.mobileapp.park.data.AlertsChecker;

public final class AlertsCheckerFactory implements Factory<AlertsChecker> {
  private final ServiceModule module;

  private final Provider<ParkAlertsChecker> provider;

  public AlertsCheckerFactory(ServiceModule module, Provider<ParkAlertsChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AlertsCheckerFactory create(ServiceModule module,
      Provider<ParkAlertsChecker> provider) {
    return new AlertsCheckerFactory(module, provider);
  }

  public static AlertsChecker provideAlertsChecker(ServiceModule instance,
      ParkAlertsChecker alertsChecker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and otherwise returns the same reference.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertsChecker(alertsChecker));
  }

  @Override
  public AlertsChecker get() {
    return provideAlertsChecker(module, provider.get());
  }
}
