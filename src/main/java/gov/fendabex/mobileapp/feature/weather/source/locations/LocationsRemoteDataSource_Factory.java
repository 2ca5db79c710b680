/*
 * Supplies WeatherLocationRemoteDataSource objects wrapping an NpsApi; the constructor and
 * create() only store the provider, and get() reads it once per call before delegating to
 * newInstance().
 */
package gov.fendabex.mobileapp.feature.weather.source.locations;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class LocationsRemoteDataSource_Factory implements Factory {
  private final Provider networkServiceProvider;

  public LocationsRemoteDataSource_Factory(Provider networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static LocationsRemoteDataSource_Factory create(Provider networkServiceProvider) {
    return new LocationsRemoteDataSource_Factory(networkServiceProvider);
  }

  public static WeatherLocationRemoteDataSource newInstance(NpsApi networkApi) {
    return new WeatherLocationRemoteDataSource(networkApi);
  }

  @Override
  public WeatherLocationRemoteDataSource get() {
    // A value from the provider that is not an NpsApi throws ClassCastException here.
    return newInstance((NpsApi) networkServiceProvider.get());
  }
}
