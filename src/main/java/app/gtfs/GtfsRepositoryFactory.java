/*
 * Dagger factory that produces the GtfsListingRepository interface by constructing
 * GtfsListingRepositoryImpl from a local and a remote data source. Callers depend on the
 * interface, while get() builds a new implementation from the two providers on every call.
 */
package app.gtfs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingLocalDataSource;
import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingRemoteDataSource;
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepository;
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepositoryImpl;

public final class GtfsRepositoryFactory implements Factory<GtfsListingRepository> {
  private final Provider<GtfsListingLocalDataSource> localDataSourceProvider;

  /**
   * Supplies the GtfsListingRemoteDataSource, which get() passes as the second argument to
   * newInstance, after the local source.
   */
  private final Provider<GtfsListingRemoteDataSource> repositoryProvider;

  public GtfsRepositoryFactory(Provider<GtfsListingLocalDataSource> localDataSourceProvider,
      Provider<GtfsListingRemoteDataSource> repositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GtfsListingRepository get() {
    return newInstance(localDataSourceProvider.get(), repositoryProvider.get());
  }

  public static GtfsRepositoryFactory create(Provider<GtfsListingLocalDataSource> localDataSourceProvider,
      Provider<GtfsListingRemoteDataSource> repositoryProvider) {
    return new GtfsRepositoryFactory(localDataSourceProvider, repositoryProvider);
  }

  /**
   * The declared return type is the interface, so callers never see the Impl; the local source
   * goes first and the remote second.
   */
  public static GtfsListingRepository newInstance(GtfsListingLocalDataSource localDataSource,
      GtfsListingRemoteDataSource remoteDataSource) {
    return new GtfsListingRepositoryImpl(localDataSource, remoteDataSource);
  }
}
