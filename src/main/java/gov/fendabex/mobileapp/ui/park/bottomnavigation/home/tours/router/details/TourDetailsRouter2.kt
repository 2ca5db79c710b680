/*
 * Turns actions on the tour details screen into screen launches: park home, a save-to-list bottom
 * sheet, geo or non-geo tour screens, a full-screen map and an image carousel. Each launch reaches
 * the activity through ActivityHolder via runInActivity. The map and image viewer go through one
 * result launcher. When the launched activity returns, the callback last stored in pendingCallback
 * runs. Tour stops for map screens are written as JSON into AppPreferences after clearing the map
 * preferences, instead of being put on the intent.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.amenities2.ParkInfo
import app.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsViewModel
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import java.io.Serializable
import ui.lifecycle.ActivityHolder
import userlists.sheet.save.SaveListBottomSheetFragment

class TourDetailsRouter2 (
    activity: TourDetailsActivity,
    private val sharedPreferenceStorage: AppPreferences
) : TourDetailsRouter, DefaultLifecycleObserver {

    private val activityHost = ActivityHolder(activity)

    /**
     * Every launch and finish in this class goes through this call rather than using the
     * constructor's activity directly.
     */
    fun runInActivity(block: (FragmentActivity) -> Unit) {
        activityHost.withActivity(block)
    }

    private val gson = Gson()
    /**
     * The declared generic type is passed to Gson's toJson so that both stop lists are written as
     * a list of TourStopsResponse. openTourShare and launchGuidedTours both use it.
     */
    private val typeToken = object : TypeToken<ArrayList<TourStopsResponse?>?>() {}.type

    override fun openTourMap(parkCode: String) {  // To open Park Home
        runInActivity { activity ->
            launchParkHome(parkCode, activity)
        }
    }

    override fun openFilterDialog(
        id: String,
        state: TourDetailsViewModel.InternalState,
        parkCode: String,
        onChange: (isAddedSuccessfully: Boolean) -> Unit
    ) {

        // With no title the method returns early, so no sheet is shown and onChange is never
        // called.
        val title = state.tour.title ?: return

        val latitude = state.tour.latitude
        val longitude = state.tour.longitude

        runInActivity { activity ->
            saveTourToUserList(
                id,
                title,
                latitude,
                longitude,
                parkCode,
                state,
                onChange,
                activity
            )
        }
    }

    override fun openTourStop(
        parkName: String,
        parkCode: String,
        toursObj: ToursDataResponse,
        stopId: String?,callback: () -> Unit
    ) {
        // The callback is stored before the tour type is checked. If the tour is neither geo nor
        // non-geo, nothing launches, but the previous callback is still replaced.
        pendingCallback = callback

        if (toursObj.isGeoTour()) {  // open geotour
            openGeoTour(
                parkName,
                parkCode,
                toursObj,
                stopId
            )
        } else if (toursObj.isNonGeoTour()) {  // open non-geo tour
            openNonGeoTour(parkCode,toursObj,stopId)
        }
    }

    override fun openTourShare(
        parkName: String,
        parkCode: String,
        toursObj: ToursDataResponse,
        callback: () -> Unit
    ) {
        // Only stops with non-empty latitude and longitude are kept, each copied with type 1 and
        // unselected. For example, stops (lat "1", lon "2") and (lat "", lon "3") leave just the
        // first. If the tour has no stops, the list is null and Gson writes the JSON null.
        val stops = toursObj.stops?.filter { model -> model.latitude.isNullOrEmpty().not() }
            ?.filter { model -> model.longitude.isNullOrEmpty().not() }?.map { data ->
                data.copy(type = 1, isSelected = false)
            }

        // Preferences are cleared before the write, so that no stop list from an earlier screen
        // stays next to this one.
        sharedPreferenceStorage.clearMapPrefs()
        sharedPreferenceStorage.listingMapTourStops = gson.toJson(stops, typeToken)
        // The callback is set before the launch, so it is in place when MapFullScreenActivity
        // returns through the launcher.
        pendingCallback = callback
        runInActivity { activity ->
            launchMapFullScreen(parkName,parkCode,activity)
        }


    }

    override fun openImageViewer(
        parkCode: String,
        image: DataParkImageResponse,
        position: Int,
        callback: () -> Unit
    ) {
        pendingCallback = callback
        runInActivity { activity ->
            launchImageCarousel(
                image,
                position,
                parkCode,
                activity
            )
        }
    }

    override fun close(){
        runInActivity { activity ->
            finishActivity(activity)
        }
    }

    private fun launchParkHome(parkCode : String,activity: FragmentActivity){
        val intent = Intent(activity, NewParkHomeActivity::class.java)
        // This screen is started with startActivity, so it never triggers pendingCallback.
        intent.putExtra("ph-parkCode", parkCode)
        activity.startActivity(intent)
    }

    private fun finishActivity(activity: FragmentActivity){
        activity.finish()
    }
    private fun saveTourToUserList(
        id: String,
        title: String,
        latitude: String?,
        longitude: String?,
        parkCode: String,
        state: TourDetailsViewModel.InternalState,
        onChange: (isAddedSuccessfully: Boolean) -> Unit,
        activity: FragmentActivity
    ) {
        val databaseUserListItemId = id

        val bottomSheet = SaveListBottomSheetFragment.newListItemInstance(
            databaseUserListItemId,
            UserListItemType.TOURS,
            title,
            latitude,
            longitude,
            parkCode,
            state.park.fullName
        )

        bottomSheet.show(
            activity.supportFragmentManager,
            SaveListBottomSheetFragment::class.java.simpleName
        )

        // The listener is tied to the activity's lifecycle, so results are only delivered while
        // that activity is started. Registering again for "SaveRequestKey" replaces the earlier
        // listener, so repeated opens do not stack callbacks.
        activity.supportFragmentManager.setFragmentResultListener(
            "SaveRequestKey",
            activity
        ) { requestKey, result ->
            onSaveResult(onChange, requestKey, result)
        }
    }

    private fun onSaveResult(
        onChange: (isUpdatedSuccessfully: Boolean) -> Unit,
        requestKey: String,
        result: Bundle
    ) {
        // getBoolean yields false when the key is absent, so a result without it is reported as
        // not added.
        onChange(result.getBoolean("SaveBundleKey"))
    }

    private fun openNonGeoTour(parkCode: String,tourObj: ToursDataResponse,stopId: String?){
        runInActivity { activity ->
            launchNonGeoTour(
                parkCode,
                tourObj,
                stopId,
                activity
            )
        }
    }

    private fun launchNonGeoTour(
        parkCode: String,
        toursObj: ToursDataResponse,
        stopId: String?,
        activity: FragmentActivity
    ){
        val intent = Intent(activity, NonGeoTourActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("tour_guide_id", toursObj.id)
        intent.putExtra("tour_guide_title", toursObj.title)
        intent.putExtra("selected_stop_id", stopId)
        activity.startActivity(intent)
    }

    private fun launchImageCarousel(
        image: DataParkImageResponse,
        clickedIndex: Int,
        parkCode: String,
        activity: FragmentActivity
    ){
        // The carousel receives a one-element list built from the clicked image.
        val list = listOf(
            ParkInfo(
                image.credit,
                image.altText,
                image.title,
                image.caption,
                image.url
            )
        )
        val intent = Intent(activity, ParkImageCarousalActivity::class.java)
        // The cast picks the Serializable overload of putExtra, since List itself is not typed as
        // Serializable.
        intent.putExtra("parkPreviewImages", list as Serializable)
        intent.putExtra("position", clickedIndex)
        intent.putExtra("parkCode", parkCode)
        // This goes through the shared launcher, so returning from the carousel invokes
        // pendingCallback.
        launcher.launch(intent)
    }

    private fun launchMapFullScreen(
        parkName: String,
        parkCode: String,
        activity: FragmentActivity
    ){
        val intent = Intent(activity, MapFullScreenActivity::class.java)
        intent.putExtra("parkName",parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("fromActivity", "toursSecondListingActivity")
        launcher.launch(intent)
    }

    private fun launchGuidedTours(
        parkCode: String,
        parkName: String,
        toursObj: ToursDataResponse,
        stopId: String?,
        activity: FragmentActivity)
    {
        // Stops lacking coordinates are dropped first. Exactly how selection is then decided
        // depends on whether a stop was requested.
        var updatedStops: List<TourStopsResponse>? = null

        val stops = toursObj.stops?.filter { model -> model.latitude.isNullOrEmpty().not() }
            ?.filter { model -> model.longitude.isNullOrEmpty().not() }
        // With a requested id, only stops whose id equals it are selected. If none match, every
        // stop is unselected.
        if (stopId != null) {
            updatedStops = stops?.map { stop ->
                val isSelected = stop.id == stopId
                stop.copy(type = 1, isSelected = isSelected)
            }
        } else {
            // Without a requested stop, the stop with the lowest ordinal is selected
            val firstSortedStop = stops?.minByOrNull { it.ordinal.toString().toIntOrNull() ?: Int.MAX_VALUE }
            updatedStops = stops?.map { stop ->
                val isSelected = stop == firstSortedStop
                stop.copy(type = 1, isSelected = isSelected)
            }
        }

        sharedPreferenceStorage.clearMapPrefs()
        // As in openTourShare, stops go through preferences while the intent below carries the
        // whole tour and the requested stop id, which may be null.
        sharedPreferenceStorage.listingMapTourStops = gson.toJson(updatedStops, typeToken)
        val intent = Intent(activity, GuidedToursActivity::class.java)
        intent.putExtra("isAudioTour", toursObj.isAudioTour())
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("tours", toursObj)
        intent.putExtra("extra_selected_stop", stopId)
        // This is a plain startActivity, so the callback stored by openTourStop is not invoked by
        // this launch's return.
        activity.startActivity(intent)
    }

    private fun openGeoTour(
        parkName: String,
        parkCode: String,
        toursObj: ToursDataResponse,
        stopId: String?
    ) {
        runInActivity{ activity ->
            launchGuidedTours(
                parkCode,
                parkName,
                toursObj,
                stopId,
                activity
            )
        }
    }

    /**
     * This runs during construction, and Android requires registerForActivityResult to be called
     * before the activity reaches STARTED, so the router must be created early. The result code is
     * ignored: any return fires the callback.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { notifyCallback() }

    /**
     * Holds only the most recent callback. openTourStop, openTourShare and openImageViewer each
     * overwrite it, and it is never cleared after running.
     */
    private var pendingCallback: (() -> Unit)? = null

    private fun notifyCallback(){
        pendingCallback?.invoke()
    }
}
