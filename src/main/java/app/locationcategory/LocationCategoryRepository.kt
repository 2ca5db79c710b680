/*
 * Supplies the location categories for a park, preferring the first list the amenities stream
 * emits and falling back to the network only when that stream completes without emitting. Fetched
 * categories are written through the DAO, with each one's park code lifted from its nested park,
 * before the same list is handed back. Any failure, whether in the stream, the request or the
 * write, turns into an empty list.
 */
package app.locationcategory

import android.content.Context
import android.text.TextUtils
import app.data.dao.LocationCategoryDao
import app.data.dao.ParksOfflineStorageDao
import app.network.NpsApi
import app.park.repository.ParkAmenitiesStream
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity.LocationCategoryResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class LocationCategoryRepository(
    private val context: Context,
    private val networkService: NpsApi,
    private val locationCategoryDao: LocationCategoryDao,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val parkLocationCategoryRepository: ParkAmenitiesStream
    ) {

    /**
     * Uses the first stored value for the park; when there is none, fetches the categories,
     * stores them and returns them. Errors yield an empty list.
     */
    fun getLocationCategories(parkCode: String, locationCategoryIdList: List<String>): Single<List<LocationCategoryDataResponse>> {
        // Joins the ids with commas, so ["a", "b"] becomes "a,b" and an empty list becomes an
        // empty string.
        val id = TextUtils.join(",", locationCategoryIdList)
        // Only the first emission is used; if the stream never emits or completes, the fallback
        // never runs.
        return (parkLocationCategoryRepository.streamAmenities(parkCode) as Observable<List<LocationCategoryDataResponse>>)
            .firstElement()
            .switchIfEmpty(
                fetchLocationCategories(id)
                    .subscribeOn(Schedulers.io())
                    .map {
                        // A null category list becomes empty, so the write below still runs, with
                        // nothing to upsert.
                        it.locationCategory ?: emptyList()
                    }.flatMap {
                        // The list is emitted only after the upsert completes; a failed upsert
                        // becomes an empty result through the error fallback.
                        persistLocationCategories(it.toList()).andThen(Single.just(it))
                    }
            )
            .onErrorReturnItem(emptyList())
    }

    private fun fetchLocationCategories(id: String): Single<LocationCategoryResponse> {
        return networkService.getLocationCategoryById(id)
            .subscribeOn(Schedulers.io())
    }

    private fun persistLocationCategories(it: List<LocationCategoryDataResponse>): Completable {
        // Copies the nested park's code onto each category; when park is null, parkCode is set to
        // null.
        val updatesList = it.map { category ->
            category.copy(parkCode = category.park?.parkCode)
        }
        return locationCategoryDao.upsertAll(updatesList)
    }
}
