/*
 * Builds GlobalHomeLocalDataSource objects for Dagger. get() reads a Context from the stored
 * provider on every call and passes it to newInstance, so each get() yields a new data source;
 * create() only wraps the provider.
 */
package gov.fendabex.mobileapp.global.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class GlobalHomeLocalDataSource_Factory implements Factory {
  private final Provider contextProvider;

  public GlobalHomeLocalDataSource_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalHomeLocalDataSource get() {
    return newInstance((Context) contextProvider.get());
  }

  public static GlobalHomeLocalDataSource_Factory create(Provider contextProvider) {
    return new GlobalHomeLocalDataSource_Factory(contextProvider);
  }

  public static GlobalHomeLocalDataSource newInstance(Context context) {
    return new GlobalHomeLocalDataSource(context);
  }
}
