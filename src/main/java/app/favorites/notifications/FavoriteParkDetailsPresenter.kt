/*
 * Sends one park's notification changes from the details screen to the interactor, and turns each
 * reply into a LiveData signal or into closing the activity. Every method passes the park code to
 * a single interactor call with an anonymous ParkListsCallback. That callback's onSuccess casts
 * the result to Boolean and hands it to a local onComplete. The alerts and notifications toggles
 * post true to the LiveData returned by getErrorLiveData and getLoadingLiveData. The check and
 * remove paths may end by finishing the activity.
 */
package app.favorites.notifications

import base.BasePresenter
import androidx.lifecycle.MutableLiveData
import app.data.presenter.ParkListsCallback
import app.data.presenter.ParkListsPresenterView
import app.evtelor.ParkFavoriteActions
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity

class FavoriteParkDetailsPresenter(activity: FavoriteParksNotificationDetailsPhoneActivity, interactor: ParkFavoriteActions) :
    BasePresenter(), ParkListsPresenterView {
    /**
     * getErrorLiveData hands this out, and setSelected is its only writer: it posts true after
     * each alerts update.
     */
    private var favoriteState = MutableLiveData<Any?>()
    private var unfavoriteState = MutableLiveData<Any?>()
    private var dataState = MutableLiveData<Any?>()
    private var errorState = MutableLiveData<Any?>()

    private val activity: FavoriteParksNotificationDetailsPhoneActivity = activity
    private val interactor: ParkFavoriteActions = interactor

    override fun getErrorLiveData(): MutableLiveData<Any?> {
        return favoriteState
    }

    override fun getLoadingLiveData(): MutableLiveData<Any?> {
        return unfavoriteState
    }

    override fun setFavorite(parkCode: String, isfavorite: Boolean) {
        // The result is cast to Boolean, so a null or non-Boolean result throws. If the cast
        // succeeds, setValue(true) runs whatever the Boolean is.
        interactor.updateNotificationsEnabled(parkCode, isfavorite, object : ParkListsCallback {
            override fun onSuccess(result: Any?) {
                onComplete(result as Boolean)
            }

            fun onComplete(isfavorite: Boolean) {
                unfavoriteState.setValue(true)
            }
        })
    }

    override fun removeItem(parkCode: String) {
        interactor.checkParkFavorite(parkCode, object : ParkListsCallback {
            override fun onSuccess(result: Any?) {
                onComplete(result as Boolean)
            }

            fun onComplete(hasFavorite: Boolean) {
                // A true result leaves the screen open and posts nothing, so only false closes it.
                if (!hasFavorite) {
                    getActivity().finish()
                }
            }

        })

    }

    override fun showMessage(parkCode: String) {
        interactor.removeParkFavorite(parkCode, object : ParkListsCallback {
            override fun onSuccess(result: Any?) {
                onComplete(result as Boolean)
            }

            fun onComplete(removed: Boolean) {
                // The activity closes whether removed is true or false, but the cast above still
                // throws on a null result.
                getActivity().finish()
            }
        })
    }

    override fun setSelected(parkCode: String, isSelected: Boolean) {
        interactor.updateAlertsEnabled(parkCode, isSelected, object : ParkListsCallback {
            override fun onSuccess(result: Any?) {
                onComplete(result as Boolean)
            }
            fun onComplete(isSelected: Boolean) {
                favoriteState.setValue(true)
            }
        })
    }

    fun getActivity(): FavoriteParksNotificationDetailsPhoneActivity {
        return activity
    }
}
