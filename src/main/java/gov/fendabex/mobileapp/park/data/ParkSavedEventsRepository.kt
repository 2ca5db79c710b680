/*
 * Declares saved-event storage: a live stream of all saved events, a toggle keyed by event and
 * date, and a live existence check by ID and date.
 */
package gov.fendabex.mobileapp.park.data

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Date

interface ParkSavedEventsRepository {

    fun getAll(): Observable<List<SavedEventsDataResponse>>

    fun toggle(event: EventsDataResponse, date: Date): Completable

    fun exists(id: String, date: Date): Observable<Boolean>

}
