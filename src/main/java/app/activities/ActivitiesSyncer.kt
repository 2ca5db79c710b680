/*
 * Fetches the first page of activities (offset 0, up to 50) and mirrors it into the local DAO.
 * Stored activities whose ids are absent from the response are deleted, and the returned ones are
 * upserted. The network call is wrapped by withCallbacks under the Activities feature before the
 * database step runs.
 */
package app.activities

import app.data.dao.ActivitiesDao
import app.error.ScreenListener
import app.network.NpsApi
import app.rx2.withCallbacks
import io.reactivex.rxjava3.core.Completable

class ActivitiesSyncer(
    private val networkService: NpsApi,
    private val activitiesDao: ActivitiesDao,
    private val appErrorTracker: ScreenListener
) {

    fun syncActivities() = networkService.getActivities(0, 50)
        .withCallbacks(appErrorTracker, ScreenListener.Feature.Activities)
        .flatMapCompletable { activitiesResponse ->
            val activitiesList = activitiesResponse.activities.orEmpty()
            // An empty or null list completes without touching the database, so an empty response
            // never wipes the stored activities.
            if (activitiesList.isEmpty()) {
                Completable.complete()
            } else {
                val activityIds = activitiesList.map { it.id }
                // mergeArray subscribes to the delete and the upsert at the same time, so neither
                // is ordered before the other.
                Completable.mergeArray(
                    activitiesDao.deleteNotInIds(activityIds),
                    activitiesDao.upsertAllCompletable(activitiesList)
                )
            }
        }
}
