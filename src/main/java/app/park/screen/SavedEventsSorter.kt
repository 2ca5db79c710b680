/*
 * Maps a saved-events list to a new list sorted by ascending id; sortedWith is stable, so equal
 * ids keep their input order.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.functions.Function

object SavedEventsSorter : Function<List<SavedEventsDataResponse>, List<SavedEventsDataResponse>> {
    override fun apply(events: List<SavedEventsDataResponse>) = events.sortedWith(SavedEventIdComparator())
}
