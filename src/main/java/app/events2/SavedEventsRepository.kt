/*
 * Saves and unsaves events per date in a DAO and keeps reminders in step with the saved state.
 * Saved rows are keyed by an id that buildSavedId derives from the event id and date. exists and
 * getAll expose DAO observables.
 */
package app.events2

import app.data.dao.SavedEventsDao
import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class SavedEventsRepository(
    private val savedEventsDao: SavedEventsDao,
    private val savedEventReminderScheduler: SavedEventReminderScheduler
) : ParkSavedEventsRepository {

    override fun exists(
        id: String,
        date: Date
    ): Observable<Boolean> =
        savedEventsDao.observeById(SavedEventsDataResponse.buildSavedId(id, date))

    override fun getAll(): Observable<List<SavedEventsDataResponse>> =
        savedEventsDao.observeAll()

    override fun toggle(
        event: EventsDataResponse,
        date: Date
    ): Completable =
        Completable.fromAction {
            // The boolean from upsert chooses the reminder action: true schedules a reminder for
            // this event and date, and false cancels it.
            if (!savedEventsDao.upsert(SavedEventsDataResponse.create(event.id, date))) {
                savedEventReminderScheduler.cancelReminder(event, date)
            } else {
                savedEventReminderScheduler.scheduleReminder(event, date)
            }
        }
}
