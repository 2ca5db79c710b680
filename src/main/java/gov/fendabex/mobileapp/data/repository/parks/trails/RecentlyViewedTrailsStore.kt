/*
 * Keeps recently viewed trail ids for each park as one JSON map from park code to id list, stored
 * in a single preference string and parsed with Gson. Reads observe that preference and narrow it
 * to one park. Writes load the whole map, move the trail to the front of its park's list, and
 * write the whole map back.
 */
package gov.fendabex.mobileapp.data.repository.parks.trails

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.RecentlyViewedTrailsRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.preferences.AppPreferences

internal class RecentlyViewedTrailsStore(
    private val preferences: AppPreferences,
) : RecentlyViewedTrailsRepository {
    private val gson = Gson()

    /**
     * distinctUntilChanged stops a re-emission when only another park's list changed.
     */
    override fun getRecentlyViewedTrailIds(parkCode: String): Observable<List<String>> =
        observeStoredTrailsByPark()
            .map { trailsByPark -> trailsByPark[parkCode].orEmpty() }
            .distinctUntilChanged()

    /**
     * If the stored JSON can't be read, the update starts from an empty map, so saving drops every
     * park's history.
     */
    override fun rememberRecentlyViewedTrail(parkCode: String, trailId: String): Completable =
        loadTrailsByPark()
            .onErrorReturnItem(emptyMap())
            .map { trailsByPark ->
                val currentRecentIds = trailsByPark[parkCode].orEmpty()
                // Example: the list [b, a, c] with trailId a becomes [a, b, c]. A new id pushed
                // onto ten ids drops the last, oldest one.
                val updatedRecentIds =
                    buildList {
                        add(trailId)
                        addAll(currentRecentIds.filterNot { it == trailId })
                    }.take(MAX_RECENT_TRAILS)
                trailsByPark.toMutableMap().apply {
                    put(parkCode, updatedRecentIds)
                }.toMap()
            }.doOnSuccess { updated ->
                preferences.recentlyViewedTrailsByPark = gson.toJson(updated, TRAILS_MAP_TYPE)
            }.ignoreElement()

    private fun loadTrailsByPark(): Single<Map<String, List<String>>> =
        Single.fromCallable { readStoredTrailsByPark() }

    private fun readStoredTrailsByPark(): Map<String, List<String>> {
        val raw = preferences.recentlyViewedTrailsByPark.orEmpty()
        return parseTrailsByPark(raw)
    }

    /**
     * A parse error is replaced by one empty map, and after that the stream completes.
     */
    private fun observeStoredTrailsByPark(): Observable<Map<String, List<String>>> =
        preferences
            .observeRecentlyViewedTrails()
            .map(::parseTrailsByPark)
            .onErrorReturnItem(emptyMap())
            .toObservable()
            .distinctUntilChanged()

    private fun parseTrailsByPark(raw: String): Map<String, List<String>> {
        // A blank or absent preference skips Gson, and orEmpty covers Gson returning null.
        if (raw.isBlank()) return emptyMap()
        return gson.fromJson<Map<String, List<String>>>(
            raw,
            TRAILS_MAP_TYPE,
        ).orEmpty()
    }

    private companion object {
        const val MAX_RECENT_TRAILS = 10
        /**
         * The TypeToken keeps the generic type, so Gson builds a map of string lists and not raw
         * objects.
         */
        val TRAILS_MAP_TYPE = object : TypeToken<Map<String, List<String>>>() {}.type
    }
}
