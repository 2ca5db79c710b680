/*
 * Dagger factory that makes a new SafetyNotificationTracker on each get() from the tracker its one
 * provider yields. The type used is analytics2.AnalyticsTracker, not the interface in the
 * analytics package.
 */
package app.safety;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class PresenterFactory implements Factory {
  private final Provider provider;

  public PresenterFactory(final Provider provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(final Provider provider) {
    return new PresenterFactory(provider);
  }

  public static SafetyNotificationTracker newInstance(final AnalyticsTracker analyticstracker) {
    return new SafetyNotificationTracker(analyticstracker);
  }

  @Override
  public SafetyNotificationTracker get() {
    return newInstance((AnalyticsTracker) provider.get());
  }
}
