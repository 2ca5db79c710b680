/*
 * Declares a park download with no result and a cancel reported as a Completable.
 */
package gov.fendabex.mobileapp.park.data

import io.reactivex.rxjava3.core.Completable

interface OfflineParkRepository {

    fun download(parkCode: String, parkName: String)

    fun cancel(parkCode: String): Completable
}
