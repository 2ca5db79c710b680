/*
 * Supplies AnalyticsVisitTracker objects for dependency injection: get pulls an AnalyticsTracker
 * from the wrapped provider, casts it and hands it to newInstance, which builds a new tracker on
 * every call.
 */
package app.analytics.visits;

import analytics2.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderFactory implements Factory {
  private final Provider provider;

  public ProviderFactory(Provider provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider provider) {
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
