/*
 * Builds a GtfsListingRemoteDataSource around the NpsApi from a Dagger Provider. get() asks the
 * provider anew on every call and builds a new source each time, and newInstance takes an api
 * directly.
 */
package gov.fendabex.mobileapp.data.source.gtfs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class GtfsSourceFactory implements Factory {
  private final Provider sourceProvider;

  public GtfsSourceFactory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GtfsListingRemoteDataSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static GtfsSourceFactory create(Provider sourceProvider) {
    return new GtfsSourceFactory(sourceProvider);
  }

  public static GtfsListingRemoteDataSource newInstance(NpsApi npsApi) {
    return new GtfsListingRemoteDataSource(npsApi);
  }
}
