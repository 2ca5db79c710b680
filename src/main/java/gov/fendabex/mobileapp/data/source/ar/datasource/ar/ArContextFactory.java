/*
 * Builds an ArWipDataSource from a Context taken from a Dagger Provider. create wraps the
 * provider, and each get() call builds a new source.
 */
package gov.fendabex.mobileapp.data.source.ar.datasource.ar;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ArContextFactory implements Factory {
  private final Provider contextProvider;

  public ArContextFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArWipDataSource get() {
    // A provider result that is not a Context fails this cast with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static ArContextFactory create(Provider contextProvider) {
    return new ArContextFactory(contextProvider);
  }

  public static ArWipDataSource newInstance(Context context) {
    return new ArWipDataSource(context);
  }
}
