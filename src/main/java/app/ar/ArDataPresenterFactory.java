/*
 * Supplies ArContentRepository objects for Dagger-style injection from eight stored providers.
 * Each get call queries all eight providers once, casts the results, and passes them through
 * newInstance to the ArContentRepository constructor; nothing is cached between calls. The
 * argument order, not the field names, decides which dependency each provider must supply.
 */
package app.ar;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import feedback.data.ConfigurationModeRepository;

import gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArFileCache;
import gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArLocalDataSource;
import gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArRemoteDataSource;
import gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArWipDataSource;

import app.prefs.AppPreferences;

import app.providers2.StringResources;

public final class ArDataPresenterFactory implements Factory {
  private final Provider dataProvider;

  private final Provider arDataSourceProvider;

  private final Provider arRemoteProvider;

  private final Provider arLocalProvider;

  private final Provider arRepositoryProvider;

  private final Provider dispatcherProvider;

  private final Provider mapperProvider;

  private final Provider contextProvider;

  public ArDataPresenterFactory(Provider dataProvider,
      Provider arDataSourceProvider, Provider arRemoteProvider,
      Provider arLocalProvider, Provider arRepositoryProvider,
      Provider dispatcherProvider,
      Provider mapperProvider, Provider contextProvider) {
    this.dataProvider = dataProvider;
    this.arDataSourceProvider = arDataSourceProvider;
    this.arRemoteProvider = arRemoteProvider;
    this.arLocalProvider = arLocalProvider;
    this.arRepositoryProvider = arRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArContentRepository get() {
    // Casting goes strictly by position: dataProvider must yield AppPreferences,
    // arDataSourceProvider ArLocalDataSource, arRemoteProvider ArWipDataSource, arLocalProvider
    // ArRemoteDataSource, arRepositoryProvider ArFileCache, dispatcherProvider
    // ConfigurationModeRepository, mapperProvider StringResources and contextProvider an Android
    // Context. Any other type throws ClassCastException here.
    return newInstance((AppPreferences) dataProvider.get(), (ArLocalDataSource) arDataSourceProvider.get(), (ArWipDataSource) arRemoteProvider.get(), (ArRemoteDataSource) arLocalProvider.get(), (ArFileCache) arRepositoryProvider.get(), (ConfigurationModeRepository) dispatcherProvider.get(), (StringResources) mapperProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and only wraps them, so this
   * parameter list must stay aligned with the casts in get.
   */
  public static ArDataPresenterFactory create(Provider dataProvider,
      Provider arDataSourceProvider, Provider arRemoteProvider,
      Provider arLocalProvider, Provider arRepositoryProvider,
      Provider dispatcherProvider,
      Provider mapperProvider, Provider contextProvider) {
    return new ArDataPresenterFactory(dataProvider, arDataSourceProvider, arRemoteProvider, arLocalProvider, arRepositoryProvider, dispatcherProvider, mapperProvider, contextProvider);
  }

  /**
   * Builds the repository directly from already resolved dependencies, bypassing the providers.
   */
  public static ArContentRepository newInstance(AppPreferences data,
      ArLocalDataSource arDataSource, ArWipDataSource arRemote, ArRemoteDataSource arLocal,
      ArFileCache arRepository, ConfigurationModeRepository dispatcher, StringResources mapper,
      Context context) {
    return new ArContentRepository(data, arDataSource, arRemote, arLocal, arRepository, dispatcher, mapper, context);
  }
}
