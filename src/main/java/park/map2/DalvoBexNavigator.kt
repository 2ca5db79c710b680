/*
 * Turns map-screen navigation requests into screen launches and bottom sheets. Each presenter
 * override wraps a private FragmentActivity extension in runInContext, so the work runs against
 * whatever activity the bridge supplies, not directly against the constructor's activity. Detail
 * and listing screens are started with Intents whose extras use fixed string keys, which the
 * target screens must read under the same names. The ElleRo, save-list and trail PDF map views are
 * instead shown as sheets on the activity's supportFragmentManager. Apart from the bridge, no
 * state is kept between calls.
 */
package park.map2

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.ellero.ElleRoBottomSheetFragment
import app.transition.ActivityTransitions
import app.trails.TrailsScreenModel
import app.ui2.AssetReader
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse.Companion.minimalCopy
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import trails.pdf.maps.TrailsPdfMapsBottomSheetFragment
import ui.lifecycle.ActivityHolder
import userlists.sheet.save.SaveListBottomSheetFragment
import java.util.Date

class DalvoBexNavigator(
    private val activity: DalvoBexActivity,
) : DalvoBexPresenter, DefaultLifecycleObserver {
    /**
     * The only field; every override below reaches the activity through it, so none of them touch
     * the constructor's activity directly.
     */
    private val bridge = ActivityHolder(activity)

    // Runs the block against the host activity held by the bridge.
    fun runInContext(block: FragmentActivity.() -> Unit) {
        bridge.withActivity(block)
    }

    /**
     * Finishing comes first, and the transition is then applied to the same activity it was called
     * on.
     */
    override fun close() = runInContext { finishHost() }

    override fun showElleRo(parkCode: String?) = runInContext { showElleRoSheet(parkCode) }

    /**
     * Opens the shared place-details screen with the PLACE type, while openCampgroundById opens
     * that same screen with the CAMPGROUNDS type.
     */
    override fun openCampground(id: String, parkCode: String) = runInContext { openPlaceDetails(id, parkCode) }

    override fun openVisitorCenter(id: String, parkCode: String) = runInContext { openVisitorCenterDetails(id, parkCode) }

    override fun openCampgroundById(id: String, parkCode: String) = runInContext { openCampgroundDetails(id, parkCode) }

    override fun showSaveList(
        id: String,
        type: UserListItemType,
        name: String,
        lat: String?,
        lng: String?,
        parkCode: String,
        parkName: String?,
        onChange: (Boolean) -> Unit,
    ) = runInContext { showSaveListSheet(id, type, name, lat, lng, parkCode, parkName, onChange) }

    override fun openEvent(event: EventsDataResponse, date: Date?) =
        runInContext { openEventDetails(event, date) }

    override fun openPlace(parkCode: String, parkName: String?) =
        runInContext { openAssetsListing(parkCode, parkName) }

    /**
     * The argument order changes here: the private helper takes the category first, then the park
     * name and then the park code.
     */
    override fun openCategory(parkCode: String, parkName: String, category: LocationCategoryDataResponse) =
        runInContext { openCategoryListing(category, parkName, parkCode) }

    override fun openTrail(id: String, parkCode: String) = runInContext { openTrailDetails(id, parkCode) }

    override fun showTrailsMaps(parkCode: String, parkName: String?, pdfLinks: List<TrailsScreenModel.TrailsPdfMapItem>) =
        runInContext { showTrailsPdfMaps(parkCode, pdfLinks, parkName) }

    override fun openTour(id: String, parkCode: String) = runInContext { openTourDetails(id, parkCode) }

    override fun shareUrl(url: String) = runInContext { shareText(url) }

    private fun FragmentActivity.finishHost() {
        finish()
        ActivityTransitions.enterTransition(this)
    }

    private fun FragmentActivity.openEventDetails(event: EventsDataResponse, date: Date?) {
        startActivity(
            Intent(activity, EventsDetailsActivity::class.java).apply {
                putExtra("eventDetails", event)
                // A null date falls back to the event's own next valid date, so the details screen
                // always receives a date extra from one of the two sources.
                putExtra("EventDate", date ?: event.getNextValidDate())
            }
        )
    }

    private fun FragmentActivity.showElleRoSheet(parkCode: String?) {
        ElleRoBottomSheetFragment.newInstance(parkCode)
            .show(supportFragmentManager, "ElleRoBottomSheet")
    }

    private fun FragmentActivity.openCategoryListing(
        category: LocationCategoryDataResponse,
        parkName: String?,
        parkCode: String,
    ) {
        // Only the reduced copy travels as the "locationCategory" extra, while the title extra is
        // read from the full category object.
        val locationCategory = category.minimalCopy()
        val intent = Intent(this, CategoriesListingActivity::class.java).apply {
            putExtra("categoryTitle", category.title)
            putExtra("parkName", parkName)
            putExtra("parkCode", parkCode)
            putExtra("locationCategory", locationCategory)
        }
        startActivity(intent)
    }

    private fun FragmentActivity.openPlaceDetails(placeId: String, parkCode: String?) {
        val intent = Intent(this, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", placeId)
            // The cast picks the Parcelable overload of putExtra, so the receiving screen has to
            // read "place_type" back as a Parcelable.
            putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable)
            putExtra("parkCode", parkCode)
        }
        startActivity(intent)
    }

    private fun FragmentActivity.openTourDetails(tourId: String, parkCode: String?) {
        val intent = Intent(this, TourDetailsActivity::class.java).apply {
            putExtra("tour_id", tourId)
            putExtra("parkCode", parkCode)
        }
        startActivity(intent)
    }

    private fun FragmentActivity.openTrailDetails(trailId: String, parkCode: String?) {
        val intent = Intent(this, TrailDetailsActivity::class.java).apply {
            putExtra("trail_id", trailId)
            putExtra("parkCode", parkCode)
        }
        startActivity(intent)
    }

    private fun FragmentActivity.showSaveListSheet(
        id: String,
        type: UserListItemType,
        name: String,
        lat: String?,
        lng: String?,
        parkCode: String,
        parkName: String?,
        onChange: (Boolean) -> Unit,
    ) {
        // The sheet is tagged with its class's simple name, so repeated calls use the same
        // fragment tag.
        SaveListBottomSheetFragment.newListItemInstance(id, type, name, lat, lng, parkCode, parkName)
            .show(supportFragmentManager, SaveListBottomSheetFragment::class.java.simpleName)

        // The listener is tied to this activity's lifecycle under "SaveRequestKey".
        // FragmentManager keeps one listener per key, so a later call replaces the earlier
        // onChange.
        supportFragmentManager.setFragmentResultListener(
            "SaveRequestKey",
            this
        ) { _, bundle ->
            onChange(bundle.getBoolean("SaveBundleKey"))
        }
    }

    private fun FragmentActivity.openCampgroundDetails(campgroundId: String, parkCode: String?) {
        val intent = Intent(this, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", campgroundId)
            // This differs from openPlaceDetails only in the place type sent, which is CAMPGROUNDS
            // here.
            putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable)
            putExtra("parkCode", parkCode)
        }
        startActivity(intent)
    }

    private fun FragmentActivity.openVisitorCenterDetails(visitorCenterId: String, parkCode: String?) {
        val intent = Intent(this, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", visitorCenterId)
            // Same screen and extras as the other place launchers, with the VISITOR_CENTER type.
            putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable)
            putExtra("parkCode", parkCode)
        }
        startActivity(intent)
    }

    private fun FragmentActivity.openAssetsListing(parkCode: String, parkName: String?) {
        // A blank park code, for example "   ", returns without opening anything and without
        // telling the caller.
        if (parkCode.isBlank()) return
        val intent = Intent(this, AssetsListingActivity::class.java).apply {
            putExtra("parkName", parkName)
            putExtra("parkCode", parkCode)
            // Both titles are resolved from string resources when the screen launches, so they
            // follow the current locale.
            putExtra("screenName", getString(R.string.title_screen_nearby_places))
            putExtra("activityName", getString(R.string.title_screen_assets))
            // This launcher always sends true here and never leaves the flag out.
            putExtra("isHikingThingsToDo", true)
        }
        startActivity(intent)
    }

    private fun FragmentActivity.shareText(text: String) {
        // Trimming happens before the blank check, so "  abc  " is shared as "abc" and "   "
        // shares nothing.
        val trimmed = text.trim()
        if (trimmed.isBlank()) return
        AssetReader.shareText(this, trimmed)
    }

    private fun FragmentActivity.showTrailsPdfMaps(parkCode: String, pdfLinks: List<TrailsScreenModel.TrailsPdfMapItem>, parkName: String?) {
        // Both checks must pass: a valid park code with an empty link list still shows no sheet.
        if (parkCode.isBlank() || pdfLinks.isEmpty()) return
        TrailsPdfMapsBottomSheetFragment
            .newInstance(parkCode, parkName, pdfLinks)
            .show(supportFragmentManager, "TrailsPdfMapsBottomSheet")
    }
}
