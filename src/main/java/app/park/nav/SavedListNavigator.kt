/*
 * Turns navigation requests from the saved-list screen into screen launches. Each
 * ParkSavedListRouter override wraps one private launch or show helper in runWithContext, which
 * passes it to the ActivityHolder built from the constructor's ParkSavedListActivity. The helpers
 * take that FragmentActivity as a parameter, so the activity is only reached through the holder.
 * Detail screens get their arguments as string-keyed Intent extras, and every id-based screen also
 * gets the park code under "parkCode". The park dialog shows a bottom sheet instead of starting an
 * activity.
 */
package app.park.nav

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.map.parkentries.ParkEntriesMapBottomSheetFragment
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity
import gov.fendabex.mobileapp.userlists.presentation.view.lists.UserListsScreenActivity
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity
import routing.ParkSavedListRouter
import ui.lifecycle.ActivityHolder

class SavedListNavigator(activity: ParkSavedListActivity) :
    ParkSavedListRouter, LifecycleObserver {

    /**
     * This is the class's only reference to the screen, and every navigation call goes through its
     * withActivity.
     */
    private val contextHelper = ActivityHolder(activity)

    /**
     * The key strings must match what TrailDetailsActivity reads, because a mismatch still
     * compiles but leaves the extra missing.
     */
    private fun launchTrailDetails(trailId: String, parkCode: String, activity: FragmentActivity) {
        val intent = Intent(activity, TrailDetailsActivity::class.java)
        intent.putExtra("trail_id", trailId)
        intent.putExtra("parkCode", parkCode)
        activity.startActivity(intent)
    }

    private fun launchUserLists(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, UserListsScreenActivity::class.java))
    }

    /**
     * Campgrounds, things to do, visitor centers and generic places all open
     * NewPlaceDetailsActivity with the same three extras. Only the PlaceType under "place_type"
     * differs, and it tells the screen which kind of place the id refers to. The cast to
     * Parcelable picks Intent's Parcelable overload of putExtra.
     */
    private fun launchCampground(placeId: String, parkCode: String, activity: FragmentActivity) {
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", placeId)
        intent.putExtra(
            "place_type",
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable
        )
        intent.putExtra("parkCode", parkCode)
        activity.startActivity(intent)
    }

    /**
     * Shows the park entries sheet over the current activity through its support fragment manager.
     * The null tag means the sheet cannot be looked up by tag afterwards.
     */
    private fun showParkDialog(parkCode: String, parkName: String, activity: FragmentActivity) {

        ParkEntriesMapBottomSheetFragment.newInstance(
            parkCode,
            parkName
        ).show(
            activity.supportFragmentManager,
            null
        )
    }

    private fun launchThingsToDo(placeId: String, parkCode: String, activity: FragmentActivity) {
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", placeId)
        intent.putExtra(
            "place_type",
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO as Parcelable
        )
        intent.putExtra("parkCode", parkCode)
        activity.startActivity(intent)
    }

    private fun launchVisitorCenter(placeId: String, parkCode: String, activity: FragmentActivity) {
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", placeId)
        intent.putExtra(
            "place_type",
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable
        )
        intent.putExtra("parkCode", parkCode)
        activity.startActivity(intent)
    }

    /**
     * Only the response's id and park code are sent, not the response object, so the tour screen
     * gets the same kind of arguments as the other detail screens.
     */
    private fun launchTourDetails(response: ToursDataResponse, activity: FragmentActivity) {
        val intent = Intent(activity, TourDetailsActivity::class.java)

        intent.putExtra("tour_id", response.id)
        intent.putExtra("parkCode", response.parkCode)
        activity.startActivity(intent)
    }

    private fun launchPlace(placeId: String, parkCode: String, activity: FragmentActivity) {
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", placeId)
        intent.putExtra(
            "place_type",
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable
        )
        intent.putExtra("parkCode", parkCode)
        activity.startActivity(intent)
    }

    /**
     * The whole UserList goes into the extra, so this line compiles only because UserList matches
     * one of Intent's object overloads, such as Parcelable or Serializable.
     */
    private fun launchUserListDetails(list: UserList, activity: FragmentActivity) {
        val intent = Intent(activity, ListDetailsScreenActivity::class.java)
        intent.putExtra("EXTRA_USER_LIST", list)
        activity.startActivity(intent)
    }

    /**
     * This is the shared entry point for every override below. Whether and when the block runs is
     * decided by ActivityHolder.withActivity.
     */
    fun runWithContext(block: (activity: FragmentActivity) -> Unit) {
        contextHelper.withActivity(block)
    }

    override fun openParkDialog(parkCode: String, parkName: String) {
        runWithContext {
            showParkDialog(parkCode, parkName, it)
        }
    }
    /**
     * itemId becomes the "place_id" extra. This and the overrides below only forward their
     * arguments and the activity to the matching helper.
     */
    override fun openVisitorCenter(itemId: String, parkCode: String) {
        runWithContext {
            launchVisitorCenter(itemId, parkCode, it)
        }
    }

    override fun openPlace(itemId: String, parkCode: String) {
        runWithContext {
            launchPlace(itemId, parkCode, it)
        }
    }

    override fun openUserList(userList: UserList) {
        runWithContext {
            launchUserListDetails(userList, it)
        }
    }

    override fun openUserLists() {
        runWithContext {
            launchUserLists(it)
        }
    }

    override fun openTrail(itemId: String, parkCode: String) {
        runWithContext {
            launchTrailDetails(itemId, parkCode, it)
        }
    }

    override fun openCampground(itemId: String, parkCode: String) {
        runWithContext {
            launchCampground(itemId, parkCode, it)
        }
    }

    override fun openThingsToDo(itemId: String, parkCode: String) {
        runWithContext {
            launchThingsToDo(itemId, parkCode, it)
        }
    }

    /**
     * Unlike the id-based overrides, this one takes the full response and leaves launchTourDetails
     * to pick out the id and park code.
     */
    override fun openTour(toursDataResponse: ToursDataResponse) {
        runWithContext {
            launchTourDetails(toursDataResponse, it)
        }
    }
}
