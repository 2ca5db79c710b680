package app.gtfs;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingLocalDataSource;
import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingRemoteDataSource;

public final class GtfsRepositoryFactory implements c_2<GtfsListingRepository> {
  private final f_2<GtfsListingLocalDataSource> localDataSourceProvider;

  /**
   * Despite its name, this provider supplies the remote data source, which goes second into the
   * repository.
   */
  private final f_2<GtfsListingRemoteDataSource> repositoryProvider;

  public GtfsRepositoryFactory(f_2<GtfsListingLocalDataSource> localDataSourceProvider,
      f_2<GtfsListingRemoteDataSource> repositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GtfsListingRepository get() {
    // Each call builds a new repository from fresh get() results of both providers; nothing here
    // keeps the instance.
    return newInstance(localDataSourceProvider.get(), repositoryProvider.get());
  }

  public static GtfsRepositoryFactory create(f_2<GtfsListingLocalDataSource> localDataSourceProvider,
      f_2<GtfsListingRemoteDataSource> repositoryProvider) {
    return new GtfsRepositoryFactory(localDataSourceProvider, repositoryProvider);
  }

  public static GtfsListingRepository newInstance(GtfsListingLocalDataSource localDataSource,
      GtfsListingRemoteDataSource remoteDataSource) {
    return new GtfsListingRepository(localDataSource, remoteDataSource);
  }
}
