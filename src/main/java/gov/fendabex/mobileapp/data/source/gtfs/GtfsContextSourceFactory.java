package gov.fendabex.mobileapp.data.source.gtfs;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class GtfsContextSourceFactory implements c_2 {
  private final f_2 contextProvider;

  private final f_2 sourceProvider;

  public GtfsContextSourceFactory(f_2 contextProvider,
      f_2 sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Every call builds a new data source with the parser the provider returns at that moment. The
   * context is read first.
   */
  @Override
  public GtfsListingLocalDataSource get() {
    return newInstance((Context) contextProvider.get(), (GtfsTransitConfigParser) sourceProvider.get());
  }

  /**
   * The providers are only stored here and are not queried.
   */
  public static GtfsContextSourceFactory create(f_2 contextProvider,
      f_2 sourceProvider) {
    return new GtfsContextSourceFactory(contextProvider, sourceProvider);
  }

  public static GtfsListingLocalDataSource newInstance(Context context,
      GtfsTransitConfigParser gtfsTransitConfigParser) {
    return new GtfsListingLocalDataSource(context, gtfsTransitConfigParser);
  }
}
