package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Builds a new StopMarkerBuilder on every get(), taking the Context from its provider at call time
 * rather than at construction.
 */
public final class TourMapperFactory implements c_2<StopMarkerBuilder> {
  private final f_2<Context> contextProvider;

  public TourMapperFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TourMapperFactory create(f_2<Context> contextProvider) {
    return new TourMapperFactory(contextProvider);
  }

  public static StopMarkerBuilder newInstance(Context context) {
    return new StopMarkerBuilder(context);
  }

  @Override
  public StopMarkerBuilder get() {
    return newInstance(contextProvider.get());
  }
}
