/*
 * Supplies WeatherRepository objects to Dagger: get resolves a WeatherLocalDataStore, a
 * WeatherRemoteDataStore and a WeatherForecastMapper from three providers, in that order, and
 * newInstance passes them to the repository constructor, giving a new repository per call.
 */
package app.routes;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.provider.lazy.WeatherForecastMapper;

public final class RouteFactory implements Factory {
    /**
     * tourProvider supplies the local store, mapProvider the remote store and cacheProvider the
     * forecast mapper.
     */
    private final Provider<WeatherLocalDataStore> tourProvider;
    private final Provider<WeatherRemoteDataStore> mapProvider;
    private final Provider<WeatherForecastMapper> cacheProvider;

    public RouteFactory(Provider<WeatherLocalDataStore> tourProvider, Provider<WeatherRemoteDataStore> mapProvider, Provider<WeatherForecastMapper> cacheProvider) {
        this.tourProvider = tourProvider;
        this.mapProvider = mapProvider;
        this.cacheProvider = cacheProvider;
    }
    /**
     * Untyped providers must arrive as local store, remote store, then mapper.
     */
    public static RouteFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new RouteFactory(provider, provider2, provider3);
    }
    public static WeatherRepository newInstance(WeatherLocalDataStore weatherLocalDataStore, WeatherRemoteDataStore weatherRemoteDataStore, WeatherForecastMapper cacheMapper) {
        return new WeatherRepository(weatherLocalDataStore, weatherRemoteDataStore, cacheMapper);
    }

    @Override
    public WeatherRepository get() {
        return newInstance(this.tourProvider.get(), this.mapProvider.get(), this.cacheProvider.get());
    }
}
