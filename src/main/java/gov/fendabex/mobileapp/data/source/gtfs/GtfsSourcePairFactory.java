/*
 * Builds a GtfsTransitConfigRepository from a GtfsListingLocalDataSource and a
 * GtfsTransitConfigParser, both taken from Dagger Providers. get() reads each provider on every
 * call, first then second, and passes the results to newInstance in that order.
 */
package gov.fendabex.mobileapp.data.source.gtfs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GtfsSourcePairFactory implements Factory {
  /**
   * This provider must yield a GtfsListingLocalDataSource; if it is swapped with secondProvider,
   * the casts in get() throw ClassCastException.
   */
  private final Provider firstProvider;

  private final Provider secondProvider;

  public GtfsSourcePairFactory(Provider firstProvider,
      Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GtfsTransitConfigRepository get() {
    return newInstance((GtfsListingLocalDataSource) firstProvider.get(),
        (GtfsTransitConfigParser) secondProvider.get());
  }

  public static GtfsSourcePairFactory create(Provider firstProvider,
      Provider secondProvider) {
    return new GtfsSourcePairFactory(firstProvider, secondProvider);
  }

  public static GtfsTransitConfigRepository newInstance(
      GtfsListingLocalDataSource gtfsListingLocalDataSource,
      GtfsTransitConfigParser gtfsTransitConfigParser) {
    return new GtfsTransitConfigRepository(gtfsListingLocalDataSource, gtfsTransitConfigParser);
  }
}
