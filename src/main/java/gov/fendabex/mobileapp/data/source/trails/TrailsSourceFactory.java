/*
 * Builds a TrailsPdfRemoteDataSource around an NpsApi from a Dagger Provider. Each get() queries
 * the provider and builds a new source, and newInstance takes an api directly for callers that
 * already have one.
 */
package gov.fendabex.mobileapp.data.source.trails;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class TrailsSourceFactory implements Factory {
  private final Provider sourceProvider;

  public TrailsSourceFactory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TrailsPdfRemoteDataSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static TrailsSourceFactory create(Provider sourceProvider) {
    return new TrailsSourceFactory(sourceProvider);
  }

  public static TrailsPdfRemoteDataSource newInstance(NpsApi api) {
    return new TrailsPdfRemoteDataSource(api);
  }
}
