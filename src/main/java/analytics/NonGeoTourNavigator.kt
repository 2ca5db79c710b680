/*
 * Turns the AnalyticsTracker callbacks of a NonGeoTourActivity into navigation on that activity.
 * Every call runs through withContext on the activity kept by an ActivityHolder. flush finishes
 * it. trackScreen, trackUser and trackEvent start NewPlaceDetailsActivity with a place id, a park
 * code and a PlaceType of PLACE, CAMPGROUNDS or VISITOR_CENTER respectively. trackLocation opens a
 * map from a link or coordinates. The three detail launchers differ only in that type.
 */
package analytics

import android.content.Intent
import android.os.Parcelable

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity

import app.ui2.AssetReader

import ui.lifecycle.ActivityHolder

class NonGeoTourNavigator(
    activity: NonGeoTourActivity
) : AnalyticsTracker, DefaultLifecycleObserver {
    /**
     * The constructor's activity is kept only inside this holder, and every public method reaches
     * it through withContext.
     */
    private val dispatcher = ActivityHolder(activity)

    // Runs the block against the host activity held by the dispatcher.
    fun withContext(block: FragmentActivity.() -> Unit) {
        dispatcher.withActivity(block)
    }

    /**
     * Finishing the host ends the tour screen itself, not a child screen, so this is the only
     * override that closes rather than opens something.
     */
    override fun flush() = withContext { finishHost() }

    override fun trackEvent(
        id: String,
        parkCode: String,
    ) = withContext { openVisitorCenterDetails(id, parkCode) }

    override fun trackScreen(
        id: String,
        parkCode: String,
    ) = withContext { openPlaceDetails(id, parkCode) }

    override fun trackLocation(
        googleMapLink: String?,
        latitude: Double,
        longitude: Double,
    ) = withContext {
        shareLocation(googleMapLink, latitude, longitude)
    }

    private fun FragmentActivity.finishHost() {
        finish()
    }

    override fun trackUser(
        id: String,
        parkCode: String,
    ) = withContext { openCampgroundDetails(id, parkCode) }

    private fun FragmentActivity.openPlaceDetails(
        placeId: String,
        parkCode: String
    ) = startActivity(Intent(this, NewPlaceDetailsActivity::class.java).apply {
        putExtra("place_id", placeId)
        // The cast selects the Parcelable overload of putExtra instead of the Serializable one
        // that an enum would also match.
        putExtra("place_type", PlaceType.PLACE as Parcelable)
        putExtra("parkCode", parkCode)
    })

    private fun FragmentActivity.openCampgroundDetails(
        placeId: String,
        parkCode: String
    ) = startActivity(Intent(this, NewPlaceDetailsActivity::class.java).apply {
        putExtra("place_id", placeId)
        putExtra("place_type", PlaceType.CAMPGROUNDS as Parcelable)
        putExtra("parkCode", parkCode)
    })

    private fun FragmentActivity.openVisitorCenterDetails(
        placeId: String,
        parkCode: String
    ) = startActivity(Intent(this, NewPlaceDetailsActivity::class.java).apply {
        putExtra("place_id", placeId)
        putExtra("place_type", PlaceType.VISITOR_CENTER as Parcelable)
        putExtra("parkCode", parkCode)
    })

    private fun FragmentActivity.shareLocation(
        googleMapLink: String?,
        latitude: Double,
        longitude: Double
    ) = AssetReader.openMaps(
        googleMapLink ?: "",
        latitude.toString(),
        longitude.toString(),
        this
    )
}
