package app.home2

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.functions.Function
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

object EventsToCollection : Function<List<EventsDataResponse>, PersistentList<EventsDataResponse>> {

    override fun apply(t: List<EventsDataResponse>): PersistentList<EventsDataResponse> {
        return toCollection(t)
    }

    fun toCollection(events: List<EventsDataResponse>): PersistentList<EventsDataResponse> {
        // addAll on an empty persistent list returns a new list, so an empty input gives an empty
        // persistent list.
        return persistentListOf<EventsDataResponse>().addAll(events)
    }
}
