package gov.fendabex.mobileapp.data.repository.parks.trails;

import Za.c_2;
import Za.f_2;

import app.data.dao.TrailsDao;
import app.error.ScreenListener;
import app.network.NpsApi;

import feedback.data.ConfigurationModeRepository;

import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;

/**
 * Builds a ParkTrailsRepository from five providers. Every call to get() constructs a new
 * repository, so two callers never share one through this factory.
 */
public final class TrailInteractorFactory implements c_2<ParkTrailsRepository> {
  private final f_2<NpsApi> cacheProvider;

  private final f_2<TrailsDao> apiProvider;

  private final f_2<ParkCacheRepository> repositoryProvider;

  private final f_2<ScreenListener> dispatcherProvider;

  private final f_2<ConfigurationModeRepository> schedulerProvider;

  public TrailInteractorFactory(f_2<NpsApi> cacheProvider,
      f_2<TrailsDao> apiProvider, f_2<ParkCacheRepository> repositoryProvider,
      f_2<ScreenListener> dispatcherProvider,
      f_2<ConfigurationModeRepository> schedulerProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ParkTrailsRepository get() {
    // Values are passed by position: NpsApi, TrailsDao, ParkCacheRepository, ScreenListener, then
    // ConfigurationModeRepository. All five types differ, so a misordered argument fails to
    // compile instead of swapping dependencies.
    return newInstance(cacheProvider.get(), apiProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), schedulerProvider.get());
  }

  public static TrailInteractorFactory create(f_2<NpsApi> cacheProvider,
      f_2<TrailsDao> apiProvider, f_2<ParkCacheRepository> repositoryProvider,
      f_2<ScreenListener> dispatcherProvider,
      f_2<ConfigurationModeRepository> schedulerProvider) {
    // Same as calling the constructor; the providers must be given in the constructor's order.
    return new TrailInteractorFactory(cacheProvider, apiProvider, repositoryProvider, dispatcherProvider, schedulerProvider);
  }

  public static ParkTrailsRepository newInstance(NpsApi cacheProvider, TrailsDao apiProvider,
      ParkCacheRepository repositoryProvider, ScreenListener dispatcherProvider,
      ConfigurationModeRepository schedulerProvider) {
    return new ParkTrailsRepository(cacheProvider, apiProvider, repositoryProvider, dispatcherProvider, schedulerProvider);
  }
}
