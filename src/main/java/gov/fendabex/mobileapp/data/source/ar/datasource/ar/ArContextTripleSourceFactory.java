package gov.fendabex.mobileapp.data.source.ar.datasource.ar;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import feedback.data.ConfigurationModeRepository;

import app.network.NpsApi;

/**
 * The three providers are stored as given and are not read until get() is called.
 */
public final class ArContextTripleSourceFactory implements c_2 {
  private final f_2 contextProvider;

  private final f_2 sourceProvider;

  private final f_2 repositoryProvider;

  public ArContextTripleSourceFactory(f_2 contextProvider,
      f_2 sourceProvider,
      f_2 repositoryProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call yields a fresh ArFileCache, reading context, then api, then repository. A provider
   * returning the wrong type throws ClassCastException here.
   */
  @Override
  public ArFileCache get() {
    return newInstance((Context) contextProvider.get(), (NpsApi) sourceProvider.get(),
        (ConfigurationModeRepository) repositoryProvider.get());
  }

  public static ArContextTripleSourceFactory create(f_2 contextProvider,
      f_2 sourceProvider,
      f_2 repositoryProvider) {
    return new ArContextTripleSourceFactory(contextProvider, sourceProvider, repositoryProvider);
  }

  public static ArFileCache newInstance(Context context, NpsApi npsApi,
      ConfigurationModeRepository configurationModeRepository) {
    return new ArFileCache(context, npsApi, configurationModeRepository);
  }
}
