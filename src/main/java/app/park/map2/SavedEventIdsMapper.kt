package app.park.map2

import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Extracts the set of saved event IDs from the repository response.
 */
object SavedEventIdsMapper : Function<
    List<SavedEventsDataResponse>, Set<String>
> {
    override fun apply(any: List<SavedEventsDataResponse>): Set<String> {
        return extractSavedEventIds(any)
    }

    private fun extractSavedEventIds(savedEvents: List<SavedEventsDataResponse>): Set<String> {
        // Duplicate IDs collapse into one entry, and an empty list yields an empty set.
        return savedEvents.mapTo(mutableSetOf()) { it.id }
    }
}
