/*
 * Builds a LocationCategoryRepository by passing five dependencies, each drawn from its own
 * Provider, to ParkCategoriesModule.provideLocationCategories and rejecting a null result. The
 * static provideContent builds the repository from ready values without a factory instance, while
 * get() resolves each provider in turn and forwards to it. No result is kept, so each get()
 * resolves all five providers and calls the module method again.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.LocationCategoryDao;
import app.data.dao.ParksOfflineStorageDao;
import app.locationcategory.LocationCategoryRepository;
import app.network.NpsApi;
import app.park.repository.ParkAmenitiesStream;

import android.content.Context;

public final class ContentFactory implements Factory<LocationCategoryRepository> {
  private final ParkCategoriesModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the LocationCategoryDao, which is passed second to provideLocationCategories.
   */
  private final Provider<LocationCategoryDao> configProvider;

  /**
   * Supplies the ParksOfflineStorageDao, which is passed third.
   */
  private final Provider<ParksOfflineStorageDao> apiProvider;

  /**
   * Supplies the NpsApi, which is passed fourth.
   */
  private final Provider<NpsApi> cacheProvider;

  /**
   * Supplies the ParkAmenitiesStream, which is passed last.
   */
  private final Provider<ParkAmenitiesStream> schedulerProvider;

  public ContentFactory(ParkCategoriesModule module,
      Provider<Context> contextProvider,
      Provider<LocationCategoryDao> configProvider,
      Provider<ParksOfflineStorageDao> apiProvider,
      Provider<NpsApi> cacheProvider,
      Provider<ParkAmenitiesStream> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ContentFactory create(ParkCategoriesModule module,
      Provider<Context> contextProvider,
      Provider<LocationCategoryDao> configProvider,
      Provider<ParksOfflineStorageDao> apiProvider,
      Provider<NpsApi> cacheProvider,
      Provider<ParkAmenitiesStream> schedulerProvider) {
    return new ContentFactory(module, contextProvider, configProvider, apiProvider, cacheProvider, schedulerProvider);
  }

  public static LocationCategoryRepository provideContent(ParkCategoriesModule instance,
      Context context, LocationCategoryDao locationDao, ParksOfflineStorageDao parkDao,
      NpsApi api, ParkAmenitiesStream parkStream) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationCategories(context, locationDao, parkDao, api, parkStream));
  }

  @Override
  public LocationCategoryRepository get() {
    // Java evaluates arguments left to right, so the providers are read in the order Context,
    // LocationCategoryDao, ParksOfflineStorageDao, NpsApi and ParkAmenitiesStream before the
    // module runs.
    return provideContent(module, contextProvider.get(), configProvider.get(), apiProvider.get(), cacheProvider.get(), schedulerProvider.get());
  }
}
