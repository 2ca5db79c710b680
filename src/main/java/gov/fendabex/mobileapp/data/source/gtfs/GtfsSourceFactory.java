package gov.fendabex.mobileapp.data.source.gtfs;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

public final class GtfsSourceFactory implements c_2 {
  private final f_2 sourceProvider;

  public GtfsSourceFactory(f_2 sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * This creates a new remote source per call. The NpsApi comes from the provider at call time,
   * not at construction.
   */
  @Override
  public GtfsListingRemoteDataSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static GtfsSourceFactory create(f_2 sourceProvider) {
    return new GtfsSourceFactory(sourceProvider);
  }

  public static GtfsListingRemoteDataSource newInstance(NpsApi npsApi) {
    return new GtfsListingRemoteDataSource(npsApi);
  }
}
