/*
 * Builds a new GlobalMessageRepository on each get() call from a remote source and a
 * GlobalMessageLocalDataSource, reading both from their providers at call time; create() wraps the
 * providers and newInstance() builds directly.
 */
package app.globalmessage3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.data.source.GlobalMessageLocalDataSource;

public final class RepositoryFactory implements Factory {
  /**
   * Its type is the fully qualified GlobalMessageRepository from the data.source package, distinct
   * from the unqualified GlobalMessageRepository this factory returns.
   */
  private final Provider<gov.fendabex.mobileapp.data.source.GlobalMessageRepository> remoteSourceProvider;

  private final Provider<GlobalMessageLocalDataSource> localSourceProvider;

  public RepositoryFactory(
      Provider<gov.fendabex.mobileapp.data.source.GlobalMessageRepository> remoteSourceProvider,
      Provider<GlobalMessageLocalDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  public static RepositoryFactory create(Provider<gov.fendabex.mobileapp.data.source.GlobalMessageRepository> remoteSourceProvider,
      Provider<GlobalMessageLocalDataSource> localSourceProvider) {
    return new RepositoryFactory(remoteSourceProvider, localSourceProvider);
  }

  public static GlobalMessageRepository newInstance(gov.fendabex.mobileapp.data.source.GlobalMessageRepository remoteSource,
      GlobalMessageLocalDataSource localSource) {
    return new GlobalMessageRepository(remoteSource, localSource);
  }

  @Override
  public GlobalMessageRepository get() {
    // The remote provider is read before the local one, matching the constructor's argument order.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }
}
