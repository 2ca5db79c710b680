package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper;

import Za.c_2;
import Za.f_2;

/**
 * Each get() resolves a StopMarkerBuilder and wraps it in a new TourDetailsMapper. Whether the
 * builder is shared depends on its provider.
 */
public final class TourDetailsMapperProvider implements c_2<TourDetailsMapper> {
  private final f_2<StopMarkerBuilder> mapperProvider;

  public TourDetailsMapperProvider(f_2<StopMarkerBuilder> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static TourDetailsMapperProvider create(f_2<StopMarkerBuilder> mapperProvider) {
    return new TourDetailsMapperProvider(mapperProvider);
  }

  public static TourDetailsMapper newInstance(StopMarkerBuilder mapper) {
    return new TourDetailsMapper(mapper);
  }

  @Override
  public TourDetailsMapper get() {
    return newInstance(mapperProvider.get());
  }
}
