package gov.fendabex.mobileapp.data.repository.parks

import app.park.repository.ParkSyncRepository
import app.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import park.region.ParkNameResolver

/**
 * Repository for managing recently viewed parks in the mobile app.
 *
 * The RecentlyViewedRepository handles storing, retrieving, and prioritizing
 * user interactions with different parks by maintaining a history of recently viewed parks.
 *
 * It prevents duplicates and ensures a maximum of 10 entries are stored.
 * Implements the ParkSyncRepository interface.
 */
class RecentlyViewedRepository(
    private val preferences: AppPreferences,
    private val stateDesignationMapper: ParkNameResolver
) : ParkSyncRepository {

    /**
     * Saves a park to the recently viewed list.
     *
     * When a new park is saved,
     * it is placed at the beginning of the list. Duplicate parks are removed to keep
     * the list fresh with only unique entries. If the list exceeds the maximum size,
     * older entries are removed.
     */
    override fun saveParks(park: ParksDataResponse): Completable =
        park.recentlyViewedCopy().let { entry ->
            loadSavedParks()
                .map { viewed ->
                    // Create a new list starting with the new park
                    buildList {
                        // The new entry goes first and any earlier copy with the same parkCode is
                        // dropped, so viewing a park again moves it to the front: [A, B, C] plus B
                        // gives [B, A, C]. After take(10), saving an 11th distinct park drops the
                        // oldest.
                        add(entry)
                        // Add all existing parks that are different from the new park
                        addAll(viewed.filterNot { it.parkCode == entry.parkCode })
                    }
                        // Take only the first 10 elements to enforce the size limit
                        .take(10)
                }
                .doOnSuccess { preferences.recentlyViewedParksList = Gson().toJson(it, listType) }
                .ignoreElement() // Complete when save finishes, no data needed downstream
        }

    /**
     * Loads the list of recently viewed parks.
     *
     * This method retrieves the stored park list from preferences and transforms it
     * by applying park designations. If no recently viewed parks exist, an empty list is returned.
     *
     * The method ensures that the returned list contains properly formatted parks with their
     * state designations applied.
     *
     * Implements the interface method and is wrapped in a Single for reactive programming patterns.
     */
    override fun loadSavedParks(): Single<List<ParksDataResponse>> = getParksList()
        .map { parks ->
            parks.map { park ->
                with(stateDesignationMapper) {
                    // saveParks reads through this method, so the resolver's result, not the raw
                    // stored entry, is what gets serialized back.
                    applyToPark(park)
                }
            }
        }

    /**
     * Retrieve list of recently viewed parks.
     */
    private fun getParksList(): Single<List<ParksDataResponse>> =
        Single.fromCallable {
            // Runs only on subscription. Gson returns null when no JSON has been stored yet, and
            // that becomes an empty list.
            Gson().fromJson(preferences.recentlyViewedParksList, listType) ?: emptyList()
        }

    /**
     * The TypeToken keeps the element type, so Gson builds ParksDataResponse objects instead of
     * generic maps.
     */
    private companion object {
        /**
         * Type for GSON serialization/deserialization.
         */
        val listType = object : TypeToken<List<ParksDataResponse>>() {}.type
    }
}
