/*
 * Builds a ServicesCache from the Context given by a Dagger Provider. Every get() asks the
 * provider again and returns a new cache, while newInstance builds one from a Context the caller
 * already has.
 */
package gov.fendabex.mobileapp.data.source.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ServicesContextFactory implements Factory {
  private final Provider contextProvider;

  public ServicesContextFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServicesCache get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ServicesContextFactory create(Provider contextProvider) {
    return new ServicesContextFactory(contextProvider);
  }

  public static ServicesCache newInstance(Context context) {
    return new ServicesCache(context);
  }
}
