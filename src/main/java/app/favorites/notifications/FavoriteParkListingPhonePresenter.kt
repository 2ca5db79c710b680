/*
 * Loads the global notification settings and the favorite parks for the listing screen, and
 * publishes each through its own LiveData. refresh turns each alerts response into one
 * FavouriteParkData and posts it to the LiveData returned by getErrorLiveData. clearResult loads
 * the favorites and requests every park's name separately. Once the list is complete, it posts it
 * to the LiveData returned by getLoadingLiveData. observeResult passes single items on to an
 * adapter built from the activity.
 */
package app.favorites.notifications

import base.BasePresenter
import androidx.lifecycle.MutableLiveData
import favorite.FavouriteParkDataResponse as FavouriteParkData
import app.data.presenter.ParkListsViewModel
import app.data.presenter.ResultObserver
import app.evtelor.ParkDataSource2
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import adapter.FavoriteParkItemAdapter

class FavoriteParkListingPhonePresenter(activity: FavoriteParksNotificationListingPhoneActivity, interactor: ParkDataSource2) :
    BasePresenter(), ParkListsViewModel {
    private var notificationsState = MutableLiveData<Any?>()
    private var favoriteListState = MutableLiveData<Any?>()


    private val activity: FavoriteParksNotificationListingPhoneActivity = activity
    private val interactor: ParkDataSource2 = interactor
    /**
     * Built from the activity when the presenter is constructed, so it exists before the first
     * observeResult call.
     */
    private var favoriteItemAdapter: ResultObserver? = FavoriteParkItemAdapter(activity)

    override fun getErrorLiveData(): MutableLiveData<Any?> {
        return notificationsState
    }

    override fun getLoadingLiveData(): MutableLiveData<Any?> {
        return favoriteListState
    }

    override fun refresh() {
        // Each emission of loadAlerts builds a new item and calls setValue again, so observers
        // keep getting the latest settings.
        interactor.loadAlerts()
            .subscribe(object : Consumer<NotificationsDataResponse> {
                override fun accept(notificationData: NotificationsDataResponse) {
                    // The item has an empty park code and takes its name from the national_parks
                    // string, while its three flags and three update times come straight from the
                    // response.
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


    override fun observeResult(favouriteParkDataResponse: FavouriteParkData) {
        favoriteItemAdapter?.observeResult(favouriteParkDataResponse)
    }

    override fun clearResult() {
        interactor.loadFavorites().subscribe(object : Consumer<List<NotificationsDataResponse>> {
            override fun accept(it: List<NotificationsDataResponse>) {
                // A new list is made for each emission of loadFavorites, and every name callback
                // started below shares it.
                val list = ArrayList<FavouriteParkData>()
                val presenter = this@FavoriteParkListingPhonePresenter
                // The list is published once the names of all parks have arrived, or at once when it is empty
                it.forEachIndexed { index, data ->
                    val parkCode = data.parkCode
                    // There is one loadParkData request per favorite. With three favorites,
                    // setValue(list) runs when the third name arrives, with all three items added by
                    // then.
                    interactor.loadParkData(parkCode)
                        .subscribe(object : Consumer<String> {
                            override fun accept(parkName: String) {
                                // Only the name comes from loadParkData, and the code, flags and
                                // times are copied from this favorite's own entry.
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
                                // Items are appended in the order the names arrive.
                                list.add(listItem)
                                if (list.size == it.size) presenter.favoriteListState.setValue(list)
                            }
                        })

                }
                // With no favorites, no name callback runs, so the size check above can never
                // post, and this line gives observers an empty list instead of nothing.
                if (it.isEmpty()) presenter.favoriteListState.setValue(list)
            }

        })

    }

    fun getActivity(): FavoriteParksNotificationListingPhoneActivity {
        return activity
    }
}
