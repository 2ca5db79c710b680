/*
 * Dagger factory that builds an AudioEventLogger around the AnalyticsTracker taken from its one
 * provider; each get call constructs a new logger, and newInstance builds one directly from a
 * tracker.
 */
package app.analytics3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class ProviderFactory implements Factory {
  private final Provider provider;

  public ProviderFactory(Provider provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider provider) {
    return new ProviderFactory(provider);
  }

  public static AudioEventLogger newInstance(AnalyticsTracker tracker) {
    return new AudioEventLogger(tracker);
  }

  @Override
  public AudioEventLogger get() {
    return newInstance((AnalyticsTracker) provider.get());
  }
}
