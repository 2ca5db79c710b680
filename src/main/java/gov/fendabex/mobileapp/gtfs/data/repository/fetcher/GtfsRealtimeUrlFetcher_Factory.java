/*
 * Builds GtfsRealtimeUrlFetcher objects for Dagger, each from the GtfsTransitConfigSource its
 * provider yields. create stores the provider, and get resolves it and passes the result to
 * newInstance. Callers outside the graph can also use newInstance with their own config source.
 */
package gov.fendabex.mobileapp.gtfs.data.repository.fetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource;

public final class GtfsRealtimeUrlFetcher_Factory implements Factory<GtfsRealtimeUrlFetcher> {
  private final Provider<GtfsTransitConfigSource> gtfsTransitConfigSourceProvider;

  public GtfsRealtimeUrlFetcher_Factory(
      Provider<GtfsTransitConfigSource> gtfsTransitConfigSourceProvider) {
    this.gtfsTransitConfigSourceProvider = gtfsTransitConfigSourceProvider;
  }

  @Override
  public GtfsRealtimeUrlFetcher get() {
    // The config source is requested on each get, so a provider with no scope gives each fetcher
    // its own source.
    return newInstance(gtfsTransitConfigSourceProvider.get());
  }

  public static GtfsRealtimeUrlFetcher_Factory create(
      Provider<GtfsTransitConfigSource> gtfsTransitConfigSourceProvider) {
    return new GtfsRealtimeUrlFetcher_Factory(gtfsTransitConfigSourceProvider);
  }

  public static GtfsRealtimeUrlFetcher newInstance(
      GtfsTransitConfigSource gtfsTransitConfigSource) {
    return new GtfsRealtimeUrlFetcher(gtfsTransitConfigSource);
  }
}
