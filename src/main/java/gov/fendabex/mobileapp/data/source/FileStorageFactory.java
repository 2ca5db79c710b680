/*
 * Dagger factory for IemLocalDataSource. Each get() call takes an Android Context from the single
 * provider and passes it to newInstance, which constructs a new local data source. create() only
 * stores the provider.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class FileStorageFactory implements Factory<IemLocalDataSource> {
  private final Provider<Context> contextProvider;

  public FileStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IemLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static FileStorageFactory create(Provider<Context> contextProvider) {
    return new FileStorageFactory(contextProvider);
  }

  public static IemLocalDataSource newInstance(Context contextProvider) {
    return new IemLocalDataSource(contextProvider);
  }
}
