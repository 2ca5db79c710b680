/*
 * Builds a PagesCache from the Context supplied by a Dagger Provider. Each get() fetches the
 * Context and builds a new cache, while newInstance takes a Context directly for callers that hold
 * one.
 */
package gov.fendabex.mobileapp.data.source.pages;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class PagesContextFactory implements Factory {
  private final Provider contextProvider;

  public PagesContextFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PagesCache get() {
    return newInstance((Context) contextProvider.get());
  }

  public static PagesContextFactory create(Provider contextProvider) {
    return new PagesContextFactory(contextProvider);
  }

  public static PagesCache newInstance(Context context) {
    return new PagesCache(context);
  }
}
