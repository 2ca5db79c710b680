/*
 * Opens detail and listing screens from a categories listing by building explicit intents against
 * a held screen reference. Each open method reads the reference once into a local and gives up
 * silently when it is null. Otherwise it packs the park name and code plus item-specific extras
 * under fixed string keys and starts the target. clearActivity drops the reference, after which
 * every open call does nothing, so it belongs wherever the screen is being torn down.
 */
package app.navigation10

import android.content.Intent
import android.os.Parcelable
import app.listing.ListingNavigator
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse.Companion.minimalCopy
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity

/**
 * The screen is nullable and mutable only so clearActivity can release it; the open methods never
 * store anything else.
 */
class CategoriesListingNavigator(
    private var activity: CategoriesListingActivity?
) : ListingNavigator {

    override fun clearActivity() {
        activity = null
    }

    override fun openCampground(campgroundsDataResponse: CampgroundsDataResponse, parkName: String?, parkCode: String?) {
        // Reading the field into a local gives the rest of the method a non-null value even if
        // clearActivity runs meanwhile; with no screen the request is simply ignored without
        // error.
        val activity = activity ?: return
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", campgroundsDataResponse.id)
        // The cast makes putExtra take the Parcelable overload for the place type enum rather than
        // the Serializable one every Kotlin enum also offers; the other detail openers repeat the
        // same pattern.
        intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("parkName", parkName)
        activity?.startActivity(intent)
    }

    /**
     * Opens another categories listing for a nested category, so this navigator's own screen type
     * can be stacked on top of itself.
     */
    override fun openCategoryListing(
        locationCategoryDataResponse: LocationCategoryDataResponse,
        parkName: String,
        parkCode: String
    ) {
        val activity = activity ?: return
        val intent = Intent(activity, CategoriesListingActivity::class.java)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("categoryTitle", locationCategoryDataResponse.title)
        // Only the reduced copy produced by minimalCopy goes into the extras, not the full
        // response object.
        intent.putExtra(
            "locationCategory",
            locationCategoryDataResponse.minimalCopy()
        )
        activity?.startActivity(intent)
    }

    override fun openThingsToDo(thingsToDoResponse: ThingsToDoDataResponse, parkName: String?, parkCode: String?) {
        val activity = activity ?: return
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", thingsToDoResponse.id)
        intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO as Parcelable)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("parkName", parkName)
        activity?.startActivity(intent)
    }

    override fun openPlace(placesDataResponse: PlacesDataResponse, parkName: String?, parkCode: String?) {
        val activity = activity ?: return
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", placesDataResponse.id)
        intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        activity?.startActivity(intent)

    }

    /**
     * Unlike the other detail openers, park name and code are non-null here, though the extras are
     * written under the same keys.
     */
    override fun openVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse, parkName: String, parkCode: String) {
        val activity = activity ?: return
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", visitorCenterDataResponse.id)
        intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("parkName", parkName)
        activity?.startActivity(intent)
    }

    /**
     * The nullable activityName and response are put as they are, so the asset listing receives
     * null extras when they are absent.
     */
    override fun openAssetListing(
        parkName: String,
        parkCode: String,
        screenName: String,
        activityName: String?,
        response: LocationCategoryDataResponse?
    ) {
        val activity = activity ?: return
        val intent = Intent(activity, AssetsListingActivity::class.java)
        intent.putExtra("locationCategory", response)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("screenName", screenName)
        intent.putExtra("activityName", activityName)
        activity?.startActivity(intent)
    }


}
