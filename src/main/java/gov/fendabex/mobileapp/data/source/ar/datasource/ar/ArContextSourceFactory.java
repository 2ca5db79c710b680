/*
 * Builds an ArLocalDataSource from a Context and an AmenityRefreshTemplate, each drawn from its
 * own Dagger Provider. create stores both providers, and get() queries them on every call and
 * passes the results to newInstance. Callers that already hold both values can call newInstance
 * directly.
 */
package gov.fendabex.mobileapp.data.source.ar.datasource.ar;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.AmenityRefreshTemplate;

import android.content.Context;

public final class ArContextSourceFactory implements Factory {
  private final Provider contextProvider;

  private final Provider sourceProvider;

  public ArContextSourceFactory(Provider contextProvider,
      Provider sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ArLocalDataSource get() {
    // Arguments are evaluated left to right, so the Context provider is always asked first.
    return newInstance((Context) contextProvider.get(), (AmenityRefreshTemplate) sourceProvider.get());
  }

  public static ArContextSourceFactory create(Provider contextProvider,
      Provider sourceProvider) {
    return new ArContextSourceFactory(contextProvider, sourceProvider);
  }

  public static ArLocalDataSource newInstance(Context context,
      AmenityRefreshTemplate amenityRefreshTemplate) {
    return new ArLocalDataSource(context, amenityRefreshTemplate);
  }
}
