/*
 * Each get() reads a Context from the stored provider and returns a new
 * WeatherLocationLocalDataSource; the factory itself only keeps that provider, and newInstance()
 * builds the same object from a Context the caller supplies.
 */
package gov.fendabex.mobileapp.feature.weather.source.locations;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class LocationsLocalDataSource_Factory implements Factory {
  private final Provider contextProvider;

  public LocationsLocalDataSource_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocationsLocalDataSource_Factory create(Provider contextProvider) {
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
