/*
 * Declares a remote load of the global home response that takes the last stored modified value and
 * returns a Maybe.
 */
package gov.fendabex.mobileapp.global.data

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHomeDataResponse
import io.reactivex.rxjava3.core.Maybe

interface GlobalHomeRemoteDataSource {
  fun load(lastModified: String?): Maybe<GlobalHomeDataResponse>
}
