/*
 * Dagger factory for StopMarkerBuilder, which needs an Android Context. Each get() fetches the
 * Context from the stored provider at call time and builds a new StopMarkerBuilder through
 * newInstance. Callers that already hold a Context can use newInstance directly.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class TourMapperFactory implements Factory<StopMarkerBuilder> {
  private final Provider<Context> contextProvider;

  public TourMapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TourMapperFactory create(Provider<Context> contextProvider) {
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
