/*
 * Dagger factory that assembles a TrailsPdfRepositoryImpl from a TrailsPdfCache, a
 * TrailsPdfRemoteDataSource, a ParkCacheRepository and a ScreenListener. create() and the
 * constructor only store the four providers. Each get() call resolves every provider and forwards
 * the objects to newInstance, which constructs a new repository. The constructor, get() and
 * newInstance share the same positional order, and that order must match the
 * TrailsPdfRepositoryImpl constructor.
 */
package gov.fendabex.mobileapp.data.repository.parks.trails;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.error.ScreenListener;

import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;
import gov.fendabex.mobileapp.data.source.trails.TrailsPdfCache;
import gov.fendabex.mobileapp.data.source.trails.TrailsPdfRemoteDataSource;

public final class TrailRepositoryFactory implements Factory<TrailsPdfRepositoryImpl> {
  private final Provider<TrailsPdfCache> localSourceProvider;

  private final Provider<TrailsPdfRemoteDataSource> remoteSourceProvider;

  /**
   * Despite its name, this field supplies the ParkCacheRepository, which is passed third.
   */
  private final Provider<ParkCacheRepository> mapperProvider;

  /**
   * Supplies the ScreenListener, which is passed last.
   */
  private final Provider<ScreenListener> dispatcherProvider;

  public TrailRepositoryFactory(Provider<TrailsPdfCache> localSourceProvider,
      Provider<TrailsPdfRemoteDataSource> remoteSourceProvider,
      Provider<ParkCacheRepository> mapperProvider, Provider<ScreenListener> dispatcherProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TrailsPdfRepositoryImpl get() {
    // A new TrailsPdfRepositoryImpl is created on every call; no instance is cached here.
    return newInstance(localSourceProvider.get(), remoteSourceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static TrailRepositoryFactory create(Provider<TrailsPdfCache> localSourceProvider,
      Provider<TrailsPdfRemoteDataSource> remoteSourceProvider,
      Provider<ParkCacheRepository> mapperProvider, Provider<ScreenListener> dispatcherProvider) {
    return new TrailRepositoryFactory(localSourceProvider, remoteSourceProvider, mapperProvider, dispatcherProvider);
  }

  public static TrailsPdfRepositoryImpl newInstance(TrailsPdfCache localSourceProvider,
      TrailsPdfRemoteDataSource remoteSourceProvider, ParkCacheRepository mapperProvider,
      ScreenListener dispatcherProvider) {
    return new TrailsPdfRepositoryImpl(localSourceProvider, remoteSourceProvider, mapperProvider, dispatcherProvider);
  }
}
