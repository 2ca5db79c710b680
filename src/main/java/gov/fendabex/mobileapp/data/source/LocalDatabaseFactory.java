package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Builds a PseudonymsLocalDataSource from a Context. Each get() creates a new data source from the
 * provider's current Context.
 */
public final class LocalDatabaseFactory implements c_2<PseudonymsLocalDataSource> {
  private final f_2<Context> contextProvider;

  public LocalDatabaseFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PseudonymsLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static LocalDatabaseFactory create(f_2<Context> contextProvider) {
    return new LocalDatabaseFactory(contextProvider);
  }

  public static PseudonymsLocalDataSource newInstance(Context contextProvider) {
    return new PseudonymsLocalDataSource(contextProvider);
  }
}
