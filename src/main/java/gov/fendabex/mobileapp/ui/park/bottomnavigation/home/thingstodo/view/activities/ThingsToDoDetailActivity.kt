/*
 * Shows one things-to-do listing inside a detail fragment and keeps six section-expansion flags
 * across activity recreation. onCreate restores the flags from the saved bundle, reads the
 * listing, park name and park code from the intent, sets the orientation and then creates or
 * refreshes the fragment with those flags. setExpansionStates records new flag values, and
 * onSaveInstanceState writes them back under the keys that restoreExpansionState reads.
 * handleParkData caches park data by park code and dispatches it to the presenter by data type;
 * amenities take an extra asynchronous step through a callback class. Analytics screen parameters
 * are built lazily on first resume.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.view.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import cm.ApiCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ef.AnalyticsEvent
import ef.AnalyticsLogger
import et.OrientationUtils
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesOrientationChangeData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import ap.ThingsToDoDetailFragment
import vo.ThingsToDoDetailPresenter
import java.util.HashMap
import java.util.Locale

class ThingsToDoDetailActivity : BaseActivity() {

    /**
     * Created once in showDetailFragment and then reused; later calls replace its arguments
     * instead of making a new instance.
     */
    private var detailFragment: ThingsToDoDetailFragment? = null
    /**
     * This flag starts true while the other five start false; restoreExpansionState uses the same
     * defaults when a key is absent.
     */
    private var accessibilityOpen = true
    private var descriptionOpen = false
    private var durationExpanded = false
    private var feeExpanded = false
    private var locationExpanded = false
    private var reservationExpanded = false


    /**
     * Set in readIntentExtras during onCreate. analyticsParams and showDetailFragment read it, so
     * they must run after that.
     */
    private lateinit var thingsToDoDataResponse: ThingsToDoDataResponse
    private var parkName: String? = null
    private var parkCode: String? = null

    lateinit var presenter: ThingsToDoDetailPresenter

    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Built on first access, which happens in onResume after onCreate has read the listing and
     * park code. The same object is reused on every later resume. A null parkCode passes a null
     * code.
     */
    private val analyticsParams by lazy {
        analyticsLogger.createScreen(
                "Park/Things To Do/" + thingsToDoDataResponse.getTitle(),
                parkCode?.toUpperCase(Locale.ROOT),
                AnalyticsEvent(AnalyticsEvent.EventType.THINGS_TO_DO,
                        thingsToDoDataResponse.getTitle(),
                        thingsToDoDataResponse.getId()))

    }

    /**
     * Stores the park data in the app-wide cache under parkCode, replacing any earlier entry. It
     * then dismisses the loading dialog before dispatching on dataType. Unrecognised types go to
     * presenter.openParkData.
     */
    fun handleParkData(dataType: String, id: String?, parkCode: String, parksDataResponse: ParksDataResponse) {
        NPSApp.getParksDataCache().put(parkCode, parksDataResponse);
        getLoadingDialog().dismiss()
        when (dataType) {
            "tours-by-id" -> {
                val toursResponse = ToursResponse()
                toursResponse.setTours(parksDataResponse.getTours())
                // The total is the tour list size, or null when the park has no tour list.
                toursResponse.setTotal(parksDataResponse.getTours()?.size)
                // Does nothing if the park has no tour list. Every tour with a matching id is opened,
                // not just the first.
                toursResponse.getTours()?.forEach {
                    if (it.getId().equals(id)) {
                        presenter.openTour(parkCode, parksDataResponse.getFullName(), it)
                    }
                }
            }
            "amenities" -> {

                // Only places and visitor centres are copied in. loadAmenities then finishes the
                // work asynchronously.
                val amenitiesPlacesVisitorCentresResponse = AmenitiesPlacesVisitorCentresResponse()
                amenitiesPlacesVisitorCentresResponse.setParksPlaces(parksDataResponse.getParksPlaces())
                amenitiesPlacesVisitorCentresResponse.setParksVisitorCenters(parksDataResponse.getParksVisitorCenters())

                loadAmenities(amenitiesPlacesVisitorCentresResponse, id, parkCode, parksDataResponse)

            }
            "location-categories-by-id" -> {
                // Tiles are searched in order, then each tile's assets. What gets opened is the
                // tile that holds the matching asset, not the asset itself.
                parksDataResponse.getCustomTiles()?.forEach {
                    it.getAssets()?.forEach { assets ->
                        if (assets.getId().equals(id)) {
                            // An asset that has the requested id but a different type opens
                            // nothing.
                            if (assets.getType().equals("locationcategories")) {
                                presenter.openLocationCategory(parkCode, parksDataResponse.getFullName(), it, id)
                            }
                            // The first matching asset ends the search, whatever its type
                            return
                        }
                    }
                }
            }
            else -> {
                presenter.openParkData(dataType, parksDataResponse)
            }
        }
    }

    /**
     * Dropped silently when no fragment exists yet.
     */
    fun setDetailScrollPosition(direction: Int) {
        if (detailFragment != null) {
            detailFragment!!.setScrollPosition(direction)
        }
    }

    fun setDetailExpanded(expand: Boolean) {
        // Forwarded only when the fragment exists and its f1() check returns true.
        if (detailFragment != null && detailFragment!!.f1()) {
            detailFragment!!.setExpanded(expand);
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onMapButtonClick() {
        // Does nothing when the intent carried no park code.
        parkCode?.let { getNavigator().openDalvoBex(this, it, parkName) }
    }

    /**
     * Order matters. Flags are restored before updateOrientation, which calls showDetailFragment.
     * That call needs both the restored flags and the listing read by readIntentExtras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_things_to_do_detail)
        this.restoreExpansionState(savedInstanceState)
        readIntentExtras()
        this.updateOrientation()
    }

    /**
     * Runs after onCreate on recreation, so the same bundle is read a second time. The fragment
     * built during onCreate is not refreshed here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        this.restoreExpansionState(savedInstanceState)
    }

    /**
     * A null bundle, as on first launch, leaves the field defaults in place. The keys must match
     * those written in onSaveInstanceState.
     */
    private fun restoreExpansionState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            descriptionOpen = savedInstanceState.getBoolean("isDescOpen", false)
            durationExpanded = savedInstanceState.getBoolean("isDurationExpanded", false)
            feeExpanded = savedInstanceState.getBoolean("isFeeExpanded", false)
            locationExpanded = savedInstanceState.getBoolean("isLocationExpanded", false)
            reservationExpanded = savedInstanceState.getBoolean("isReservationExpanded", false)
            accessibilityOpen = savedInstanceState.getBoolean("isAccessibilityOpen", true)
        }
    }


    private fun updateOrientation() {
        // Locked to portrait where required, otherwise the user's rotation preference applies
        requestedOrientation =
                if (OrientationUtils.isPortraitOnly(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER
        showDetailFragment()
    }

    private fun readIntentExtras() {
        // The intent must carry a "thingsToDoListing" extra of this type; otherwise the cast
        // throws.
        thingsToDoDataResponse = intent.getSerializableExtra("thingsToDoListing") as ThingsToDoDataResponse
        parkName = intent.getStringExtra("parkName")
        parkCode = intent.getStringExtra("parkCode")
        thingsToDoDataResponse.setParkCode(parkCode.toString())
    }


    override fun onResume() {
        super.onResume()
        // The first call also builds analyticsParams.
        analyticsParams.logScreenView()
    }


    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The bundle is cleared after the superclass has written to it, so only the six flags
        // below remain in it.
        savedInstanceState.clear()
        savedInstanceState.putBoolean("isDescOpen", descriptionOpen)
        savedInstanceState.putBoolean("isDurationExpanded", durationExpanded)
        savedInstanceState.putBoolean("isFeeExpanded", feeExpanded)
        savedInstanceState.putBoolean("isLocationExpanded", locationExpanded)
        savedInstanceState.putBoolean("isReservationExpanded", reservationExpanded)
        savedInstanceState.putBoolean("isAccessibilityOpen", accessibilityOpen)
    }

    /**
     * The first call requires a non-null parkName and creates the fragment from the name, listing
     * and flags. Later calls give the existing fragment a fresh argument bundle. Two keys there
     * differ from the activity's own saved-state keys: "isDescExpanded" and
     * "isAccessibilityExpanded".
     */
    fun showDetailFragment() {
        if (detailFragment == null) {
            detailFragment = ThingsToDoDetailFragment.newInstance(parkName!!, thingsToDoDataResponse, descriptionOpen,
                    durationExpanded, feeExpanded, locationExpanded, reservationExpanded, accessibilityOpen)
        } else {
            val args = Bundle()
            args.putString("parkName", parkName)
            args.putSerializable("thingsToDoDetail", thingsToDoDataResponse)
            args.putBoolean("isDescExpanded", descriptionOpen)
            args.putBoolean("isDurationExpanded", durationExpanded)
            args.putBoolean("isFeeExpanded", feeExpanded)
            args.putBoolean("isLocationExpanded", locationExpanded)
            args.putBoolean("isReservationExpanded", reservationExpanded)
            args.putBoolean("isAccessibilityExpanded", accessibilityOpen)
            detailFragment!!.arguments = args
        }
        // The fragment is placed in thingsToDoDetailFL only when supportFragmentManager.K0() and
        // detailFragment.f1() both return false.
        if (!supportFragmentManager.K0() && !detailFragment!!.f1()) {
            supportFragmentManager.beginTransaction().b(R.id.thingsToDoDetailFL, detailFragment!!).i()
        }
    }


    private fun loadAmenities(amenitiesResponse: AmenitiesPlacesVisitorCentresResponse, id: String?, parkCode: String, parksDataResponse: ParksDataResponse) {
        presenter.getAmenities(amenitiesResponse.getParksVisitorCenters(), amenitiesResponse.getParksPlaces(),
                AmenitiesCallback(id, this, parkCode, parksDataResponse))
    }

    /**
     * Keeps the requested id, park code and park data so the result can be matched and opened once
     * the presenter's call returns. onStart and onError are empty, so a failed load opens nothing;
     * the loading dialog was already dismissed in handleParkData.
     */
    private class AmenitiesCallback(private val id: String?, private val activity: ThingsToDoDetailActivity, private val parkCode: String?, private val parksDataResponse: ParksDataResponse) : ApiCallback<HashMap<String, List<AmenitiesDataResponse>>> {
        override fun onStart() {}
        override fun onSuccess(obj: HashMap<String, List<AmenitiesDataResponse>>) {
            val data = AmenitiesOrientationChangeData(obj)
            val amenitiesObj = data.getAmenities()!!
            // Amenity categories are matched against the requested id ignoring case
            for (aKey in data.getAmenities()!!.entries) {
                if (aKey.key.equals(id, ignoreCase = true)) {
                    val amenitiesResponse = AmenitiesResponse()
                    // The count is stored as text; for example, a list of 3 amenities gives "3".
                    amenitiesResponse.setTotal(amenitiesObj[aKey.key]!!.size.toString())
                    amenitiesResponse.setAmenities(amenitiesObj[aKey.key])
                    // The JSON is saved to preferences before openAmenities runs. Every key that
                    // matches, such as "Restrooms" for the id "restrooms", triggers both the save
                    // and the open.
                    activity.getPreferences().saveAmenitiesData(Gson().toJson(amenitiesResponse, object : TypeToken<AmenitiesResponse?>() {}.type))
                    activity.presenter.openAmenities(parkCode, parksDataResponse.getFullName(), aKey.key, activity.getString(R.string.amenities))
                }
            }
        }

        override fun onError(e: Throwable) {}
    }

    fun collapseDetailFragment() {
        // Skipped while the activity is finishing, when there is no fragment, or when its f1()
        // check returns false.
        if (!isFinishing && detailFragment != null) {
            if (detailFragment!!.f1()) {
                detailFragment!!.collapse();
            }
        }
    }

    fun requestThingsToDoDetails() {
        presenter.requestThingsToDoDetails(thingsToDoDataResponse)
    }

    /**
     * Overwrites all six flags. The new values reach the fragment on the next showDetailFragment
     * call and the saved state on the next onSaveInstanceState.
     */
    fun setExpansionStates(descriptionOpen: Boolean, durationExpanded: Boolean, feeExpanded: Boolean, locationExpanded: Boolean, reservationExpanded: Boolean, accessibilityOpen: Boolean) {
        this.descriptionOpen = descriptionOpen;
        this.durationExpanded = durationExpanded
        this.feeExpanded = feeExpanded
        this.locationExpanded = locationExpanded
        this.reservationExpanded = reservationExpanded
        this.accessibilityOpen = accessibilityOpen

    }

    companion object
}
