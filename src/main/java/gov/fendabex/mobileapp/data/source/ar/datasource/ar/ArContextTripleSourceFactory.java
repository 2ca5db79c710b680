/*
 * Builds an ArFileCache from a Context, an NpsApi and a ConfigurationModeRepository, each supplied
 * by its own Dagger Provider. The providers are fixed at construction, and get() reads all three
 * on each call and hands them to newInstance in constructor order.
 */
package gov.fendabex.mobileapp.data.source.ar.datasource.ar;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import feedback.data.ConfigurationModeRepository;

import app.network.NpsApi;

public final class ArContextTripleSourceFactory implements Factory {
  private final Provider contextProvider;

  /**
   * This provider must yield an NpsApi, because get() casts its result to one.
   */
  private final Provider sourceProvider;

  private final Provider repositoryProvider;

  public ArContextTripleSourceFactory(Provider contextProvider,
      Provider sourceProvider,
      Provider repositoryProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArFileCache get() {
    // Each provider result is cast, so a wrong type throws ClassCastException before ArFileCache
    // is built.
    return newInstance((Context) contextProvider.get(), (NpsApi) sourceProvider.get(),
        (ConfigurationModeRepository) repositoryProvider.get());
  }

  public static ArContextTripleSourceFactory create(Provider contextProvider,
      Provider sourceProvider,
      Provider repositoryProvider) {
    return new ArContextTripleSourceFactory(contextProvider, sourceProvider, repositoryProvider);
  }

  public static ArFileCache newInstance(Context context, NpsApi npsApi,
      ConfigurationModeRepository configurationModeRepository) {
    return new ArFileCache(context, npsApi, configurationModeRepository);
  }
}
