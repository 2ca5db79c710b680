/*
 * Implements PlacesRouter by turning each call into an Android action: starting an activity with
 * extras, showing a dialog or bottom sheet, or handing off to AssetReader, ShareHelper or
 * ArLauncher. Every action goes through contextRunner, which hands its block to the ActivityHolder
 * built from the constructor's activity; whether and when the block runs is up to that holder.
 * What a public method does is set by the private helper it calls, not by its name: openMap
 * finishes the screen and closeScreen shows a message dialog. openTour's geo path is the only one
 * that writes state: it stores the filtered stop list as JSON in AppPreferences and then launches
 * the guided tour screen.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router

import app.amenities2.MediaItem as GalleryItem
import app.amenities2.LayerItem
import app.amenities2.TimedItem
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.zenvolio.ArLauncher
import base.BaseActivity2 as BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dialogs.MessageDialog
import exhibits.ExhibitRoomsParams
import app.format.TextFormatter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerParams
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import app.ui2.AssetReader
import app.ui2.ShareHelper
import java.io.Serializable
import ui.lifecycle.ActivityHolder
import app.map5.MapPin
import app.preferences.AppPreferences
import userlists.sheet.save.SaveListBottomSheetFragment

/**
 * The activity is kept only inside ActivityHolder, not as a field of its own.
 */
class PlacesRouterImpl(
    activity: BaseActivity,
    sharedPreferenceStorage: AppPreferences,
) : PlacesRouter, LifecycleObserver {

    private val activityHolder = ActivityHolder(activity)

    /**
     * Used only by startGuidedTour, which replaces the stored tour stops there.
     */
    private val preferenceStorage = sharedPreferenceStorage
    private val gson = Gson()
    /**
     * The TypeToken keeps the generic ArrayList<TourStopsResponse> type, so Gson serializes the
     * list with that declared element type rather than the erased runtime type.
     */
    private val stopListType = object : TypeToken<ArrayList<TourStopsResponse>>() {}.type

    /**
     * Finishes the current activity instead of opening a new screen.
     */
    override fun openMap() = contextRunner { activity ->
        finishCurrentScreen(activity)
    }

    /**
     * Shares the place's name, distance and url through ShareHelper; see startDirections for the
     * HTML stripping.
     */
    override fun openDirections(name: String, url: String, distance: String?, address: String?) = contextRunner { activity ->
        startDirections(name, url, distance, activity)
    }

    /**
     * Opens DalvoBexActivity for the park with the trails shortcut preselected.
     */
    override fun openPlaceDetails(parkCode: String, parkName: String) = contextRunner { activity ->
        startDalvoBexActivity(parkCode, parkName, activity)
    }

    override fun openWebsite(parkCode: String) = contextRunner { activity ->
        startParkHomeActivity(parkCode, activity)
    }

    /**
     * Dialing is left entirely to AssetReader.callPhone.
     */
    override fun openPhone(phone: String) = contextRunner { activity ->
        callPhoneNumber(phone, activity)
    }

    /**
     * Opens the media player, and only when the item has a category.
     */
    override fun openSearch(
        item: TimedItem, source: PlaceType?, parkName: String?
    ) = contextRunner { activity ->
        startMediaPlayer(item, parkName, source, activity)
    }

    override fun openReservation(name: String, latitude: String, longitude: String) = contextRunner { activity ->
        openMapApp(name, latitude, longitude, activity)
    }

    /**
     * Passes the address to AssetReader.sendEmail together with two empty strings.
     */
    override fun openShare(email: String) = contextRunner { activity ->
        composeEmailIntent(email, activity)
    }

    /**
     * Opens a browser only for text that fully matches Patterns.WEB_URL.
     */
    override fun openReview(url: String) = contextRunner { activity ->
        launchWebUrl(url, activity)
    }

    override fun openPlaceList(images: List<LayerItem>, selectedImageIndex: Int, parkCode: String?) = contextRunner { activity ->
        startImageCarousel(images, selectedImageIndex, parkCode, activity)
    }

    override fun openAddToList(parkCode: String?, state: PlaceData, singlePinType: MapPin.PinType) = contextRunner { activity ->
        startMapFullScreen(state, parkCode, singlePinType, activity)
    }

    /**
     * Shows the unavailable message in a dialog and leaves the screen open.
     */
    override fun closeScreen() = contextRunner { activity ->
        showUnavailableToast(activity)
    }

    /**
     * Hands the park and index to ArLauncher.
     */
    override fun openRating(parkCode: String?, parkName: String?, index: Int) = contextRunner { activity ->
        showNoticeDialog(parkCode, parkName, index, activity)
    }

    override fun openPhotoGallery(gallery: GalleryItem, parkCode: String?, parkName: String?) = contextRunner { activity ->
        startGalleryActivity(gallery, parkName, parkCode, activity)
    }

    override fun openLink(parkCode: String, trailId: String) = contextRunner { activity ->
        startTrailDetails(parkCode, trailId, activity)
    }

    /**
     * Every action in this class runs through here, so each one depends on ActivityHolder
     * supplying a FragmentActivity.
     */
    fun contextRunner(block: (FragmentActivity) -> Unit) {
        activityHolder.withActivity(block)
    }

    override fun openDialog(id: String, state: PlaceDetailsHelper.PlaceDetailsState, parkCode: String, onChange: (Boolean) -> Unit) {
        // Returns without doing anything when the place has no name. A null latitude or longitude
        // is passed through unchanged.
        val name = state.place.name ?: return
        val latitude = state.place.latitude
        val longitude = state.place.longitude
        // This when has no else branch, so it must cover every PlaceData subtype. Adding a subtype
        // breaks compilation here and in startMapFullScreen until both are updated.
        val type = when (state.place) {
            is PlaceData.CampgroundImpl -> UserListItemType.CAMPGROUNDS
            is PlaceData.PlaceImpl -> UserListItemType.PLACE
            is PlaceData.ThingsToDoImpl -> UserListItemType.THINGS_TO_DO
            is PlaceData.VisitorCenterImpl -> UserListItemType.VISITOR_CENTERS
        }
        // The item type is worked out before this call, so only showing the sheet depends on the
        // activity being available.
        contextRunner {
            startSaveToUserList(id, type, name, latitude, longitude, parkCode, state, onChange, it)
        }
    }

    override fun openShareSheet(parkCode: String, exhibitId: String) = contextRunner { activity ->
        startExhibitRooms(parkCode, exhibitId, activity)
    }

    /**
     * Opens the tour details screen for tourId.
     */
    override fun openEmail(parkCode: String, tourId: String) = contextRunner { activity ->
        startTourDetails(tourId, parkCode, activity)
    }

    /**
     * The geo check runs first, so a tour that passes both checks opens as a geo tour. A tour that
     * passes neither opens nothing.
     */
    override fun openTour(parkCode: String, parkName: String, tour: ToursDataResponse, stopId: String) {
        if (tour.isGeoTour()) {
            openGeoTour(parkName, parkCode, tour, stopId)
            return
        }
        if (tour.isNonGeoTour()) {
            openNonGeoTour(parkCode, tour, stopId)
        }
    }

    // OPENS GEO TOUR

    private fun openGeoTour(parkName: String?, parkCode: String?, tourData: ToursDataResponse, stopId: String?) = contextRunner {
        startGuidedTour(tourData, stopId, parkName, parkCode, it)
    }

    // OPENS NON GEO TOUR

    private fun openNonGeoTour(parkCode: String?, tourData: ToursDataResponse, stopId: String?) = contextRunner {
        startNonGeoTour(parkCode, tourData, stopId, it)
    }

    // FINISH CURRENT SCREEN

    private fun finishCurrentScreen(activity: FragmentActivity) = activity.finish()


    // START AR LAUNCHER

    private fun showNoticeDialog(parkCode: String?, parkName: String?, index: Int, activity: FragmentActivity) {
        // The index is forwarded to ArLauncher unchanged.
        return ArLauncher(activity).launch(parkCode, parkName, index)
    }

    // SHOW UNAVAILABLE MESSAGE

    private fun showUnavailableToast(activity: FragmentActivity) {
        MessageDialog(activity.getString(R.string.label_unavailable), activity).show()
    }

    // COMPOSE EMAIL INTENT

    private fun composeEmailIntent(email: String, activity: FragmentActivity) {
        AssetReader.sendEmail(activity, email, "", "")
    }

    private fun startExhibitRooms(parkCode: String, exhibitId: String, activity: FragmentActivity) {
        // The receiving screen must read these params under the same "exhibit_params_key" string.
        val exhibitRoomsParams = ExhibitRoomsParams(parkCode, exhibitId)
        activity.startActivity(
            Intent(activity, ExhibitRoomsActivity::class.java).apply {
                putExtra("exhibit_params_key", exhibitRoomsParams)
            }
        )
    }

    // START MAP FULL SCREEN ACTIVITY

    private fun startMapFullScreen(placeState: PlaceData, parkCode: String?, singlePinType: MapPin.PinType, activity: FragmentActivity) {
        // Each subtype is sent under "fromActivity" as a fixed tag string; the map screen gets no
        // other sign of which detail screen it came from.
        val fromActivity = when (placeState) {
            is PlaceData.CampgroundImpl -> "whereToStayDetailActivity"
            is PlaceData.PlaceImpl -> "placesDetailActivity"
            is PlaceData.ThingsToDoImpl -> "thingsToDoDetailActivity"
            is PlaceData.VisitorCenterImpl -> "visitorCenterDetailActivity"
        }
        activity.startActivity(
            Intent(activity, MapFullScreenActivity::class.java).apply {
                putExtra("parkCode", parkCode)
                putExtra("fromActivity", fromActivity)
                // The cast picks the Parcelable overload of putExtra. It throws ClassCastException
                // if a PinType value is not Parcelable.
                putExtra("single_place_type", singlePinType as Parcelable)
                if (placeState is PlaceData.ThingsToDoImpl) {
                    // The single things-to-do entry is wrapped in a one-element ArrayList.
                    putExtra("thingsToDoDetail", arrayListOf(placeState.thingsToDo))
                }
                // Place details are added only when parkCode is null. With a park code, the map
                // screen gets no place list.
                if (placeState is PlaceData.PlaceImpl && parkCode == null) {
                    putExtra("placeDetails", arrayListOf(placeState.place))
                }
            }
        )
    }

    // START GALLERY ACTIVITY

    private fun startGalleryActivity(gallery: GalleryItem, parkName: String?, parkCode: String?, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, GalleryScreenActivity::class.java).apply {
                putExtra("multimedia_data", gallery)
                putExtra("parkName", parkName)
                putExtra("parkCode", parkCode)
            }
        )
    }

    // START GUIDED TOUR ACTIVITY

    private fun startGuidedTour(
        selectedTourData: ToursDataResponse,
        position: String?,
        parkName: String?,
        parkCode: String?,
        activity: FragmentActivity
    ) {
        // Only stops with coordinates are stored; the requested stop, or else the lowest ordinal, is marked selected
        val filteredStops = selectedTourData.stops?.filter { stops ->
            !stops.latitude.isNullOrEmpty() && !stops.longitude.isNullOrEmpty()
        }
        // Ordinals are compared as integers after toString. Non-numeric ones rank last through
        // Int.MAX_VALUE, and ties keep the first stop. For example, ordinals "3", "x" and "1" pick
        // the stop with 1.
        val stopMinOrder = filteredStops?.minByOrNull {
            it.ordinal.toString().toIntOrNull() ?: Int.MAX_VALUE
        }
        // Every kept stop gets type 1. With a position given, only a stop whose id equals it
        // is selected, so an unknown id leaves none selected.
        val selectedStops = filteredStops?.map { stops ->
            val isSelected = if (position != null) stops.id == position else stops == stopMinOrder
            // copy builds new objects, so the tour's own stops stay unchanged. The "tours" extra
            // therefore carries the unfiltered, unmarked list, while preferences hold the marked
            // one.
            stops.copy(type = 1, isSelected = isSelected)
        }
        // If the tour has no stops list, selectedStops is null and Gson writes the text "null".
        val pinJson = gson.toJson(selectedStops, stopListType)
        // This is Kotlin's apply scope, not a SharedPreferences call. clearMapPrefs runs before
        // the assignment, so nothing it resets can overwrite the stops just written.
        preferenceStorage.apply {
            clearMapPrefs()
            listingMapTourStops = pinJson
        }

        // The activity starts only after the preference write, so the stop list is already stored
        // when it launches.
        activity.startActivity(Intent(activity, GuidedToursActivity::class.java).apply {
            putExtra("isAudioTour", selectedTourData.isAudioTour())
            putExtra("startTourWithAudio", true)
            putExtra("parkName", parkName)
            putExtra("parkCode", parkCode)
            putExtra("tours", selectedTourData)
            // This is the raw stop id from the caller and may be null.
            putExtra("extra_selected_stop", position)
        })
    }

    /**
     * START IMAGE CAROUSEL ACTIVITY
     */

    private fun startImageCarousel(parkImageList: List<LayerItem>, selectedImageIndex: Int, parkCode: String?, activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, ParkImageCarousalActivity::class.java).apply {
                // List is not Serializable at compile time. The cast picks the Serializable
                // overload and throws ClassCastException if the runtime list type is not
                // Serializable.
                putExtra("parkPreviewImages", parkImageList as Serializable)
                putExtra("position", selectedImageIndex)
                putExtra("parkCode", parkCode)
            }
        )
    }

    // OPEN MAP APP

    private fun openMapApp(name: String, latitude: String, longitude: String, activity: FragmentActivity) {
        AssetReader.openMaps(name, latitude, longitude, activity)
    }

    // START MEDIA PLAYER ACTIVITY

    private fun startMediaPlayer(
        parkImageItem: TimedItem,
        parkName: String?,
        source: PlaceType?,
        activity: FragmentActivity
    ) {
        // Any source other than PLACE, including null, is treated as PARK.
        val type = when (source) {
            PlaceType.PLACE -> MediaPlayerParams.Origin.PLACE
            else -> MediaPlayerParams.Origin.PARK
        }
        val params = MediaPlayerParams(parkName, parkImageItem, type)
        // When the category is null, nothing opens and no message is shown.
        if (parkImageItem.category != null) {
            AssetReader.openMediaPlayer(activity, params = params)
        }
    }

    // START NON GEO TOUR ACTIVITY

    private fun startNonGeoTour(
        parkCode: String?,
        selectedTourData: ToursDataResponse,
        position: String?,
        activity: FragmentActivity
    ) {
        // Unlike the geo path, this passes only the tour's id and title, and it writes nothing to
        // preferences.
        activity.startActivity(Intent(activity, NonGeoTourActivity::class.java).apply {
            putExtra("parkCode", parkCode)
            putExtra("startTourWithAudio", true)
            putExtra("tour_guide_id", selectedTourData.id)
            putExtra("tour_guide_title", selectedTourData.title)
            putExtra("selected_stop_id", position)
        })
    }

    // START PARK HOME ACTIVITY

    private fun startParkHomeActivity(parkCode: String, activity: FragmentActivity) {
        activity.startActivity(Intent(activity, NewParkHomeActivity::class.java).apply {
            // This screen reads its park code under "ph-parkCode", not the "parkCode" key used by
            // the other screens.
            putExtra("ph-parkCode", parkCode)
        })
    }

    // CALL PHONE NUMBER

    private fun callPhoneNumber(phone: String, activity: FragmentActivity) {
        AssetReader.callPhone(activity, phone)
    }

    // OPEN BROWSER WITH WEB URL

    private fun launchWebUrl(url: String, activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_VIEW)
        // matches() requires the whole string to be a web URL; text such as "see site" is dropped
        // without feedback. runCatching swallows failures such as there being no app to handle the
        // view intent.
        if (Patterns.WEB_URL.matcher(url).matches())
            runCatching {
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            }
    }

    // SHARE TITLED PARK

    private fun startDirections(name: String, url: String, distance: String?, activity: FragmentActivity) {
        // The name is passed as it is, while distance and url have HTML removed before sharing.
        ShareHelper.shareTitledPark(
            activity,
            name,
            TextFormatter.stripHtml(distance),
            TextFormatter.stripHtml(url)
        )
    }

    // OPEN TOUR DETAILS ACTIVITY

    private fun startTourDetails(tourId: String, parkCode: String, activity: FragmentActivity) {
        // The tour id and park code use the keys "tour_id" and "parkCode"; the details screen must
        // read the same keys.
        activity.startActivity(Intent(activity, TourDetailsActivity::class.java).apply {
            putExtra("tour_id", tourId)
            putExtra("parkCode", parkCode)
        })
    }


    // OPEN TRAIL DETAILS ACTIVITY

    private fun startTrailDetails(parkCode: String, trailId: String, activity: FragmentActivity) {
        // The trail id and park code use the keys "trail_id" and "parkCode"; the details screen
        // must read the same keys.
        activity.startActivity(Intent(activity, TrailDetailsActivity::class.java).apply {
            putExtra("parkCode", parkCode)
            putExtra("trail_id", trailId)
        })
    }

    // OPEN PARK MAP ACTIVITY

    private fun startDalvoBexActivity(
        parkCode: String,
        parkName: String,
        activity: FragmentActivity
    ) {
        activity.startActivity(Intent(activity, DalvoBexActivity::class.java).apply {
            putExtra("parkCode", parkCode)
            putExtra("parkName", parkName)
            // The map always opens on the fixed "trails" shortcut.
            putExtra("initial_map_shortcut", "trails")
        })
    }

    // SHOW SAVE TO USER LIST SHEET

    private fun startSaveToUserList(
        id: String,
        type: UserListItemType,
        name: String,
        latitude: String?,
        longitude: String?,
        parkCode: String,
        state: PlaceDetailsHelper.PlaceDetailsState,
        onChange: (Boolean) -> Unit,
        activity: FragmentActivity
    ) {
        // The sheet gets the id, type, name and coordinates computed in openDialog, plus the park
        // name from state.
        SaveListBottomSheetFragment.newListItemInstance(id, type, name, latitude, longitude, parkCode, state.parkName)
            .show(activity.supportFragmentManager, SaveListBottomSheetFragment::class.java.simpleName)
        // Fragment transactions started by show commit asynchronously, so this listener is in
        // place before the sheet can post a result. It stays active until the activity is
        // destroyed, and a later call replaces it for the same key, so only the latest onChange
        // receives results.
        activity.supportFragmentManager.setFragmentResultListener("SaveRequestKey", activity) { _: String, bundle: Bundle ->
            val isSaved = bundle.getBoolean("SaveBundleKey")
            onChange(isSaved)
        }
    }
}
