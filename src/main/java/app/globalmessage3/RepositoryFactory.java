package app.globalmessage3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.data.source.GlobalMessageLocalDataSource;
import gov.fendabex.mobileapp.data.source.GlobalMessageRemoteDataSource;

/**
 * Builds a GlobalMessageRepository from a remote and a local data source.
 */
public final class RepositoryFactory implements Factory {
  private final Provider<GlobalMessageRemoteDataSource> remoteSourceProvider;

  private final Provider<GlobalMessageLocalDataSource> localSourceProvider;

  public RepositoryFactory(
      Provider<GlobalMessageRemoteDataSource> remoteSourceProvider,
      Provider<GlobalMessageLocalDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  public static RepositoryFactory create(Provider<GlobalMessageRemoteDataSource> remoteSourceProvider,
      Provider<GlobalMessageLocalDataSource> localSourceProvider) {
    return new RepositoryFactory(remoteSourceProvider, localSourceProvider);
  }

  public static GlobalMessageRepository newInstance(GlobalMessageRemoteDataSource remoteSource,
      GlobalMessageLocalDataSource localSource) {
    return new GlobalMessageRepository(remoteSource, localSource);
  }

  @Override
  public GlobalMessageRepository get() {
    // Both sources are fetched on every call and newInstance always constructs, so each get()
    // yields a distinct repository, with the remote source passed first.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }
}
