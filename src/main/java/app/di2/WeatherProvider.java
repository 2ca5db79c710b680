package app.di2;

import app.park.screen.ParkRemoteSource;

import gov.fendabex.mobileapp.park.data.ParkWeatherRepository;

/**
 * Supplies a ParkRemoteSource that module.provideWeatherSource builds from a
 * ParkWeatherRepository.
 */
public final class WeatherProvider implements Za.c_2 {

    private final AppModule module;
    private final Za.f_2 repositoryProvider;

    public WeatherProvider(AppModule module, Za.f_2 repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static WeatherProvider create(AppModule module, Za.f_2 repositoryProvider) {
        return new WeatherProvider(module, repositoryProvider);
    }

    public static ParkRemoteSource provideWeather(AppModule module, ParkWeatherRepository repositoryProvider) {
        return (ParkRemoteSource) Za.e_2.d(module.provideWeatherSource(repositoryProvider));
    }

    @Override
    public ParkRemoteSource get() {
        // repositoryProvider is queried on every get() and must yield a ParkWeatherRepository.
        return provideWeather(module, (ParkWeatherRepository) repositoryProvider.get());
    }
}
