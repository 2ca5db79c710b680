/*
 * Declares a callable that asynchronously narrows park codes to the valid ones.
 */
package gov.fendabex.mobileapp.park.data

import io.reactivex.rxjava3.core.Single

interface FilterValidParkCodes {

    operator fun invoke(parkCodes: List<String>): Single<List<String>>
}
