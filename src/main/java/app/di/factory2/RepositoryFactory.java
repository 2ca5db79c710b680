/*
 * Dagger factory that wraps a PseudonymsLocalDataSource in a new PseudonymRepository. get()
 * resolves the data source from its provider each time, and newInstance() also accepts a data
 * source that is already resolved.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.data.source.PseudonymsLocalDataSource;

public final class RepositoryFactory implements Factory {
  private final Provider pseudonymsLocalDataSourceProvider;

  public RepositoryFactory(
      Provider pseudonymsLocalDataSourceProvider) {
    this.pseudonymsLocalDataSourceProvider = pseudonymsLocalDataSourceProvider;
  }

  @Override
  public PseudonymRepository get() {
    // The raw provider result is cast, so a binding of another type fails here with
    // ClassCastException.
    return newInstance((PseudonymsLocalDataSource) pseudonymsLocalDataSourceProvider.get());
  }

  public static RepositoryFactory create(
      Provider pseudonymsLocalDataSourceProvider) {
    return new RepositoryFactory(pseudonymsLocalDataSourceProvider);
  }

  public static PseudonymRepository newInstance(
      PseudonymsLocalDataSource pseudonymsLocalDataSource) {
    return new PseudonymRepository(pseudonymsLocalDataSource);
  }
}
