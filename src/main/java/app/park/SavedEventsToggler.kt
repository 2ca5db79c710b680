/*
 * Toggles an event's saved state for a date, and asks for notification permission first whenever
 * the toggle saves an event that was not saved. The saved check reads only the first value of
 * exists, and the permission step swallows its errors, so a denied or failed request does not stop
 * the repository toggle from being subscribed after it.
 */
package app.park

import app.permission.Permission
import app.permission.PermissionFlow
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class SavedEventsToggler(
    private val parkSavedEventsRepository: ParkSavedEventsRepository,
) {

    fun toggleSaved(
        event: EventsDataResponse,
        date: Date,
        permissionFlow: PermissionFlow?,
    ): Completable {
        // An empty exists stream makes firstOrError fail, and that error, like any read error,
        // becomes false, so the event is handled as unsaved.
        return parkSavedEventsRepository.exists(event.id, date)
            .firstOrError()
            .onErrorReturnItem(false)
            .flatMapCompletable { isAlreadySaved ->
                val eventUpdate = parkSavedEventsRepository.toggle(event, date)
                if (isAlreadySaved) {
                    eventUpdate
                } else {
                    // Event wasn't saved, but now it will be, so prompt the user for
                    // notifications permissions.
                    scheduleNotifications(permissionFlow)
                        .andThen(eventUpdate)
                }
            }
    }

    /**
     * defer builds the request only at subscription time, which happens on the main thread, with
     * later work moved to the io scheduler; a null flow or a failed request just completes.
     */
    private fun scheduleNotifications(permissionFlow: PermissionFlow?): Completable {
        return Completable.defer {
            if (permissionFlow != null) {
                permissionFlow.requestPermissions(arrayOf(Permission.NOTIFICATIONS), false)
                    .ignoreElement()
                    .onErrorComplete()
            } else {
                Completable.complete()
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
    }
}
