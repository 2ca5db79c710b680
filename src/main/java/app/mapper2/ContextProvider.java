/*
 * Supplies ParkItemMapper objects: get takes a Context from the wrapped provider, casts it, and
 * newInstance builds a fresh mapper on each call, so no mapper is shared.
 */
package app.mapper2;

import android.content.Context;

import dagger.internal.Provider;

public final class ContextProvider implements Provider {
  private final Provider provider;

  public ContextProvider(Provider provider) {
    this.provider = provider;
  }

  public static ContextProvider create(Provider provider) {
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
