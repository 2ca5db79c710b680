package gov.fendabex.mobileapp.feature.weather.source.locations;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

/**
 * Produces a WeatherLocationRemoteDataSource. A NetworkApi is read and a new instance is built on
 * every get().
 */
public final class LocationsRemoteDataSource_Factory implements c_2 {
  private final f_2 networkServiceProvider;

  public LocationsRemoteDataSource_Factory(f_2 networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static LocationsRemoteDataSource_Factory create(f_2 networkServiceProvider) {
    return new LocationsRemoteDataSource_Factory(networkServiceProvider);
  }

  public static WeatherLocationRemoteDataSource newInstance(NpsApi networkApi) {
    return new WeatherLocationRemoteDataSource(networkApi);
  }

  @Override
  public WeatherLocationRemoteDataSource get() {
    // Throws ClassCastException if the held value is not a NetworkApi.
    return newInstance((NpsApi) networkServiceProvider.get());
  }
}
