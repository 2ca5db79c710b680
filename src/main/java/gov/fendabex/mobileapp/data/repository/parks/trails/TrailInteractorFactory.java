/*
 * Dagger factory that builds a ParkTrailsRepository from five providers. create() and the
 * constructor only store the providers. Each get() call asks every provider for its object and
 * passes the five results to newInstance, which constructs a new repository. The argument order,
 * not the field names, decides which object reaches which ParkTrailsRepository parameter: the
 * NpsApi comes first, then the TrailsDao, ParkCacheRepository, ScreenListener and
 * ConfigurationModeRepository.
 */
package gov.fendabex.mobileapp.data.repository.parks.trails;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.TrailsDao;
import app.error.ScreenListener;
import app.network.NpsApi;

import feedback.data.ConfigurationModeRepository;

import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;

public final class TrailInteractorFactory implements Factory<ParkTrailsRepository> {
  /**
   * Despite its name, this field supplies the NpsApi, which is passed first.
   */
  private final Provider<NpsApi> cacheProvider;

  /**
   * Despite its name, this field supplies the TrailsDao, which is passed second.
   */
  private final Provider<TrailsDao> apiProvider;

  private final Provider<ParkCacheRepository> repositoryProvider;

  private final Provider<ScreenListener> dispatcherProvider;

  private final Provider<ConfigurationModeRepository> schedulerProvider;

  public TrailInteractorFactory(Provider<NpsApi> cacheProvider,
      Provider<TrailsDao> apiProvider, Provider<ParkCacheRepository> repositoryProvider,
      Provider<ScreenListener> dispatcherProvider,
      Provider<ConfigurationModeRepository> schedulerProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ParkTrailsRepository get() {
    // Every call builds a new ParkTrailsRepository, so whether its dependencies are shared between
    // calls depends only on what each provider returns.
    return newInstance(cacheProvider.get(), apiProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), schedulerProvider.get());
  }

  public static TrailInteractorFactory create(Provider<NpsApi> cacheProvider,
      Provider<TrailsDao> apiProvider, Provider<ParkCacheRepository> repositoryProvider,
      Provider<ScreenListener> dispatcherProvider,
      Provider<ConfigurationModeRepository> schedulerProvider) {
    return new TrailInteractorFactory(cacheProvider, apiProvider, repositoryProvider, dispatcherProvider, schedulerProvider);
  }

  /**
   * Builds the repository directly from ready objects; this parameter order has to stay aligned
   * with the ParkTrailsRepository constructor.
   */
  public static ParkTrailsRepository newInstance(NpsApi cacheProvider, TrailsDao apiProvider,
      ParkCacheRepository repositoryProvider, ScreenListener dispatcherProvider,
      ConfigurationModeRepository schedulerProvider) {
    return new ParkTrailsRepository(cacheProvider, apiProvider, repositoryProvider, dispatcherProvider, schedulerProvider);
  }
}
