/*
 * Implements AmenitiesGroupingNavigator by starting activities from the held
 * AmenitiesGroupingActivity, passing ids and the park code as string intent extras. After detach
 * clears the reference, each open call does nothing, because every call is guarded by a null-safe
 * apply.
 */
package navigation3

import android.content.Intent
import android.os.Parcelable
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import contract.AmenitiesGroupingNavigator

class ParkNavigator(private var activity: AmenitiesGroupingActivity?) : AmenitiesGroupingNavigator {

    override fun openPlaceDetails(placeId: String, parkCode: String) {
        activity?.apply {
            val intent = Intent(this, NewPlaceDetailsActivity::class.java)
            intent.putExtra("place_id", placeId)
            // Places and visitor centers both open NewPlaceDetailsActivity, and only this
            // place_type extra tells them apart. The cast selects the Parcelable overload of
            // putExtra.
            intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable)
            intent.putExtra("parkCode", parkCode)
            startActivity(intent)
        }
    }

    override fun openVisitorCenterDetails(visitorCenterId: String, parkCode: String) {
        activity?.apply {
            val intent = Intent(this, NewPlaceDetailsActivity::class.java)
            intent.putExtra("place_id", visitorCenterId)
            intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable)
            intent.putExtra("parkCode", parkCode)
            startActivity(intent)
        }
    }

    /**
     * The amenity name travels under the "activityName" key and fromScreen under "screenName".
     */
    override fun openAssetsListing(
        parkCode: String,
        parkName: String,
        amenityName: String,
        fromScreen: String,
        places: List<*>,
        visitorCenters: List<*>
    ) {
        activity?.apply {
            val intent = Intent(this, AssetsListingActivity::class.java)
            intent.putExtra("parkName", parkName)
            intent.putExtra("parkCode", parkCode)
            intent.putExtra("activityName", amenityName)
            intent.putExtra("screenName", fromScreen)
            startActivity(intent)
        }
    }

    /**
     * Drops the activity reference so the navigator no longer holds it.
     */
    override fun detach() {
        activity = null
    }
}
