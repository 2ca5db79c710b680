/*
 * Declares a stream of GlobalHome models for callers to observe.
 */
package gov.fendabex.mobileapp.global.data

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import io.reactivex.rxjava3.core.Observable

interface GlobalHomeRepository {
  fun getGlobalHome(): Observable<GlobalHome>
}
