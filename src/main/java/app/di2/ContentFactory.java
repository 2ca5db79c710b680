package app.di2;

import app.data.dao.LocationCategoryDao;
import app.data.dao.ParksOfflineStorageDao;
import app.locationcategory.LocationCategoryRepository;
import app.network.NpsApi;
import app.park.repository.ParkAmenitiesStream;

import android.content.Context;

/**
 * Supplies a LocationCategoryRepository from ParkCategoriesModule using five injected providers.
 */
public final class ContentFactory implements Za.c_2<LocationCategoryRepository> {
  private final ParkCategoriesModule module;

  private final Za.f_2<Context> contextProvider;

  /**
   * configProvider holds the LocationCategoryDao, apiProvider the ParksOfflineStorageDao,
   * cacheProvider the NpsApi, and schedulerProvider the ParkAmenitiesStream.
   */
  private final Za.f_2<LocationCategoryDao> configProvider;

  private final Za.f_2<ParksOfflineStorageDao> apiProvider;

  private final Za.f_2<NpsApi> cacheProvider;

  private final Za.f_2<ParkAmenitiesStream> schedulerProvider;

  public ContentFactory(ParkCategoriesModule module,
      Za.f_2<Context> contextProvider,
      Za.f_2<LocationCategoryDao> configProvider,
      Za.f_2<ParksOfflineStorageDao> apiProvider,
      Za.f_2<NpsApi> cacheProvider,
      Za.f_2<ParkAmenitiesStream> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ContentFactory create(ParkCategoriesModule module,
      Za.f_2<Context> contextProvider,
      Za.f_2<LocationCategoryDao> configProvider,
      Za.f_2<ParksOfflineStorageDao> apiProvider,
      Za.f_2<NpsApi> cacheProvider,
      Za.f_2<ParkAmenitiesStream> schedulerProvider) {
    return new ContentFactory(module, contextProvider, configProvider, apiProvider, cacheProvider, schedulerProvider);
  }

  public static LocationCategoryRepository provideContent(ParkCategoriesModule instance,
      Context context, LocationCategoryDao locationDao, ParksOfflineStorageDao parkDao,
      NpsApi api, ParkAmenitiesStream parkStream) {
    return Za.e_2.d(instance.provideLocationCategories(context, locationDao, parkDao, api, parkStream));
  }

  @Override
  public LocationCategoryRepository get() {
    // Arguments must stay in provideContent's parameter order: context, location DAO, offline
    // storage DAO, API, then amenities stream. All five providers are queried on every call.
    return provideContent(module, contextProvider.get(), configProvider.get(), apiProvider.get(), cacheProvider.get(), schedulerProvider.get());
  }
}
