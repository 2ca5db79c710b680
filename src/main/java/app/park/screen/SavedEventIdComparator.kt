/*
 * Comparator that orders saved-event responses by ascending id, using compareValues on the two id
 * fields.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse

class SavedEventIdComparator : Comparator<SavedEventsDataResponse> {
    override fun compare(a: SavedEventsDataResponse, b: SavedEventsDataResponse) =
        compareValues(a.id, b.id)
}
