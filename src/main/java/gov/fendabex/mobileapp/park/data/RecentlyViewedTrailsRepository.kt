/*
 * Declares recording a viewed trail per park and streaming that park's viewed trail IDs.
 */
package gov.fendabex.mobileapp.park.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface RecentlyViewedTrailsRepository {
    fun rememberRecentlyViewedTrail(parkCode: String, trailId: String): Completable
    fun getRecentlyViewedTrailIds(parkCode: String): Observable<List<String>>
}
