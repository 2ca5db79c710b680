/*
 * Dagger factory that creates a ParkRepositoryImpl from an NpsApi, a ParksDao, a ScreenListener
 * and a ConfigurationModeRepository. Its Providers are stored unchanged. get() draws one value
 * from each, casts it, and passes the four values to provideParkRepositoryImpl, which constructs a
 * new implementation every time it is called.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.ParksDao;

import app.error.ScreenListener;

import app.network.NpsApi;

import feedback.data.ConfigurationModeRepository;

public final class ParkRepositoryImplFactory implements Factory {
  private final Provider npsApiProvider;

  private final Provider parksDaoProvider;

  private final Provider screenListenerProvider;

  private final Provider configurationModeRepositoryProvider;

  /**
   * The parameter order must match create() and the casts in get(), because all four share the raw
   * Provider type and a swap still compiles.
   */
  public ParkRepositoryImplFactory(Provider npsApiProvider, Provider parksDaoProvider,
      Provider screenListenerProvider, Provider configurationModeRepositoryProvider) {
    this.npsApiProvider = npsApiProvider;
    this.parksDaoProvider = parksDaoProvider;
    this.screenListenerProvider = screenListenerProvider;
    this.configurationModeRepositoryProvider = configurationModeRepositoryProvider;
  }

  @Override
  public ParkRepositoryImpl get() {
    return provideParkRepositoryImpl((NpsApi) npsApiProvider.get(), (ParksDao) parksDaoProvider.get(), (ScreenListener) screenListenerProvider.get(), (ConfigurationModeRepository) configurationModeRepositoryProvider.get());
  }

  public static ParkRepositoryImplFactory create(Provider npsApiProvider,
      Provider parksDaoProvider, Provider screenListenerProvider,
      Provider configurationModeRepositoryProvider) {
    return new ParkRepositoryImplFactory(npsApiProvider, parksDaoProvider, screenListenerProvider, configurationModeRepositoryProvider);
  }

  /**
   * Static construction path for dependencies that are already resolved, with no casts or Provider
   * calls.
   */
  public static ParkRepositoryImpl provideParkRepositoryImpl(NpsApi npsApi, ParksDao parksDao,
      ScreenListener screenListener, ConfigurationModeRepository configurationModeRepository) {
    return new ParkRepositoryImpl(npsApi, parksDao, screenListener, configurationModeRepository);
  }
}
