/*
 * Builds WeatherLocationRepository objects that combine a local and a remote weather-location data
 * source. Each get() asks both providers for a value, local first, casts each one and passes them
 * to newInstance(), which calls the repository constructor with the same two-argument order.
 */
package gov.fendabex.mobileapp.feature.weather.source.locations;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationsRepository_Factory implements Factory {
  private final Provider localDataSourceProvider;

  private final Provider remoteDataSourceProvider;

  public LocationsRepository_Factory(Provider localDataSourceProvider,
      Provider remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static LocationsRepository_Factory create(Provider localDataSourceProvider,
      Provider remoteDataSourceProvider) {
    return new LocationsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static WeatherLocationRepository newInstance(
      WeatherLocationLocalDataSource localDataSource,
      WeatherLocationRemoteDataSource remoteDataSource) {
    return new WeatherLocationRepository(localDataSource, remoteDataSource);
  }

  @Override
  public WeatherLocationRepository get() {
    // If the local provider throws, the remote provider is never called; both providers are called
    // again on every get().
    return newInstance((WeatherLocationLocalDataSource) localDataSourceProvider.get(), (WeatherLocationRemoteDataSource) remoteDataSourceProvider.get());
  }
}
