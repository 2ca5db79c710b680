/*
 * Builds a new ParkSearchStorage from a Context on each get() call, reading the Context from the
 * stored provider at that moment, while create() wraps a provider and newInstance() builds
 * directly.
 */
package app.context.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static ParkSearchStorage newInstance(Context context) {
    return new ParkSearchStorage(context);
  }

  @Override
  public ParkSearchStorage get() {
    return newInstance(contextProvider.get());
  }
}
