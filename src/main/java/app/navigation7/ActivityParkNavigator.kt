/*
 * Carries out park navigation requests on the activity held by an ActivityHolder: closing it,
 * showing the ElleRo bottom sheet, opening place details screens and opening URLs. Every action
 * goes through withActivity, so whether and when it runs is up to that holder.
 */
package app.navigation7

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.ellero.ElleRoBottomSheetFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import ui.lifecycle.ActivityHolder

class ActivityParkNavigator(
    activity: ZendeNixActivity,
) : ParkNavigator,
    DefaultLifecycleObserver {
    private val dispatcher = ActivityHolder(activity)

    override fun close() {
        withActivity { it.finish() }
    }

    override fun showElleRo(parkCode: String?) {
        withActivity { activity ->
            ElleRoBottomSheetFragment.newInstance(parkCode).show(activity.supportFragmentManager, "ElleRoBottomSheet")
        }
    }

    override fun openPlace(
        id: String,
        parkCode: String,
    ) {
        // The three open methods differ only in the PlaceType they pass; campgrounds use the
        // CAMPGROUNDS value.
        launchPlaceDetails(id, parkCode, PlaceType.PLACE)
    }

    override fun openVisitorCenter(
        id: String,
        parkCode: String,
    ) {
        launchPlaceDetails(id, parkCode, PlaceType.VISITOR_CENTER)
    }

    override fun openCampground(
        id: String,
        parkCode: String,
    ) {
        launchPlaceDetails(id, parkCode, PlaceType.CAMPGROUNDS)
    }

    override fun openUrl(url: String) {
        // runCatching drops any failure from startActivity, such as no app being able to view the
        // URI, so a bad URL does nothing.
        withActivity { activity ->
            runCatching {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                )
            }
        }
    }

    private fun launchPlaceDetails(
        placeId: String,
        parkCode: String,
        placeType: PlaceType,
    ) {
        withActivity { activity ->
            val intent =
                Intent(activity, NewPlaceDetailsActivity::class.java).apply {
                    putExtra("place_id", placeId)
                    // The cast selects the Parcelable overload of putExtra; a PlaceType that is
                    // not Parcelable would throw ClassCastException here.
                    putExtra("place_type", placeType as Parcelable)
                    putExtra("parkCode", parkCode)
                }
            activity.startActivity(intent)
        }
    }

    fun withActivity(block: (FragmentActivity) -> Unit) {
        dispatcher.withActivity(block)
    }
}
