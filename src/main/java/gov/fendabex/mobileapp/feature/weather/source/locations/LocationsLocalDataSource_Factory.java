package gov.fendabex.mobileapp.feature.weather.source.locations;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Produces a WeatherLocationLocalDataSource, not a class named after this factory. The Context is
 * fetched on each get().
 */
public final class LocationsLocalDataSource_Factory implements c_2 {
  private final f_2 contextProvider;

  public LocationsLocalDataSource_Factory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocationsLocalDataSource_Factory create(f_2 contextProvider) {
    return new LocationsLocalDataSource_Factory(contextProvider);
  }

  public static WeatherLocationLocalDataSource newInstance(Context context) {
    return new WeatherLocationLocalDataSource(context);
  }

  @Override
  public WeatherLocationLocalDataSource get() {
    return newInstance((Context) contextProvider.get());
  }
}
