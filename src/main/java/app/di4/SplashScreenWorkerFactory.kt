/*
 * Creates SplashScreenWorker with the preferences, the park data repository, the topic and
 * activity syncers, the MyListMigration and the GTFS listing repository. The factory holds these
 * as properties and passes them through unchanged on each matching request, so every
 * SplashScreenWorker it creates shares the same instances. Names other than SplashScreenWorker's
 * fully qualified class name return null.
 */
package app.di4

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.activities.ActivitiesSyncer
import app.di.factory.MyListMigration
import app.park.repo.ParkDataRepository
import app.preferences.AppPreferences
import app.topics.TopicSyncer
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepository
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker

class SplashScreenWorkerFactory(
    private val sharedPreferenceStorage: AppPreferences,
    private val splashInteractor: ParkDataRepository,
    private val topicsInteractor: TopicSyncer,
    private val activitiesInteractor: ActivitiesSyncer,
    private val favoritesListMigration: MyListMigration,
    private val gftsListingRepository: GtfsListingRepository,

    ) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {

            // The property gftsListingRepository feeds the worker parameter gtfsListingRepository.
            // Named arguments keep that mapping explicit, even though topicsInteractor and
            // activitiesInteractor appear in swapped order.
            SplashScreenWorker::class.java.name -> SplashScreenWorker(
                appContext = appContext,
                workerParams = workerParameters,
                sharedPreferenceStorage = sharedPreferenceStorage,
                splashInteractor = splashInteractor,
                activitiesInteractor = activitiesInteractor,
                topicsInteractor = topicsInteractor,
                favoritesListMigration = favoritesListMigration,
                gtfsListingRepository = gftsListingRepository,
            )

            else -> null
        }
    }
}
