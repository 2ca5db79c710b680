/*
 * Dagger factory whose get() asks the held provider for a source on every call and builds a new
 * GtfsParser from it.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.providers.GtfsParser;

/**
 * Factory that builds a {@link GtfsParser} from the supplied source provider.
 */
public final class GtfsParserProvider implements Factory {
  private final Provider s;

  public GtfsParserProvider(Provider s) {
    this.s = s;
  }

  public static GtfsParserProvider of(Provider s) {
    return new GtfsParserProvider(s);
  }

  public static GtfsParser newGtfsParser(GtfsSource s) {
    return new GtfsParser(s);
  }

  @Override
  public GtfsParser get() {
    // s.get() runs on each call and its result is cast to GtfsSource, so a value of another type
    // fails here.
    return newGtfsParser((GtfsSource) s.get());
  }
}
