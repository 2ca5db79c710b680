package gov.fendabex.mobileapp.data.source.gtfs;

import Za.c_2;
import Za.f_2;

public final class GtfsSourcePairFactory implements c_2 {
  private final f_2 firstProvider;

  private final f_2 secondProvider;

  public GtfsSourcePairFactory(f_2 firstProvider,
      f_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * The parser comes from its own provider, separate from the local source's. Whether both hold
   * the same object depends on those providers.
   */
  @Override
  public GtfsTransitConfigRepository get() {
    return newInstance((GtfsListingLocalDataSource) firstProvider.get(),
        (GtfsTransitConfigParser) secondProvider.get());
  }

  public static GtfsSourcePairFactory create(f_2 firstProvider,
      f_2 secondProvider) {
    return new GtfsSourcePairFactory(firstProvider, secondProvider);
  }

  public static GtfsTransitConfigRepository newInstance(
      GtfsListingLocalDataSource gtfsListingLocalDataSource,
      GtfsTransitConfigParser gtfsTransitConfigParser) {
    return new GtfsTransitConfigRepository(gtfsListingLocalDataSource, gtfsTransitConfigParser);
  }
}
