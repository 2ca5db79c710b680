/*
 * Dagger factory that builds a WeatherRepositoryImpl. get() takes one object from each of the
 * three providers, casts them, and passes them to provideWeatherRepository, which constructs a new
 * repository on every call. Neither the constructor nor create calls a provider, so dependencies
 * are resolved only when get() runs.
 */
package app.weather;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.ParksDao;
import app.routes.WeatherRepository;

import gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationRepository;

public final class WeatherModelFactory implements Factory {
    /**
     * Go by the casts in get(), not the names: apiProvider must yield a ParksDao,
     * forecastProvider a WeatherRepository and locationsProvider a WeatherLocationRepository.
     */
    private final Provider apiProvider;
    private final Provider forecastProvider;
    private final Provider locationsProvider;

    public WeatherModelFactory(Provider apiProvider, Provider forecastProvider, Provider locationsProvider) {
        this.apiProvider = apiProvider;
        this.forecastProvider = forecastProvider;
        this.locationsProvider = locationsProvider;
    }

    public static WeatherModelFactory create(Provider apiProvider, Provider forecastProvider, Provider locationsProvider) {
        return new WeatherModelFactory(apiProvider, forecastProvider, locationsProvider);
    }

    public static WeatherRepositoryImpl provideWeatherRepository(ParksDao dao, WeatherRepository forecast, WeatherLocationRepository locations) {
        return new WeatherRepositoryImpl(dao, forecast, locations);
    }

    @Override
    public WeatherRepositoryImpl get() {
        // Providers are called in parameter order: data access first, then forecast, then
        // locations. A provider that yields another type makes its cast throw ClassCastException.
        return provideWeatherRepository((ParksDao) apiProvider.get(), (WeatherRepository) forecastProvider.get(), (WeatherLocationRepository) locationsProvider.get());
    }
}
