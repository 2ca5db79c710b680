/*
 * Backs the favorite parks listing activity by publishing the global notification settings and the
 * favorite parks list through LiveData, and by forwarding per-park toggles and removal to the
 * repository. refresh and clearResult build FavouriteParkData items the same way the phone listing
 * presenter does, feeding getErrorLiveData and getLoadingLiveData. Each toggle and removal method
 * passes the park code to one repository call. That call's onSuccess casts the result to Boolean
 * and hands it, unchanged, to a matching activity callback.
 */
package app.favorites.notifications

import base.BasePresenter
import androidx.lifecycle.MutableLiveData
import favorite.FavouriteParkDataResponse as FavouriteParkData
import app.data.presenter.ParkListsCompletion
import app.data.presenter.ParkListsState
import app.evtelor.ParkFavoriteRepository
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

class FavoriteParkListingTabPresenter(activity: FavoriteParksNotificationListingTabActivity, interactor: ParkFavoriteRepository) :
    BasePresenter(), ParkListsState {
    private var favoriteListState = MutableLiveData<Any?>()
    private var notificationsState = MutableLiveData<Any?>()
    private var alertsState = MutableLiveData<Any?>()
    private var newsState = MutableLiveData<Any?>()
    private var eventsState = MutableLiveData<Any?>()
    private var savedState = MutableLiveData<Any?>()

    private val activity: FavoriteParksNotificationListingTabActivity = activity
    private val interactor: ParkFavoriteRepository = interactor


    /**
     * Carries the favorite parks list posted by clearResult.
     */
    override fun getLoadingLiveData(): MutableLiveData<Any?> {
        return favoriteListState
    }

    /**
     * Carries the settings item posted by refresh.
     */
    override fun getErrorLiveData(): MutableLiveData<Any?> {
        return notificationsState
    }

    /**
     * Changes the alerts setting through updateAlertsEnabled, while setSelected below handles
     * notifications.
     */
    override fun setFavorite(parkCode: String, isSelected: Boolean) {
        interactor.updateAlertsEnabled(parkCode, isSelected, object : ParkListsCompletion {
            override fun onSuccess(result: Any?) {
                // The cast throws on null or on a non-Boolean result, and otherwise the Boolean,
                // true or false, goes to onAlertsChanged as is.
                onComplete(result as Boolean)
            }

            fun onComplete(isSelected: Boolean) {
                getActivity().onAlertsChanged(isSelected)
            }

        })
    }

    override fun setSelected(parkCode: String, isSelected: Boolean) {
        interactor.updateNotificationsEnabled(parkCode, isSelected, object : ParkListsCompletion {
            override fun onSuccess(result: Any?) {
                onComplete(result as Boolean)
            }

            fun onComplete(isFavorite: Boolean) {
                // The activity gets the repository's Boolean, not the isSelected value that was
                // requested.
                getActivity().onNotificationsChanged(isFavorite)
            }

        })

    }

    override fun refresh() {
        interactor.loadAlerts().subscribe(object : Consumer<NotificationsDataResponse> {
            override fun accept(notificationData: NotificationsDataResponse) {
                // One item with an empty park code and the national_parks string as its name, and
                // its flags and times are copied from the response.
                val parkDataList = FavouriteParkData(
                    "",
                    getActivity().getString(R.string.national_parks),
                    notificationData.alertsNotificationsOn,
                    notificationData.newsNotificationsOn,
                    notificationData.eventsNotificationsOn,
                    notificationData.alertsUpdatedTime,
                    notificationData.newsUpdatedTime,
                    notificationData.eventsUpdatedTime,
                    false
                )
                notificationsState.setValue(parkDataList)
            }

        })
    }

    override fun showMessage(parkCode: String) {
        interactor.removeParkFavorite(parkCode, object : ParkListsCompletion {
            override fun onSuccess(result: Any?) {
                onComplete(result as Boolean)
            }

            fun onComplete(removed: Boolean) {
                // Unlike the details presenter, nothing is finished here, so the activity decides
                // what to do with the removed flag.
                getActivity().onRemoved(removed)
            }
        })
    }

    override fun clearResult() {
        interactor.loadFavorites().subscribe(object : Consumer<List<NotificationsDataResponse>> {
            override fun accept(it: List<NotificationsDataResponse>) {
                // Created for each emission of loadFavorites and filled by the name callbacks
                // below.
                val list = ArrayList<FavouriteParkData>()
                val presenter = this@FavoriteParkListingTabPresenter
                // The list is published once the names of all parks have arrived, or at once when it is empty
                it.forEachIndexed { index, data ->
                    val parkCode = data.parkCode
                    // There is one loadParkData request per favorite. With three favorites,
                    // setValue(list) runs when the third name arrives, with all three items added
                    // by then.
                    interactor.loadParkData(parkCode)
                        .subscribe(object : Consumer<String> {
                            override fun accept(parkName: String) {
                                // The park name comes from loadParkData, and everything else comes
                                // from this favorite's own entry.
                                val listItem = FavouriteParkData(
                                    data.parkCode,
                                    parkName,
                                    data.alertsNotificationsOn,
                                    data.newsNotificationsOn,
                                    data.eventsNotificationsOn,
                                    data.alertsUpdatedTime,
                                    data.newsUpdatedTime,
                                    data.eventsUpdatedTime,
                                    false
                                )
                                list.add(listItem)
                                // The list goes out when the count reaches the number of
                                // favorites, that is, once each park's name has been added in
                                // arrival order.
                                if (list.size == it.size) presenter.favoriteListState.setValue(list)
                            }
                        })

                }
                // Without this, an empty favorites list would leave observers with no update,
                // because no name callback ever runs.
                if (it.isEmpty()) presenter.favoriteListState.setValue(list)
            }

        })

    }

    fun getActivity(): FavoriteParksNotificationListingTabActivity {
        return activity
    }
}
