package app.weather;

import Za.c_2;
import Za.f_2;

import app.data.dao.ParksDao2;
import app.routes.WeatherRepository;

import gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationRepository;

/**
 * Each get() builds a new WeatherRepositoryImpl from three freshly resolved dependencies.
 */
public final class WeatherModelFactory implements c_2 {
    /**
     * Go by the casts in get(), not the names: apiProvider must yield a ParksDao2,
     * forecastProvider a WeatherRepository and locationsProvider a WeatherLocationRepository.
     */
    private final f_2 apiProvider;
    private final f_2 forecastProvider;
    private final f_2 locationsProvider;

    public WeatherModelFactory(f_2 apiProvider, f_2 forecastProvider, f_2 locationsProvider) {
        this.apiProvider = apiProvider;
        this.forecastProvider = forecastProvider;
        this.locationsProvider = locationsProvider;
    }

    public static WeatherModelFactory create(f_2 apiProvider, f_2 forecastProvider, f_2 locationsProvider) {
        return new WeatherModelFactory(apiProvider, forecastProvider, locationsProvider);
    }

    public static WeatherRepositoryImpl provideWeatherRepository(ParksDao2 dao, WeatherRepository forecast, WeatherLocationRepository locations) {
        return new WeatherRepositoryImpl(dao, forecast, locations);
    }

    @Override
    public WeatherRepositoryImpl get() {
        return provideWeatherRepository((ParksDao2) apiProvider.get(), (WeatherRepository) forecastProvider.get(), (WeatherLocationRepository) locationsProvider.get());
    }
}
