package adapter

import android.content.Intent
import app.data.presenter.ResultObserver
import favorite.FavouriteParkDataResponse
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity

/**
 * The phone listing's park pick (FavoriteParkListingPhonePresenter.observeResult): opens the park's
 * notification details with the park as its "notificationData" extra.
 */
class FavoriteParkItemAdapter(private val activity: FavoriteParksNotificationListingPhoneActivity) : ResultObserver {
    override fun observeResult(favouriteParkData: FavouriteParkDataResponse) {
        activity.startActivity(
            Intent(activity, FavoriteParksNotificationDetailsPhoneActivity::class.java)
                .putExtra("notificationData", favouriteParkData)
        )
    }
}
