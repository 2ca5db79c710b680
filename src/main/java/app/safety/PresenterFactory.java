package app.safety;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

/**
 * Builds a new SafetyNotificationTracker on every get call and caches nothing.
 */
public final class PresenterFactory implements c_2 {
  private final f_2 provider;

  public PresenterFactory(final f_2 provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(final f_2 provider) {
    return new PresenterFactory(provider);
  }

  public static SafetyNotificationTracker newInstance(final AnalyticsTracker analyticstracker) {
    return new SafetyNotificationTracker(analyticstracker);
  }

  @Override
  public SafetyNotificationTracker get() {
    // Unchecked cast. A provider value of another type throws ClassCastException here.
    return newInstance((AnalyticsTracker) provider.get());
  }
}
