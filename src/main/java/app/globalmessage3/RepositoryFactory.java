package app.globalmessage3;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.data.source.GlobalMessageLocalDataSource;
import gov.fendabex.mobileapp.data.source.GlobalMessageRemoteDataSource;

/**
 * Builds a GlobalMessageRepository from a remote and a local data source.
 */
public final class RepositoryFactory implements c_2 {
  private final f_2<GlobalMessageRemoteDataSource> remoteSourceProvider;

  private final f_2<GlobalMessageLocalDataSource> localSourceProvider;

  public RepositoryFactory(
      f_2<GlobalMessageRemoteDataSource> remoteSourceProvider,
      f_2<GlobalMessageLocalDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  public static RepositoryFactory create(f_2<GlobalMessageRemoteDataSource> remoteSourceProvider,
      f_2<GlobalMessageLocalDataSource> localSourceProvider) {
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
