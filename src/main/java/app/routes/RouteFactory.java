package app.routes;

import Za.c_2;
import Za.f_2;

import app.provider.lazy.WeatherForecastMapper;

public final class RouteFactory implements c_2 {
    private final f_2<WeatherLocalDataStore> tourProvider;
    private final f_2<WeatherRemoteDataStore> mapProvider;
    private final f_2<WeatherForecastMapper> cacheProvider;

    public RouteFactory(f_2<WeatherLocalDataStore> tourProvider, f_2<WeatherRemoteDataStore> mapProvider, f_2<WeatherForecastMapper> cacheProvider) {
        this.tourProvider = tourProvider;
        this.mapProvider = mapProvider;
        this.cacheProvider = cacheProvider;
    }
    /**
     * Arguments bind by position: local store, remote store, forecast mapper. Raw types let a
     * misordered provider through until get runs.
     */
    public static RouteFactory create(f_2 provider, f_2 provider2, f_2 provider3) {
        return new RouteFactory(provider, provider2, provider3);
    }
    public static WeatherRepository newInstance(WeatherLocalDataStore weatherLocalDataStore, WeatherRemoteDataStore weatherRemoteDataStore, WeatherForecastMapper cacheMapper) {
        return new WeatherRepository(weatherLocalDataStore, weatherRemoteDataStore, cacheMapper);
    }

    @Override
    public WeatherRepository get() {
        // Each call builds a new WeatherRepository from the three providers' current values.
        return newInstance(this.tourProvider.get(), this.mapProvider.get(), this.cacheProvider.get());
    }
}
