/*
 * Declares an asynchronous lookup of location IDs of one category type that relate to a given
 * park.
 */
package gov.fendabex.mobileapp.park.data

import gov.fendabex.mobileapp.park.data.response.CategoryType
import io.reactivex.rxjava3.core.Single

interface ParkRelatedLocationsRepository {
    fun getRelatedLocationIds(parkCode: String, locationType: CategoryType): Single<List<String>>
}
