/*
 * Builds a PagesRemoteSource around the NpsApi from a Dagger Provider. Each get() queries the
 * provider and builds a new source, and newInstance accepts an api directly without a provider.
 */
package gov.fendabex.mobileapp.data.source.pages;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class PagesSourceFactory implements Factory {
  private final Provider sourceProvider;

  public PagesSourceFactory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PagesRemoteSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static PagesSourceFactory create(Provider sourceProvider) {
    return new PagesSourceFactory(sourceProvider);
  }

  public static PagesRemoteSource newInstance(NpsApi api) {
    return new PagesRemoteSource(api);
  }
}
