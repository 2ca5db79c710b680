/*
 * Dagger factory that builds a new DesignationDataSource from an injected Context on every get()
 * call. create only stores the provider, and newInstance builds one directly from a Context the
 * caller already holds.
 */
package app.context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextSourceFactory implements Factory<DesignationDataSource> {
  private final Provider<Context> contextProvider;

  public ContextSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DesignationDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static ContextSourceFactory create(Provider<Context> contextProvider) {
    return new ContextSourceFactory(contextProvider);
  }

  public static DesignationDataSource newInstance(Context context) {
    return new DesignationDataSource(context);
  }
}
