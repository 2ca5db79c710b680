/*
 * Each get() reads a ParkWeatherRepository from repositoryProvider and passes it to the static
 * provideWeather. That method calls the module and throws NullPointerException if the module
 * returns null.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.park.screen.ParkRemoteSource;

import gov.fendabex.mobileapp.park.data.ParkWeatherRepository;

/**
 * Supplies a ParkRemoteSource that module.provideParkWeatherSource builds from a
 * ParkWeatherRepository.
 */
public final class WeatherProvider implements Factory {

    private final AppModule module;
    private final Provider repositoryProvider;

    public WeatherProvider(AppModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static WeatherProvider create(AppModule module, Provider repositoryProvider) {
        return new WeatherProvider(module, repositoryProvider);
    }

    /**
     * The parameter named repositoryProvider is the resolved repository, not a Provider.
     */
    public static ParkRemoteSource provideWeather(AppModule module, ParkWeatherRepository repositoryProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideParkWeatherSource(repositoryProvider));
    }

    @Override
    public ParkRemoteSource get() {
        // Throws ClassCastException if repositoryProvider yields anything but a
        // ParkWeatherRepository; no result is kept between calls.
        return provideWeather(module, (ParkWeatherRepository) repositoryProvider.get());
    }
}
