/*
 * Builds a GtfsListingLocalDataSource from a Context and a GtfsTransitConfigParser supplied by two
 * Dagger Providers. get() reads both providers each time and passes them to newInstance, which
 * callers can use directly when they already hold the values.
 */
package gov.fendabex.mobileapp.data.source.gtfs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class GtfsContextSourceFactory implements Factory {
  private final Provider contextProvider;

  /**
   * This provider must yield a GtfsTransitConfigParser, because get() casts its result to that
   * type.
   */
  private final Provider sourceProvider;

  public GtfsContextSourceFactory(Provider contextProvider,
      Provider sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GtfsListingLocalDataSource get() {
    return newInstance((Context) contextProvider.get(), (GtfsTransitConfigParser) sourceProvider.get());
  }

  public static GtfsContextSourceFactory create(Provider contextProvider,
      Provider sourceProvider) {
    return new GtfsContextSourceFactory(contextProvider, sourceProvider);
  }

  public static GtfsListingLocalDataSource newInstance(Context context,
      GtfsTransitConfigParser gtfsTransitConfigParser) {
    return new GtfsListingLocalDataSource(context, gtfsTransitConfigParser);
  }
}
