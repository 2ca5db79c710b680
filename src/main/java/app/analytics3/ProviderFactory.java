package app.analytics3;

import wiring.Provider;
import wiring.Provider2;

import analytics2.AnalyticsTracker;

/**
 * Each get() creates a new AudioEventLogger around the tracker from the provider.
 */
public final class ProviderFactory implements Provider {
  private final Provider2 provider;

  public ProviderFactory(Provider2 provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider2 provider) {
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
