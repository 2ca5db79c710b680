/*
 * Reads the activitiesLoaded preference to pick a path: either a repository load that falls back
 * to a sync when the list comes back empty, or a sync followed by a load that sets the flag on
 * success.
 */
package app.explore

import app.activities.ActivitiesSyncer
import app.events.SingleSupplierB
import app.events.SingleSupplierE
import app.preferences.AppPreferences
import app.search.LoadContract
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry
import io.reactivex.rxjava3.core.Single

/**
 * Provides up to six activities for the Explore screen.
 *
 * Activities are synced first when they have not been loaded before, or when the
 * loaded explore entry has none. A successful sync marks them as loaded.
 */
class ExploreActivitiesUseCase(
    private val parkExploreRepository: LoadContract,
    private val activitiesInteractor: ActivitiesSyncer,
    private val sharedPreferenceStorage: AppPreferences,
) : SingleSupplierB, SingleSupplierE {

    public override operator fun invoke(): Single<List<ExploreEntry.Item>> {
        val isActivitiesLoaded = sharedPreferenceStorage.activitiesLoaded
        return if (isActivitiesLoaded) {
            (parkExploreRepository.load(true) as Single<ExploreEntry>)
                .map { entry ->
                    (entry.activities ?: emptyList()).take(6)
                }
                .flatMap { activities ->
                    if (activities.isEmpty()) {
                        // An empty list triggers a sync. If the list is still empty afterwards, it
                        // is returned as is and the flag is set to true anyway.
                        loadActivitiesAndMarkSeen()
                    } else {
                        Single.just(activities)
                    }
                }
        } else {
            loadActivitiesAndMarkSeen()
        }
    }

    private fun loadActivitiesAndMarkSeen(): Single<List<ExploreEntry.Item>> {
        // onErrorComplete swallows sync errors, so the load still runs. The flag is set after any
        // successful load, even an empty one or one that follows a failed sync.
        return activitiesInteractor
            .syncActivities()
            .onErrorComplete()
            .andThen(
                (parkExploreRepository.load(true) as Single<ExploreEntry>)
                    .map { entry ->
                        (entry.activities ?: emptyList()).take(6)
                    }
            )
            .doOnSuccess {
                // A failed repository load skips this step, so the flag is left unchanged.
                sharedPreferenceStorage.activitiesLoaded = true
            }
    }
}
