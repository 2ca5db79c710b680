package app.factory.binding;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

/**
 * Builds a new PodcastAnalytics on every get(); nothing is cached here.
 */
public final class BinderFactory implements c_2 {
  private final f_2 analyticsLoggerProvider;

  public BinderFactory(f_2 analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public PodcastAnalytics get() {
    // A supplied value that is not an AnalyticsTracker fails here with ClassCastException.
    return newInstance((AnalyticsTracker) analyticsLoggerProvider.get());
  }

  public static BinderFactory create(f_2 analyticsLoggerProvider) {
    return new BinderFactory(analyticsLoggerProvider);
  }

  public static PodcastAnalytics newInstance(AnalyticsTracker analyticsLogger) {
    return new PodcastAnalytics(analyticsLogger);
  }
}
