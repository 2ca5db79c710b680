/*
 * Dagger factory for DesignationsRepositoryImpl. It holds providers for the local and remote
 * designation sources and resolves them each time get runs. create builds the factory, and
 * newInstance calls the constructor directly with instances that are already built.
 */
package app.designations.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context.DesignationDataSource;
import app.context.DesignationsRemoteDataSource;

public final class DesignationsRepositoryImpl_Factory implements Factory<DesignationsRepositoryImpl> {
  private final Provider<DesignationDataSource> localDataSourceProvider;

  private final Provider<DesignationsRemoteDataSource> remoteDataSourceProvider;

  public DesignationsRepositoryImpl_Factory(Provider<DesignationDataSource> localDataSourceProvider,
      Provider<DesignationsRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DesignationsRepositoryImpl get() {
    // Each get asks both providers again and this factory caches nothing, so whether sources are
    // shared depends on how they are bound.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static DesignationsRepositoryImpl_Factory create(
      Provider<DesignationDataSource> localDataSourceProvider,
      Provider<DesignationsRemoteDataSource> remoteDataSourceProvider) {
    return new DesignationsRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static DesignationsRepositoryImpl newInstance(DesignationDataSource localDataSource,
      DesignationsRemoteDataSource remoteDataSource) {
    return new DesignationsRepositoryImpl(localDataSource, remoteDataSource);
  }
}
