/*
 * Turns map-sheet navigation requests into screen launches for parks, places, tours, trails,
 * campgrounds, visitor centers and things to do, plus a bottom sheet for park details. Each public
 * navigate method wraps its private helper in runOnActivity, so every launch goes through the
 * activity captured when the navigator is built. Each helper builds an explicit Intent whose
 * extras keys must match what the target activity reads. Four helpers share
 * NewPlaceDetailsActivity and differ only in the place_type extra.
 */
package app.navigation4

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.ellero.ElleRoBottomSheetFragment
import app.map.parkentries.ParkEntriesMapBottomSheetFragment
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import navigation.DalvoBexRouter
import ui.lifecycle.ActivityHolder

class ParkNavigator(fragment: ParkEntriesMapBottomSheetFragment) :
    DalvoBexRouter,
    DefaultLifecycleObserver {

    /**
     * requireActivity is called once, at construction, and throws IllegalStateException if the
     * fragment is not attached then, so build this navigator only while the fragment has its
     * activity.
     */
    private val activityHolder = ActivityHolder(fragment.requireActivity())

    private fun openParkHome(parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, NewParkHomeActivity::class.java).apply {
                // Park home reads its code under "ph-parkCode", unlike the detail screens which
                // use "parkCode"; renaming either key breaks the hand-off.
                putExtra("ph-parkCode", parkCode)
            }
        )
    }

    private fun openPlaceDetails(itemId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, NewPlaceDetailsActivity::class.java).apply {
                putExtra("place_id", itemId)
                // The cast selects the Parcelable overload of putExtra, so the detail screen must
                // read place_type back as a Parcelable; PLACE here, or CAMPGROUNDS, VISITOR_CENTER
                // or THINGS_TO_DO in the sibling helpers, tells the one activity which kind of
                // item itemId names.
                putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openTourDetails(itemId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, TourDetailsActivity::class.java).apply {
                putExtra("tour_id", itemId)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openTrailDetails(itemId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, TrailDetailsActivity::class.java).apply {
                putExtra("trail_id", itemId)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openCampgroundDetails(itemId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, NewPlaceDetailsActivity::class.java).apply {
                putExtra("place_id", itemId)
                putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable)
                putExtra("parkCode", parkCode)
            }
        )
    }

    private fun openVisitorCenterDetails(itemId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", itemId)
            putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable)
            putExtra("parkCode", parkCode)
        })
    }

    private fun openThingsToDoDetails(itemId: String, parkCode: String, activity: FragmentActivity) {
        activity.startActivity(Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", itemId)
            putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO as Parcelable)
            putExtra("parkCode", parkCode)
        })
    }

    private fun showElleRoSheet(parkCode: String, activity: FragmentActivity) {
        val sheet = ElleRoBottomSheetFragment.newInstance(parkCode)
        // Shown through the activity's supportFragmentManager under a fixed tag, so the sheet can
        // be looked up as "ElleRoBottomSheet"; calling again adds another instance under the same
        // tag.
        sheet.show(activity.supportFragmentManager, "ElleRoBottomSheet")
    }

    // Runs the block against the host activity held by the activity holder.
    fun runOnActivity(block: (FragmentActivity) -> Unit) {
        activityHolder.withActivity(block)
    }

    override fun navigateToPark(parkCode: String?) {
        // Null, empty or whitespace-only codes, such as "  ", return without opening anything, and
        // after this check Kotlin treats parkCode as a non-null String. The other navigate methods
        // take non-null values and pass them on unchecked.
        if (parkCode.isNullOrBlank()) return
        runOnActivity { activity ->
            openParkHome(parkCode, activity)
        }
    }

    override fun navigateToPlace(itemId: String, parkCode: String) {
        runOnActivity { activity ->
            openPlaceDetails(itemId, parkCode, activity)
        }
    }

    override fun navigateToTour(itemId: String, parkCode: String) {
        runOnActivity { activity ->
            openTourDetails(itemId, parkCode, activity)
        }
    }

    override fun navigateToTrail(itemId: String, parkCode: String) {
        runOnActivity { activity ->
            openTrailDetails(itemId, parkCode, activity)
        }
    }

    override fun navigateToCampground(itemId: String, parkCode: String) {
        runOnActivity { activity ->
            openCampgroundDetails(itemId, parkCode, activity)
        }
    }

    override fun navigateToVisitorCenter(itemId: String, parkCode: String) {
        runOnActivity { activity ->
            openVisitorCenterDetails(itemId, parkCode, activity)
        }
    }

    override fun navigateToThingsToDo(itemId: String, parkCode: String) {
        runOnActivity { activity ->
            openThingsToDoDetails(itemId, parkCode, activity)
        }
    }

    /**
     * Unlike the other routes, park details open as a bottom sheet over the current activity
     * instead of starting a new activity.
     */
    override fun navigateToParkDetails(parkCode: String) {
        runOnActivity { activity ->
            showElleRoSheet(parkCode, activity)
        }
    }
}
