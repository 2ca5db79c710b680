package providers;

import Za.c_2;
import Za.f_2;

/**
 * Factory that builds a {@link GtfsParser} from the supplied source provider.
 */
public final class GtfsParserProvider implements c_2 {
  private final f_2 s;

  public GtfsParserProvider(f_2 s) {
    this.s = s;
  }

  public static GtfsParserProvider of(f_2 s) {
    return new GtfsParserProvider(s);
  }

  public static GtfsParser newGtfsParser(GtfsSource s) {
    return new GtfsParser(s);
  }

  @Override
  public GtfsParser get() {
    // Asks the source provider again on each call, so parsers never share a source by this path; a
    // non-GtfsSource result throws ClassCastException here.
    return newGtfsParser((GtfsSource) s.get());
  }
}
