/*
 * Builds a TrailsPdfCache from the Context supplied by a Dagger Provider. get() fetches the
 * Context and creates a new cache on every call, while newInstance takes a Context directly.
 */
package gov.fendabex.mobileapp.data.source.trails;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class TrailsContextFactory implements Factory {
  private final Provider contextProvider;

  public TrailsContextFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrailsPdfCache get() {
    return newInstance((Context) contextProvider.get());
  }

  public static TrailsContextFactory create(Provider contextProvider) {
    return new TrailsContextFactory(contextProvider);
  }

  public static TrailsPdfCache newInstance(Context context) {
    return new TrailsPdfCache(context);
  }
}
