/*
 * Combines the park read queries with the favorite and notification writes, and reports write
 * results to a ParkListsCompletion. Reads return Maybe streams that do their work on a background
 * scheduler and emit on the main thread. Writes subscribe internally and call onSuccess on the
 * main thread. Favorite removal deletes the list entry first and clears the park's notification
 * rows only after that succeeds, then reports false.
 */
package app.evtelor

import android.content.Context
import app.data.dao.NotificationsDao
import app.data.dao.ParksDao
import app.data.presenter.ParkListsCompletion
import app.network.NpsApi
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class ParkFavoriteRepository(
    private val context: Context,
    private val networkService: NpsApi,
    private val notificationsDao: NotificationsDao,
    private val parksDao: ParksDao,
    private val deleteEntryUseCase: DeleteEntryUseCase,
) {
     fun loadFavorites(): Maybe<List<NotificationsDataResponse>> = notificationsDao.findOtherParks("")
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())

    fun loadAlerts(): Maybe<NotificationsDataResponse> = notificationsDao.findOneByParkCode("")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses the single-thread scheduler, unlike the other reads on io, so full-name lookups are
     * serialized with other work on that thread.
     */
    fun loadParkData(parkCode: String): Maybe<String> = parksDao.findFullNameByParkCode(parkCode)
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())

    fun removeParkFavorite(parkCode: String, interactor: ParkListsCompletion) {
        // The entry carries only the park code, in two positions, and PARK as its type; every
        // other field is zero, null or an empty string.
        val entryToDelete = UserList.Entry(0, null, UserListItemType.PARK, parkCode, null, 0, parkCode, "", 0)

        // On success, notification cleanup runs next and that step reports the result; on error,
        // true is reported directly and no notification rows are touched.
        deleteEntryUseCase(entryToDelete)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { removeNotificationsAndReport(parkCode, interactor) },
                { interactor.onSuccess(true) },
            )
    }

    private fun removeNotificationsAndReport(
        parkCode: String,
        interactor: ParkListsCompletion,
    ) {
        // Both outcomes of the notification delete report false, so one successful favorite
        // removal yields exactly one onSuccess(false).
        notificationsDao
            .deleteByParkCode(parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notifyFalseAfterRemove(interactor) }, { notifyFalseAfterRemove(interactor) })
    }

    private fun notifyFalseAfterRemove(interactor: ParkListsCompletion) {
        interactor.onSuccess(false)
    }

    /**
     * Writes the news flag for one park code, then reports true on the main thread.
     */
    fun updateNotificationsEnabled(parkCode: String, isEnabled: Boolean, interactor: ParkListsCompletion) {
        notificationsDao
            .setNewsEnabled(parkCode, isEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notifyTrueAfterSave(interactor) }
    }

    private fun notifyTrueAfterSave(interactor: ParkListsCompletion) {
        interactor.onSuccess(true)
    }

    /**
     * Writes the alerts flag the same way and also reports true; the reporting helper's name does
     * not change that result.
     */
    fun updateAlertsEnabled(parkCode: String, isEnabled: Boolean, interactor: ParkListsCompletion) {
        notificationsDao
            .setAlertsEnabled(parkCode, isEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notifyTrueAfterRemove(interactor) }
    }

    private fun notifyTrueAfterRemove(interactor: ParkListsCompletion) {
        interactor.onSuccess(true)
    }
}
