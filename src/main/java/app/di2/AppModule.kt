/*
 * Wires the app's Dagger graph: each provider binds an interface or import alias to a concrete
 * class built from its injected arguments, so callers depend on types such as ParkTileSource or
 * NetworkService, not on the classes behind them. Context comes from NPSApp through provideContext
 * and feeds most other providers. DeviceCapabilities feeds the layout, feature and list-filter
 * bindings, and Retrofit feeds NetworkService. No method carries a scope annotation, so Dagger
 * runs each one anew for every request.
 */
package app.di2

import android.content.Context
import androidx.work.Configuration
import app.ar.ArRepository
import feedback.data.ConfigurationModeRepository
import app.data.dao.ParksOfflineStorageDao
import app.geyser2.GeyserRepository as GeyserDataProvider
import app.location.UserLocationRepository
import app.network.ApiKeyInterceptor
import app.network.Ipv4OnlyDns
import app.network.NetworkService
import app.network.converter.SelectingConverterFactory
import app.park.providers.ParkFeatureConfiguration
import app.park.providers.ParkLayoutConfiguration
import app.park.providers.ParkResourceProvider
import app.park.screen.ParkRepository as ParkTileSource
import app.park.providers.ParkWeatherSource
import app.park.providers.impl.ParkFeatureConfigurationImpl
import app.park.providers.impl.ParkLayoutConfigurationImpl
import app.park.providers.impl.ParkResourceProviderImpl
import app.park.screen.ParkListFilter
import app.park3.ParkTileComposer
import app.park3.TileArranger
import app.park3.ParkWeatherAdapter
import app.park.repository.ParkTilesRepository
import ixrotro.IxroTroLookup as ParkBoundariesDataSource
import app.park4.ParkLocationSource as CurrentParkProvider
import app.melmerex.CurrentParkProvider as CurrentParkProviderImpl
import app.preferences.PreferenceStorage
import app.preferences.SharedPreferenceStorage
import app.review.ReviewPrompter
import app.review.ReviewRequester
import com.google.android.play.core.review.ReviewManagerFactory
import app.settings.AppSettingsRepository
import app.settings.data.AppSettingsRepositoryImpl
import whatsnew.WhatsNewRepository
import app.whatsnew.WhatsNewRepositoryImpl
import app.di4.AppWorkerFactory
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities
import gov.fendabex.mobileapp.data.repository.parks.WebPageTileRepository
import gov.fendabex.mobileapp.feature.offline.OfflineParkRepositoryImpl
import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository
import gov.fendabex.mobileapp.feature.offline.ParkOfflineRemover
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler as ParkSafetyNotificationManager
import gov.fendabex.mobileapp.park.data.OfflineParkRepository
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.ParkContainerStoreImpl
import gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository
import gov.fendabex.mobileapp.park.data.ParkWeatherRepository
import gov.fendabex.mobileapp.park.data.RemoveMapPinHiddenAmenitiesUseCase
import gov.fendabex.mobileapp.park.data.di.ParkDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit

@Module
class AppModule {

  @Provides
  fun provideAppSettingsRepository(
      sharedPreferenceStorage: SharedPreferenceStorage,
  ): AppSettingsRepository =
      AppSettingsRepositoryImpl(sharedPreferenceStorage)

  /**
   * Returns the application context rather than NPSApp itself, so every provider here that takes
   * Context gets one that outlives any activity.
   */
  @Provides
  fun provideContext(application: NPSApp): Context =
      application.applicationContext

  /**
   * Because this is unscoped, the layout, feature and list-filter providers below each receive
   * their own DeviceCapabilities built from the same context.
   */
  @Provides
  fun provideDeviceConfigurationProvider(context: Context): DeviceCapabilities =
      DeviceCapabilities(context)

  /**
   * CurrentParkProvider aliases app.park4.ParkLocationSource and CurrentParkProviderImpl aliases
   * app.melmerex.CurrentParkProvider, so this binds the former to the latter.
   */
  @Provides
  fun provideCurrentParkProvider(
      userLocationRepository: UserLocationRepository,
      parkBoundariesDataSource: ParkBoundariesDataSource,
      parkSafetyNotificationManager: ParkSafetyNotificationManager,
  ): CurrentParkProvider =
      CurrentParkProviderImpl(userLocationRepository, parkBoundariesDataSource, parkSafetyNotificationManager)

  @Provides
  fun provideOfflineParkRepository(
      context: Context,
      offlineParkRemover: ParkOfflineRemover,
      parkOfflineStorageDao: ParksOfflineStorageDao,
      parkDownloadingQueueRepository: ParkDownloadingQueueRepository,
  ): OfflineParkRepository =
      OfflineParkRepositoryImpl(context, offlineParkRemover, parkOfflineStorageDao, parkDownloadingQueueRepository)

  @Provides
  fun provideParkResourceProvider(context: Context): ParkResourceProvider =
      ParkResourceProviderImpl(context)

  /**
   * The scheduler goes in as a lambda, so AndroidSchedulers.mainThread() is fetched each time the
   * store invokes it, not once here; the third argument is always a fixed false.
   */
  @Provides
  fun provideParkContainerStore(
      dataSource: ParkDataSource,
      parkRelatedLocationsRepository: ParkRelatedLocationsRepository,
      removeMapPinHiddenAmenitiesUseCase: RemoveMapPinHiddenAmenitiesUseCase,
      configurationModeRepository: ConfigurationModeRepository,
  ): ParkContainerStore =
      // parkRelatedLocationsRepository is requested but not passed to the store
      ParkContainerStoreImpl(
          { AndroidSchedulers.mainThread() },
          dataSource,
          false,
          removeMapPinHiddenAmenitiesUseCase,
          configurationModeRepository
      )

  @Provides
  fun provideParkLayoutConfiguration(
      deviceConfigurationProvider: DeviceCapabilities,
  ): ParkLayoutConfiguration =
      ParkLayoutConfigurationImpl(deviceConfigurationProvider)

  /**
   * Dagger matches providers by return type, so this method's name has no effect: it supplies
   * ParkListFilter as a TileArranger over DeviceCapabilities.
   */
  @Provides
  fun provideDeviceSettings(deviceCapabilities: DeviceCapabilities): ParkListFilter =
      TileArranger(deviceCapabilities)

  @Provides
  fun provideParkFeatureConfiguration(
      deviceConfigurationProvider: DeviceCapabilities,
  ): ParkFeatureConfiguration =
      ParkFeatureConfigurationImpl(deviceConfigurationProvider)

  /**
   * ParkTileSource aliases app.park.screen.ParkRepository and GeyserDataProvider aliases
   * app.geyser2.GeyserRepository.
   */
  @Provides
  fun provideParkTileSource(
      parkTilesRepository: ParkTilesRepository,
      arRepository: ArRepository,
      geyserDataProvider: GeyserDataProvider,
      webPageTilesProvider: WebPageTileRepository,
      context: Context,
  ): ParkTileSource =
      ParkTileComposer(parkTilesRepository, arRepository, geyserDataProvider, webPageTilesProvider, context)

  @Provides
  fun provideParkWeatherSource(repository: ParkWeatherRepository): ParkWeatherSource =
      ParkWeatherAdapter(repository)

  /**
   * The base URL is the nps.api.baseUrl system property when set, else API_BASE_URL, and Retrofit
   * rejects a base URL without a trailing slash, so an override must end in /. Responses are
   * cached under cacheDir/http_cache up to 10 * 1024 * 1024 = 10,485,760 bytes. Every request
   * passes ApiKeyInterceptor and resolves through Ipv4OnlyDns. Connect, read and write each time
   * out after 35 seconds. RxJava3CallAdapterFactory lets NetworkService methods return RxJava 3
   * types.
   */
  @Provides fun provideRetrofit(context: Context): Retrofit =
      Retrofit.Builder()
          .baseUrl(System.getProperty("nps.api.baseUrl", API_BASE_URL))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .addConverterFactory(SelectingConverterFactory())
          .client(
              OkHttpClient.Builder()
                  .cache(
                      Cache(
                          File(context.applicationContext.cacheDir, "http_cache"),
                          (10 * 1024 * 1024).toLong()))
                  .dns(Ipv4OnlyDns())
                  .addInterceptor(ApiKeyInterceptor(context))
                  .connectTimeout(35L, TimeUnit.SECONDS)
                  .readTimeout(35L, TimeUnit.SECONDS)
                  .writeTimeout(35L, TimeUnit.SECONDS)
                  .build())
          .build()

  /**
   * Retrofit generates the implementation from the interface's annotations, and because
   * provideRetrofit is unscoped, each injection here builds a new Retrofit and OkHttpClient.
   */
  @Provides
  fun provideNetworkService(retrofit: Retrofit): NetworkService =
      retrofit.create(NetworkService::class.java)

  @Provides
  fun provideWhatsNewRepository(storage: SharedPreferenceStorage): WhatsNewRepository =
      WhatsNewRepositoryImpl(storage)

  /**
   * Builds its own SharedPreferenceStorage from context instead of taking the injected one, and
   * creates a new Play ReviewManager on each call.
   */
  @Provides
  fun provideReviewRequester(context: Context): ReviewRequester {
    val storage = SharedPreferenceStorage(context)
    val manager = ReviewManagerFactory.create(context)
    return ReviewPrompter(manager!!, storage)
  }

  @Provides
  fun provideWorkManagerConfiguration(ioschedWorkerFactory: AppWorkerFactory): Configuration =
      Configuration.Builder()
          .setWorkerFactory(ioschedWorkerFactory)
          .build()

  /**
   * Instance handling is left to NPSDatabase.getInstance, and this method keeps no reference of
   * its own.
   */
  @Provides
  fun provideDatabase(context: Context): NPSDatabase =
      NPSDatabase.getInstance(context)

  @Provides
  fun providePreferenceStorage(context: Context): PreferenceStorage =
      SharedPreferenceStorage(context)

  companion object {
    private const val API_BASE_URL = "https://api.example/api/v1/"
  }
}
