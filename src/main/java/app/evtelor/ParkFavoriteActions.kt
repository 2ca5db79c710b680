/*
 * Changes a park's favorite and notification settings and reports each result to a
 * ParkListsCallback as a Boolean on the main thread. Every operation subscribes on the io
 * scheduler, so DAO and use-case work stays off the UI thread. Removing a favorite takes two
 * chained steps: the list entry is deleted first, and the park's notification rows are deleted
 * only after that succeeds.
 */
package app.evtelor

import android.content.Context
import app.data.presenter.ParkListsCallback
import app.data.dao.NotificationsDao
import app.data.dao.ParksDao
import app.network.NpsApi
import app.park.ParkCodeLookup
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Favorite/save mutations.
 */
class ParkFavoriteActions(
    private val context: Context,
    private val networkService: NpsApi,
    private val notificationsDao: NotificationsDao,
    private val parksDao: ParksDao,
    private val deleteEntryUseCase: DeleteEntryUseCase,
    private val isParkFavoriteUseCase: ParkCodeLookup,
) {

    /**
     * Passes whatever the lookup emits straight to onSuccess, unchanged.
     */
    fun checkParkFavorite(parkCode: String, interactor: ParkListsCallback) {
        isParkFavoriteUseCase.findByCode(parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result ->
                interactor.onSuccess(result)
            }
    }

    fun removeParkFavorite(parkCode: String, interactor: ParkListsCallback) {
        // Builds a PARK-typed entry from the park code alone, used in two positions, with zeros,
        // nulls and an empty string in the other fields; it is constructed here, not loaded.
        val entryToDelete = UserList.Entry(0, null, UserListItemType.PARK, parkCode, null, 0, parkCode, "", 0)

        // Notification cleanup runs only when the delete succeeds; the error branch reports true
        // at once and leaves notifications as they are.
        deleteEntryUseCase(entryToDelete)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { removeNotificationsAndReport(parkCode, interactor) },
                { interactor.onSuccess(true) },
            )
    }

    private fun removeNotificationsAndReport(
        parkCode: String,
        interactor: ParkListsCallback,
    ) {
        // Reports false whether this delete succeeds or fails, so the caller gets exactly one
        // result after a successful entry deletion.
        notificationsDao
            .deleteByParkCode(parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notifyFalseAfterRemove(interactor) }, { notifyFalseAfterRemove(interactor) })
    }

    private fun notifyFalseAfterRemove(interactor: ParkListsCallback) {
        interactor.onSuccess(false)
    }

    /**
     * Reports true once the news flag has been written for this park code.
     */
    fun updateNotificationsEnabled(parkCode: String, isEnabled: Boolean, interactor: ParkListsCallback) {
        notificationsDao
            .setNewsEnabled(parkCode, isEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notifyTrueAfterSave(interactor) }
    }

    private fun notifyTrueAfterSave(interactor: ParkListsCallback) {
        interactor.onSuccess(true)
    }

    /**
     * Reports true once the alerts flag has been written, through the same true-reporting path as
     * the news setting.
     */
    fun updateAlertsEnabled(parkCode: String, isEnabled: Boolean, interactor: ParkListsCallback) {
        notificationsDao
            .setAlertsEnabled(parkCode, isEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notifyTrueAfterRemove(interactor) }
    }

    private fun notifyTrueAfterRemove(interactor: ParkListsCallback) {
        interactor.onSuccess(true)
    }
}
