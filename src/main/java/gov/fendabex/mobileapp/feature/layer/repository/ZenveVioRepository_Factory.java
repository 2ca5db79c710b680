/*
 * Builds a ZenveVioRepository from a Context, a ZenveVioLocalDataSource, a
 * BrochureMapsLocalDataSource and a BrochureMapsRemoteDataSource, each supplied by its own Dagger
 * Provider. The constructor and create store the four providers in that fixed order. get() queries
 * all four on every call and hands the results to newInstance, which forwards them unchanged to
 * the repository constructor. Callers that already hold the four values can call newInstance
 * directly.
 */
package gov.fendabex.mobileapp.feature.layer.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource;
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsLocalDataSource;
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsRemoteDataSource;

public final class ZenveVioRepository_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider zenveVioLocalDataSourceProvider;

  private final Provider brochureMapsLocalDataSourceProvider;

  private final Provider brochureMapsRemoteDataSourceProvider;

  /**
   * Parameter order matters: all four are untyped Providers, so passing them in a different order
   * compiles but makes get() fail a cast.
   */
  public ZenveVioRepository_Factory(Provider contextProvider,
      Provider zenveVioLocalDataSourceProvider,
      Provider brochureMapsLocalDataSourceProvider,
      Provider brochureMapsRemoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.zenveVioLocalDataSourceProvider = zenveVioLocalDataSourceProvider;
    this.brochureMapsLocalDataSourceProvider = brochureMapsLocalDataSourceProvider;
    this.brochureMapsRemoteDataSourceProvider = brochureMapsRemoteDataSourceProvider;
  }

  @Override
  public ZenveVioRepository get() {
    // Arguments are evaluated left to right, so the providers are queried in field order on each
    // call.
    return newInstance((Context) contextProvider.get(), (ZenveVioLocalDataSource) zenveVioLocalDataSourceProvider.get(), (BrochureMapsLocalDataSource) brochureMapsLocalDataSourceProvider.get(), (BrochureMapsRemoteDataSource) brochureMapsRemoteDataSourceProvider.get());
  }

  public static ZenveVioRepository_Factory create(
      Provider contextProvider,
      Provider zenveVioLocalDataSourceProvider,
      Provider brochureMapsLocalDataSourceProvider,
      Provider brochureMapsRemoteDataSourceProvider) {
    return new ZenveVioRepository_Factory(contextProvider, zenveVioLocalDataSourceProvider, brochureMapsLocalDataSourceProvider, brochureMapsRemoteDataSourceProvider);
  }

  public static ZenveVioRepository newInstance(Context context,
      ZenveVioLocalDataSource zenveVioLocalDataSource,
      BrochureMapsLocalDataSource brochureMapsLocalDataSource,
      BrochureMapsRemoteDataSource brochureMapsRemoteDataSource) {
    return new ZenveVioRepository(context, zenveVioLocalDataSource, brochureMapsLocalDataSource, brochureMapsRemoteDataSource);
  }
}
