/*
 * Dagger factory for MigrationTracker. Each get() asks the held provider for an AnalyticsTracker
 * and builds a new tracker from it, so this factory keeps no instance between calls. The static
 * create and newInstance let callers build the factory, or a tracker from a tracker they already
 * hold, without a provider.
 */
package tracking;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class MigrationTracker_Factory implements Factory<MigrationTracker> {
  private final Provider<AnalyticsTracker> analyticsLoggerProvider;

  public MigrationTracker_Factory(Provider<AnalyticsTracker> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public MigrationTracker get() {
    return newInstance(analyticsLoggerProvider.get());
  }

  public static MigrationTracker_Factory create(Provider<AnalyticsTracker> analyticsLoggerProvider) {
    return new MigrationTracker_Factory(analyticsLoggerProvider);
  }

  public static MigrationTracker newInstance(AnalyticsTracker analyticsLogger) {
    return new MigrationTracker(analyticsLogger);
  }
}
