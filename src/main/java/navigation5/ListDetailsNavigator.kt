/*
 * Routes actions from a list-details screen to other screens: each public router method wraps a
 * private overload in launchInContext, which hands it a FragmentActivity, and the overload builds
 * an Intent with the target screen's extras or shows a bottom sheet. The park picker is the one
 * path that returns data: openRenroRen stores a callback and launches the picker through a
 * launcher registered at construction, and onRenroRenResult passes the chosen park codes to that
 * stored callback. resultCallback is the only mutable state shared between those two calls.
 */
package navigation5

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcelable

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import androidx.activity.result.ActivityResult

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType as ParamType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity

import routing.ListDetailsRouter as PlacesRouter

import mapList.MapListBottomSheetFragment

import ui.lifecycle.ActivityHolder

/**
 * pickerLauncher calls registerForActivityResult during construction, so the navigator has to be
 * created before the activity reaches STARTED; the Activity Result API throws if registration
 * happens later.
 */
class ListDetailsNavigator(activity: ListDetailsScreenActivity)
    : PlacesRouter, DefaultLifecycleObserver
{
    
    // The constructor's activity is not kept as a property; navigation calls reach it only through
    // contextHolder.withActivity.
    private val contextHolder = ActivityHolder(activity)
    
    // Only the most recent picker callback is kept, so a second openRenroRen call before a
    // result arrives replaces the first. While this is null, a picker result is dropped.
    private var resultCallback: ((ArrayList<String>) -> Unit)? = null
    
    // Built once while the navigator is being constructed. Every park picker launch shares this
    // launcher, and each of its results goes through onRenroRenResult.
    private val pickerLauncher = activity.registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        onRenroRenResult(result)
    }
    
    // Every public router method funnels through here, and contextHolder.withActivity decides
    // whether and when block runs with its FragmentActivity receiver.
    fun launchInContext(block: FragmentActivity.() -> Unit) {
        contextHolder.withActivity(block)
    }
    
    override fun openVisitorCenterDetails(itemId: String, parkCode: String) {
        launchInContext {
            // Inside the lambda this is the FragmentActivity receiver, so the call resolves to the
            // three-argument private overload rather than recursing into the override.
            openVisitorCenterDetails(itemId, parkCode, this)
        }
    }
    
    override fun openParkHome(parkCode: String?) {
        // A null, empty or whitespace-only code such as "  " returns without launching anything;
        // otherwise the smart cast lets the non-null private overload take it.
        if (!parkCode.isNullOrBlank()) {
            launchInContext {
                openParkHome(parkCode, this)
            }
        }
    }
    
    override fun openTrailDetails(itemId: String, parkCode: String) {
        launchInContext {
            openTrailDetails(itemId, parkCode, this)
        }
    }
    
    override fun openCampgroundDetails(itemId: String, parkCode: String) {
        launchInContext {
            openCampgroundDetails(itemId, parkCode, this)
        }
    }
    
    override fun openPlaceDetailsThingsToDo(itemId: String, parkCode: String) {
        launchInContext {
            openPlaceDetailsThingsToDo(itemId, parkCode, this)
        }
    }
    
    override fun openTourDetails(itemId: String, parkCode: String) {
        launchInContext {
            openTourDetails(itemId, parkCode, this)
        }
    }
    
    override fun openPlaceDetails(itemId: String, parkCode: String) {
        launchInContext {
            openPlaceDetails(itemId, parkCode, this)
        }
    }
    
    override fun openVisitsListing() {
        launchInContext {
            openVisitsListing(this)
        }
    }
    
    override fun showListBottomSheet(userList: UserList) {
        launchInContext {
            showListBottomSheet(userList, this)
        }
    }
    
    override fun openRenroRen(parkCodes: (ArrayList<String>) -> Unit) {
        launchInContext {
            openRenroRen(parkCodes, this)
        }
    }
    
    private fun openVisitorCenterDetails(
        id: String,
        parkCode: String,
        activity: FragmentActivity
    ) {
        // The four helpers that open NewPlaceDetailsActivity share the "place_id" and "parkCode"
        // keys and differ only in the place_type value.
        Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", id)
            // The Parcelable cast picks putExtra's Parcelable overload, so the receiving side has
            // to read place_type back as a Parcelable.
            putExtra("place_type", ParamType.VISITOR_CENTER as Parcelable)
            putExtra("parkCode", parkCode)
        }.run(activity::startActivity)
    }
    
    private fun openParkHome(parkCode: String, activity: FragmentActivity) {
        Intent(activity, NewParkHomeActivity::class.java).apply {
            // Park home reads its code under "ph-parkCode", not the "parkCode" key the detail
            // screens use.
            putExtra("ph-parkCode", parkCode)
        }.run(activity::startActivity)
    }
    
    private fun openTrailDetails(id: String, parkCode: String, activity: FragmentActivity) {
        Intent(activity, TrailDetailsActivity::class.java).apply {
            putExtra("trail_id", id)
            putExtra("parkCode", parkCode)
        }.run(activity::startActivity)
    }
    
    private fun openCampgroundDetails(id: String, parkCode: String, activity: FragmentActivity) {
        Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", id)
            putExtra("place_type", ParamType.CAMPGROUNDS as Parcelable)
            putExtra("parkCode", parkCode)
        }.run(activity::startActivity)
    }
    
    private fun openPlaceDetailsThingsToDo(id: String, parkCode: String, activity: FragmentActivity) {
        Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", id)
            putExtra("place_type", ParamType.THINGS_TO_DO as Parcelable)
            putExtra("parkCode", parkCode)
        }.run(activity::startActivity)
    }
    
    private fun openTourDetails(id: String, parkCode: String, activity: FragmentActivity) {
        Intent(activity, TourDetailsActivity::class.java).apply {
            putExtra("tour_id", id)
            putExtra("parkCode", parkCode)
        }.run(activity::startActivity)
    }
    
    private fun openPlaceDetails(id: String, parkCode: String, activity: FragmentActivity) {
        Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", id)
            putExtra("place_type", ParamType.PLACE as Parcelable)
            putExtra("parkCode", parkCode)
        }.run(activity::startActivity)
    }
    
    private fun openVisitsListing(activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, VisitsListingActivity::class.java)
        )
    }
    
    private fun showListBottomSheet(userList: UserList, activity: FragmentActivity) {
        // A null tag means the sheet can't be looked up by tag later, and each call shows a new
        // instance.
        MapListBottomSheetFragment.newInstance(userList).show(activity.supportFragmentManager,null)
    }
    
    private fun openRenroRen(callback: (ArrayList<String>) -> Unit, activity: FragmentActivity) {
        // The callback is stored before launching so that onRenroRenResult can find it when the
        // result comes back.
        resultCallback = callback
        val intent = Intent(activity, RenroRenActivity::class.java)
            .putExtra("EXTRA_PICKER_MODE", "MULTI_SELECTION")
        // Launching through the registered launcher, rather than startActivity, is what routes the
        // picker's result to onRenroRenResult.
        pickerLauncher.launch(intent)
    }
    
    private fun onRenroRenResult(result: ActivityResult) {
        // Any result code other than RESULT_OK, such as a cancel, is ignored and the callback
        // isn't invoked.
        if (result.resultCode == RESULT_OK) {
            val resultData = result.data
            val parks = resultData
                ?.getStringArrayListExtra("myListParkData")
            
            // The callback runs only when the "myListParkData" string list is present; the stored
            // callback is not cleared afterwards, so it stays set until the next openRenroRen
            // replaces it.
            if (parks != null) {
                resultCallback?.invoke(parks)
            }
        }
    }
}
