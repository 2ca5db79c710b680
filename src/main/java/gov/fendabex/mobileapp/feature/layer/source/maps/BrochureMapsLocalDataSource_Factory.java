/*
 * Builds a new BrochureMapsLocalDataSource on each get() from a Context read from the stored
 * provider at that call; create() and the constructor only keep the provider, and newInstance()
 * skips it for a caller that already holds a Context.
 */
package gov.fendabex.mobileapp.feature.layer.source.maps;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class BrochureMapsLocalDataSource_Factory implements Factory {
  private final Provider contextProvider;

  public BrochureMapsLocalDataSource_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BrochureMapsLocalDataSource_Factory create(Provider contextProvider) {
    return new BrochureMapsLocalDataSource_Factory(contextProvider);
  }

  public static BrochureMapsLocalDataSource newInstance(Context context) {
    return new BrochureMapsLocalDataSource(context);
  }

  @Override
  public BrochureMapsLocalDataSource get() {
    return newInstance((Context) contextProvider.get());
  }
}
