/*
 * Turns AnalyticsLogger callbacks into navigation from the search screen. The log overrides start
 * a place-details, tour-details or park-home activity, clear shows a bottom sheet, and flush
 * finishes the host activity. Every action runs through withContext, which passes its block to an
 * ActivityHolder wrapping the SearchParkActivity given at construction. No method keeps its own
 * reference to the activity.
 */
package gov.fendabex.mobileapp.feature.search.router

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import app.ellero.ElleRoBottomSheetFragment
import ui.lifecycle.ActivityHolder
import app.analytics.events.AnalyticsLogger

class SearchRouter2(activity: SearchParkActivity) : AnalyticsLogger, DefaultLifecycleObserver {
    private val activityRef = ActivityHolder(activity)

    override fun clear() = withContext { host -> ElleRoBottomSheetFragment.newInstance().show(host.supportFragmentManager, "ElleRoBottomSheet") }
    override fun flush() = withContext { host -> host.finish() }
    /**
     * These four calls differ only in the PlaceType sent as the place_type extra. For example,
     * logError opens the details screen as CAMPGROUNDS and logTiming opens it as THINGS_TO_DO.
     */
    override fun logEvent(id: String, parkCode: String?) = logNewPlaceDetails(id, parkCode, PlaceDetailsArgs.PlaceType.VISITOR_CENTER)
    override fun logScreen(id: String, parkCode: String?) = logNewPlaceDetails(id, parkCode, PlaceDetailsArgs.PlaceType.PLACE)
    override fun logError(id: String, parkCode: String?) = logNewPlaceDetails(id, parkCode, PlaceDetailsArgs.PlaceType.CAMPGROUNDS)
    override fun logTiming(id: String, parkCode: String?) = logNewPlaceDetails(id, parkCode, PlaceDetailsArgs.PlaceType.THINGS_TO_DO)
    /**
     * logProperty opens tour details for the id, and logUser opens the park home for the park code
     * alone.
     */
    override fun logProperty(id: String, parkCode: String?) = startTourDetails(id, parkCode)
    override fun logUser(parkCode: String?) = openParkHome(parkCode)

    private fun openParkHome(parkCode: String?): Unit = withContext { host ->
        val i = Intent(host, NewParkHomeActivity::class.java)
        // The park home screen gets the code under ph-parkCode, not under the parkCode key used by
        // the details screens; a null code is still put.
        i.putExtra("ph-parkCode", parkCode)
        host.startActivity(i)
    }

    private fun logNewPlaceDetails(id: String, parkCode: String?, type: Parcelable?) =
        withContext { host ->
            startPlaceDetails(
                id,
                parkCode,
                type,
                host
            )
        }


    private fun startPlaceDetails(
        id: String,
        parkCode: String?,
        type: Parcelable?,
        action: FragmentActivity
    ) {
        action.startActivity(Intent(action, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", id)
            putExtra("parkCode", parkCode)
            // The place_type extra is added only when a type is given, whereas a null parkCode is
            // put regardless.
            type?.let {
                putExtra(
                    "place_type",
                    it
                )
            }
        })
    }

    private fun startTourDetails(id: String, parkCode: String?) = withContext { action ->
        action.startActivity(Intent(action, TourDetailsActivity::class.java).apply {
            putExtra("tour_id", id)
            putExtra("parkCode", parkCode)
        })
    }

    /**
     * Every navigation method funnels through here; the block receives the FragmentActivity that
     * ActivityHolder hands to it.
     */
    fun withContext(block: (FragmentActivity) -> Unit) {
        activityRef.withActivity(block)
    }
}
