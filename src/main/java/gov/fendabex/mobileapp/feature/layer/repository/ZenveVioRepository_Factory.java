package gov.fendabex.mobileapp.feature.layer.repository;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource;
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsLocalDataSource;
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsRemoteDataSource;

/**
 * The four providers are only stored here, so building this factory touches none of the
 * repository's dependencies.
 */
public final class ZenveVioRepository_Factory implements c_2 {
  private final f_2 contextProvider;

  private final f_2 zenveVioLocalDataSourceProvider;

  private final f_2 brochureMapsLocalDataSourceProvider;

  private final f_2 brochureMapsRemoteDataSourceProvider;

  public ZenveVioRepository_Factory(f_2 contextProvider,
      f_2 zenveVioLocalDataSourceProvider,
      f_2 brochureMapsLocalDataSourceProvider,
      f_2 brochureMapsRemoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.zenveVioLocalDataSourceProvider = zenveVioLocalDataSourceProvider;
    this.brochureMapsLocalDataSourceProvider = brochureMapsLocalDataSourceProvider;
    this.brochureMapsRemoteDataSourceProvider = brochureMapsRemoteDataSourceProvider;
  }

  /**
   * Providers are read left to right: context, single-map local source, maps local source, then
   * maps remote source. A wrong type from any of them throws ClassCastException before the
   * repository exists. Each call yields a new repository.
   */
  @Override
  public ZenveVioRepository get() {
    return newInstance((Context) contextProvider.get(), (ZenveVioLocalDataSource) zenveVioLocalDataSourceProvider.get(), (BrochureMapsLocalDataSource) brochureMapsLocalDataSourceProvider.get(), (BrochureMapsRemoteDataSource) brochureMapsRemoteDataSourceProvider.get());
  }

  public static ZenveVioRepository_Factory create(
      f_2 contextProvider,
      f_2 zenveVioLocalDataSourceProvider,
      f_2 brochureMapsLocalDataSourceProvider,
      f_2 brochureMapsRemoteDataSourceProvider) {
    return new ZenveVioRepository_Factory(contextProvider, zenveVioLocalDataSourceProvider, brochureMapsLocalDataSourceProvider, brochureMapsRemoteDataSourceProvider);
  }

  /**
   * This builds the repository directly from dependencies the caller already holds, without going
   * through providers.
   */
  public static ZenveVioRepository newInstance(Context context,
      ZenveVioLocalDataSource zenveVioLocalDataSource,
      BrochureMapsLocalDataSource brochureMapsLocalDataSource,
      BrochureMapsRemoteDataSource brochureMapsRemoteDataSource) {
    return new ZenveVioRepository(context, zenveVioLocalDataSource, brochureMapsLocalDataSource, brochureMapsRemoteDataSource);
  }
}
