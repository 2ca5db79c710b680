/*
 * Dagger factory for GlobalMessageLocalDataSource. Each get() call takes an Android Context from
 * the single provider and passes it to newInstance, which constructs a new local data source.
 * create() only stores the provider.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class PreferencesFactory implements Factory<GlobalMessageLocalDataSource> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalMessageLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static GlobalMessageLocalDataSource newInstance(Context contextProvider) {
    return new GlobalMessageLocalDataSource(contextProvider);
  }
}
