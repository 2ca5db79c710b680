package app.di.factory2;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.data.source.PseudonymsLocalDataSource;

/**
 * Creates a new PseudonymRepository from the local data source on every get().
 */
public final class RepositoryFactory implements c_2 {
  private final f_2 pseudonymsLocalDataSourceProvider;

  public RepositoryFactory(
      f_2 pseudonymsLocalDataSourceProvider) {
    this.pseudonymsLocalDataSourceProvider = pseudonymsLocalDataSourceProvider;
  }

  @Override
  public PseudonymRepository get() {
    // The supplied value must be a PseudonymsLocalDataSource, or the cast throws
    // ClassCastException.
    return newInstance((PseudonymsLocalDataSource) pseudonymsLocalDataSourceProvider.get());
  }

  public static RepositoryFactory create(
      f_2 pseudonymsLocalDataSourceProvider) {
    return new RepositoryFactory(pseudonymsLocalDataSourceProvider);
  }

  public static PseudonymRepository newInstance(
      PseudonymsLocalDataSource pseudonymsLocalDataSource) {
    return new PseudonymRepository(pseudonymsLocalDataSource);
  }
}
