package app.analytics.visits;

import analytics2.AnalyticsTracker;

import app.di.Provider;
import app.di.Provider2;

/**
 * Each get builds a new tracker. The provider must yield an AnalyticsTracker or the cast fails.
 */
public final class ProviderFactory implements Provider {
  private final Provider2 provider;

  public ProviderFactory(Provider2 provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider2 provider) {
    return new ProviderFactory(provider);
  }

  @Override
  public AnalyticsVisitTracker get() {
    return newInstance((AnalyticsTracker) provider.get());
  }

  public static AnalyticsVisitTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new AnalyticsVisitTracker(analyticsTracker);
  }
}
