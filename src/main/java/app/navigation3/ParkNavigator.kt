/*
 * Turns map list navigation callbacks into activity launches and one bottom sheet, passing each
 * through launch so it runs against the activity held by ActivityHolder. Visitor centers,
 * campgrounds, things to do and places all open the same place details screen and differ only in
 * the place_type extra, while trails and tours open their own screens. Park home reads its park
 * code under "ph-parkCode", but every other screen reads it under "parkCode". Because these keys
 * are literals repeated in each builder, a rename has to be made in every one.
 */
package app.navigation3

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.ellero.ElleRoBottomSheetFragment
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import mapList.MapListBottomSheetFragment
import mapList.MapListNavigation
import ui.lifecycle.ActivityHolder

/**
 * Opens park, place, trail and tour screens and the layer toggle sheet for map list items,
 * running each step against the hosting activity.
 */
class ParkNavigator(fragment: MapListBottomSheetFragment) : MapListNavigation, DefaultLifecycleObserver {

    /**
     * Calls requireActivity during construction, so the fragment must already be attached or an
     * IllegalStateException is thrown.
     */
    private val navigationHelper = ActivityHolder(fragment.requireActivity())

    /**
     * Every navigation method funnels through this, so the intent or sheet is built only when the
     * holder supplies an activity.
     */
    fun launch(block: (FragmentActivity) -> Unit) {
        navigationHelper.withActivity(block)
    }

    override fun openPark(parkCode: String?) {
        // Null or blank codes return silently here; the other callbacks pass their ids on without
        // checks.
        if (parkCode.isNullOrBlank()) return
        launch { activity -> openParkHome(parkCode, activity) }
    }

    override fun openVisitorCenter(itemId: String, parkCode: String) {
        launch { activity -> openVisitorCenterDetails(itemId, parkCode, activity) }
    }

    override fun openCampground(itemId: String, parkCode: String) {
        launch { activity -> openCampgroundDetails(itemId, parkCode, activity) }
    }

    override fun openThingToDo(itemId: String, parkCode: String) {
        launch { activity -> openThingsToDoDetails(itemId, parkCode, activity) }
    }

    override fun openTrail(itemId: String, parkCode: String) {
        launch { activity -> openTrailDetails(itemId, parkCode, activity) }
    }

    override fun openTour(toursDataResponse: ToursDataResponse) {
        // A tour carries its own id and park, so it needs no separate park code argument.
        launch { activity -> openTourDetails(toursDataResponse, activity) }
    }

    override fun openPlace(itemId: String, parkCode: String) {
        launch { activity -> openPlaceDetails(itemId, parkCode, activity) }
    }

    override fun showElleRo() {
        launch { activity -> openElleRoSheet(activity) }
    }

    private fun openParkHome(parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, NewParkHomeActivity::class.java).apply {
                // Unlike the other screens, park home uses the "ph-parkCode" key.
                putExtra("ph-parkCode", parkCode)
            }
        )
    }

    private fun openVisitorCenterDetails(placeId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, NewPlaceDetailsActivity::class.java).apply {
                putExtra("place_id", placeId)
                // The cast selects the Parcelable overload of putExtra rather than the
                // Serializable one that an enum would otherwise match.
                putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openCampgroundDetails(placeId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, NewPlaceDetailsActivity::class.java).apply {
                putExtra("place_id", placeId)
                putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openThingsToDoDetails(placeId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, NewPlaceDetailsActivity::class.java).apply {
                putExtra("place_id", placeId)
                putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO as Parcelable)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openTrailDetails(trailId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, TrailDetailsActivity::class.java).apply {
                // Trails use "trail_id" rather than "place_id".
                putExtra("trail_id", trailId)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openTourDetails(toursDataResponse: ToursDataResponse, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, TourDetailsActivity::class.java).apply {
                putExtra("tour_id", toursDataResponse.id)
                // The tour's park field is sent as the park code.
                putExtra("parkCode", toursDataResponse.park)
            }
        )
    }

    private fun openPlaceDetails(placeId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, NewPlaceDetailsActivity::class.java).apply {
                putExtra("place_id", placeId)
                putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openElleRoSheet(activity: FragmentActivity) {
        // Each call creates and shows a new sheet instance under this tag.
        ElleRoBottomSheetFragment
            .newInstance()
            .show(activity.supportFragmentManager, "ElleRoBottomSheet")
    }
}
