/*
 * Builds a GtfsRealtimeRepository for Dagger from two providers, one for GtfsRealtimeFetcher and
 * one for GtfsRealtimeUrlFetcher. The graph calls create once to hold the providers. After that,
 * get resolves both providers and hands the results to newInstance, which is the only place here
 * where the repository constructor is called.
 */
package gov.fendabex.mobileapp.gtfs.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeFetcher;
import gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeUrlFetcher;

public final class GtfsRealtimeRepository_Factory implements Factory<GtfsRealtimeRepository> {
  private final Provider<GtfsRealtimeFetcher> gtfsRealtimeFetcherProvider;

  private final Provider<GtfsRealtimeUrlFetcher> gtfsRealtimeUrlFetcherProvider;

  public GtfsRealtimeRepository_Factory(
      Provider<GtfsRealtimeFetcher> gtfsRealtimeFetcherProvider,
      Provider<GtfsRealtimeUrlFetcher> gtfsRealtimeUrlFetcherProvider) {
    this.gtfsRealtimeFetcherProvider = gtfsRealtimeFetcherProvider;
    this.gtfsRealtimeUrlFetcherProvider = gtfsRealtimeUrlFetcherProvider;
  }

  @Override
  public GtfsRealtimeRepository get() {
    // Both providers are asked again on every get, left to right, so each call returns a new
    // repository built from whatever the providers yield at that moment.
    return newInstance(gtfsRealtimeFetcherProvider.get(), gtfsRealtimeUrlFetcherProvider.get());
  }

  public static GtfsRealtimeRepository_Factory create(
      Provider<GtfsRealtimeFetcher> gtfsRealtimeFetcherProvider,
      Provider<GtfsRealtimeUrlFetcher> gtfsRealtimeUrlFetcherProvider) {
    return new GtfsRealtimeRepository_Factory(gtfsRealtimeFetcherProvider, gtfsRealtimeUrlFetcherProvider);
  }

  public static GtfsRealtimeRepository newInstance(GtfsRealtimeFetcher gtfsRealtimeFetcher,
      GtfsRealtimeUrlFetcher gtfsRealtimeUrlFetcher) {
    return new GtfsRealtimeRepository(gtfsRealtimeFetcher, gtfsRealtimeUrlFetcher);
  }
}
