/*
 * Dagger factory for PseudonymsLocalDataSource. Each get() call takes an Android Context from the
 * single provider and hands it to newInstance, which constructs a new data source. create() only
 * stores the provider and does not resolve it.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class LocalDatabaseFactory implements Factory<PseudonymsLocalDataSource> {
  private final Provider<Context> contextProvider;

  public LocalDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PseudonymsLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static LocalDatabaseFactory create(Provider<Context> contextProvider) {
    return new LocalDatabaseFactory(contextProvider);
  }

  public static PseudonymsLocalDataSource newInstance(Context contextProvider) {
    return new PseudonymsLocalDataSource(contextProvider);
  }
}
