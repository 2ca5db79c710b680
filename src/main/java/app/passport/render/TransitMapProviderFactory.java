/*
 * Dagger factory that constructs a new PassportStampRenderer from an injected Context on every
 * get() call. Because the object returned by create is itself a renderer provider, it fits the
 * renderer slot of TransitMapFactory.create.
 */
package app.passport.render;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class TransitMapProviderFactory implements Factory<PassportStampRenderer> {
  private final Provider<Context> contextProvider;

  public TransitMapProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PassportStampRenderer get() {
    return newInstance(contextProvider.get());
  }

  public static TransitMapProviderFactory create(Provider<Context> contextProvider) {
    return new TransitMapProviderFactory(contextProvider);
  }

  public static PassportStampRenderer newInstance(Context context) {
    return new PassportStampRenderer(context);
  }
}
