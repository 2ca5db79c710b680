/*
 * Abstracts fetching a park's trail PDF data, callable as repository[parkCode].
 */
package gov.fendabex.mobileapp.park.data.response.trails

import io.reactivex.rxjava3.core.Observable

interface TrailsPdfRepository {
    operator fun get(parkCode: String): Observable<TrailsPdfDataResponse>
}
