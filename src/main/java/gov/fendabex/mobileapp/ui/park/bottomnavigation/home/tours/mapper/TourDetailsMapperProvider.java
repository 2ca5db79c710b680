/*
 * Dagger factory that builds a TourDetailsMapper around a StopMarkerBuilder. get() asks the stored
 * provider for a builder, such as one TourMapperFactory produces from a Context, and passes it to
 * newInstance. Each get() returns a new mapper. Callers that already hold a builder can call
 * newInstance directly.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TourDetailsMapperProvider implements Factory<TourDetailsMapper> {
  private final Provider<StopMarkerBuilder> mapperProvider;

  public TourDetailsMapperProvider(Provider<StopMarkerBuilder> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static TourDetailsMapperProvider create(Provider<StopMarkerBuilder> mapperProvider) {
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
