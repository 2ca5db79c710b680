package gov.fendabex.mobileapp.feature.weather.source.locations;

import Za.c_2;
import Za.f_2;

/**
 * Builds a WeatherLocationRepository with the local source first and the remote second.
 */
public final class LocationsRepository_Factory implements c_2 {
  private final f_2 localDataSourceProvider;

  private final f_2 remoteDataSourceProvider;

  /**
   * Both fields share one type, so swapping them compiles and fails only when get() casts.
   */
  public LocationsRepository_Factory(f_2 localDataSourceProvider,
      f_2 remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static LocationsRepository_Factory create(f_2 localDataSourceProvider,
      f_2 remoteDataSourceProvider) {
    return new LocationsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static WeatherLocationRepository newInstance(
      WeatherLocationLocalDataSource localDataSource,
      WeatherLocationRemoteDataSource remoteDataSource) {
    return new WeatherLocationRepository(localDataSource, remoteDataSource);
  }

  @Override
  public WeatherLocationRepository get() {
    // The local source is fetched before the remote one.
    return newInstance((WeatherLocationLocalDataSource) localDataSourceProvider.get(), (WeatherLocationRemoteDataSource) remoteDataSourceProvider.get());
  }
}
