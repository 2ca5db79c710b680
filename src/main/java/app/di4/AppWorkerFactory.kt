/*
 * Builds the single WorkerFactory that WorkManager uses for this app's background jobs. It takes
 * every dependency those jobs need and hands each group to a dedicated per-worker delegate. When
 * WorkManager needs a worker, DelegatingWorkerFactory asks the delegates in the order they were
 * added and uses the first non-null result. Each delegate answers for exactly one worker class
 * name and returns null otherwise, so at most one delegate matches and the order of registration
 * does not change the outcome. If none matches, WorkManager falls back to its default reflective
 * construction.
 */
package app.di4

import alerts.AlertsRepository
import analytics.visits.VisitEventLogger
import app.activities.ActivitiesSyncer
import app.data.dao.MediaItemDao
import app.data.dao.VisitsDao
import app.data.dao.VisitsMediaRelationDao
import app.di.factory.MyListMigration
import app.factory5.StateCallback
import app.geotag.MediaGeotagger
import app.media.paging.MediaImagesPager
import app.network.NpsApi
import app.news3.NewsRepository
import app.notifications.ParkNotificationsRepository
import app.park.analytics.AnalyticsDispatcher
import app.park.repo.ParkDataRepository
import app.preferences.AppPreferences
import app.topics.TopicSyncer
import androidx.work.DelegatingWorkerFactory
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioRemoteDataSource
import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepository
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource
import gov.fendabex.mobileapp.widget.data.repository.ParkWidgetRepository
import EvmeRix.CompositeParkDownloader

/**
 * All constructor parameters are used in init to build the delegates. Some instances, such as
 * sharedPreferenceStorage, go to more than one delegate, so those workers share the same object.
 */
class AppWorkerFactory(
    sharedPreferenceStorage: AppPreferences,
    private val newsInteractor: NewsRepository,
    private val parkInteractor: AlertsRepository,
    notificationsInteractor: ParkNotificationsRepository,
    private val splashInteractor: ParkDataRepository,
    topicsInteractor: TopicSyncer,
    activitiesInteractor: ActivitiesSyncer,
    favoritesListMigration: MyListMigration,
    offlineStateSource: OfflineStateSource,
    parkDownloadingQueueRepository: ParkDownloadingQueueRepository,
    downloaderLauncher: CompositeParkDownloader,
    visitsDao: VisitsDao,
    mediaItemDao: MediaItemDao,
    mediaFilesImporter: MediaImagesPager,
    visitsMediaRelationDao: VisitsMediaRelationDao,
    locationMediaImageMapper: MediaGeotagger,
    visitsServiceTracking: VisitEventLogger,
    downloadTracking: AnalyticsDispatcher,
    parkWidgetRepository: ParkWidgetRepository,
    widgetEngageTracking: StateCallback,
    zenveVioLocalDataSource: ZenveVioLocalDataSource,
    zenveVioRemoteDataSource: ZenveVioRemoteDataSource,
    gtfsListingRepository: GtfsListingRepository,
    networkService: NpsApi
) : DelegatingWorkerFactory() {

    /**
     * Each delegate receives only the dependencies its own worker takes. Reflective creation can
     * only call a constructor taking Context and WorkerParameters, and the workers here need more
     * than that, so each one depends on its delegate being added in this block.
     */
    init {
        addFactory(
            NotificationWorkerFactory(
                sharedPreferenceStorage = sharedPreferenceStorage,
                newsInteractor = newsInteractor,
                parkInteractor = parkInteractor,
                notificationsInteractor = notificationsInteractor
            )
        )
        addFactory(
            SplashScreenWorkerFactory(
                sharedPreferenceStorage = sharedPreferenceStorage,
                splashInteractor = splashInteractor,
                topicsInteractor = topicsInteractor,
                activitiesInteractor = activitiesInteractor,
                favoritesListMigration = favoritesListMigration,
                gftsListingRepository = gtfsListingRepository
            )
        )
        // sharedPreferenceStorage is an AppPreferences, but it is accepted here as the Settings
        // type that this delegate declares.
        addFactory(
            VisitsImportWorkerFactory(
                visitsDao = visitsDao,
                mediaItemDao = mediaItemDao,
                mediaFilesImporter = mediaFilesImporter,
                visitsMediaRelationDao = visitsMediaRelationDao,
                locationMediaImageMapper = locationMediaImageMapper,
                visitsTracking = visitsServiceTracking,
                preferenceStorage = sharedPreferenceStorage
            )
        )
        // Arguments are positional here and follow ParkOfflineWorkerFactory's parameter order,
        // which differs from the named order that class uses when it builds the worker.
        addFactory(
            ParkOfflineWorkerFactory(
                offlineStateSource,
                parkDownloadingQueueRepository,
                downloaderLauncher,
                downloadTracking
            )
        )
        addFactory(
            ParkWidgetWorkerFactory(
                parkWidgetRepository = parkWidgetRepository,
                widgetEngageTracking = widgetEngageTracking,
                sharedPreferenceStorage = sharedPreferenceStorage
            )
        )
        addFactory(
            ZenveVioWorkerFactory(zenveVioLocalDataSource, zenveVioRemoteDataSource),
        )
        addFactory(
            FeedbackWorkerFactory(networkService)
        )
    }
}
