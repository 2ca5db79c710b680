package app.mapper2;

import android.content.Context;

import dagger.internal.Provider;
import app.di.Provider2;

/**
 * Each get builds a new ParkItemMapper. The provider must yield a Context or the cast fails.
 */
public final class ContextProvider implements Provider {
  private final Provider2 provider;

  public ContextProvider(Provider2 provider) {
    this.provider = provider;
  }

  public static ContextProvider create(Provider2 provider) {
    return new ContextProvider(provider);
  }

  @Override
  public ParkItemMapper get() {
    return newInstance((Context) provider.get());
  }

  public static ParkItemMapper newInstance(Context context) {
    return new ParkItemMapper(context);
  }
}
