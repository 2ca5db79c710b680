/*
 * Identity mapper for saved-event response lists: apply returns the same list instance it
 * receives, without copying, filtering or reordering it.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.functions.Function

object ResponseIdentity : Function<List<SavedEventsDataResponse>, List<SavedEventsDataResponse>> {
    override fun apply(raw: List<SavedEventsDataResponse>): List<SavedEventsDataResponse> = raw
}
