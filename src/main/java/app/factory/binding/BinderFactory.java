/*
 * Dagger factory that builds a PodcastAnalytics around an AnalyticsTracker. get() resolves the
 * tracker from its provider each time and builds a new PodcastAnalytics per call. newInstance()
 * also accepts a tracker that is already resolved.
 */
package app.factory.binding;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class BinderFactory implements Factory {
  private final Provider analyticsLoggerProvider;

  public BinderFactory(Provider analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public PodcastAnalytics get() {
    // The raw provider value is cast, so a mismatched binding fails here.
    return newInstance((AnalyticsTracker) analyticsLoggerProvider.get());
  }

  public static BinderFactory create(Provider analyticsLoggerProvider) {
    return new BinderFactory(analyticsLoggerProvider);
  }

  public static PodcastAnalytics newInstance(AnalyticsTracker analyticsLogger) {
    return new PodcastAnalytics(analyticsLogger);
  }
}
