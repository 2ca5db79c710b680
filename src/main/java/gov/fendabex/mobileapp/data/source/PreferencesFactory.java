package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Builds a GlobalMessageLocalDataSource from a Context. Every get() creates a new data source from
 * the provider's current Context.
 */
public final class PreferencesFactory implements c_2<GlobalMessageLocalDataSource> {
  private final f_2<Context> contextProvider;

  public PreferencesFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalMessageLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesFactory create(f_2<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static GlobalMessageLocalDataSource newInstance(Context contextProvider) {
    return new GlobalMessageLocalDataSource(contextProvider);
  }
}
