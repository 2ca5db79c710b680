/*
 * Shows one campground's detail screen by hosting a single WhereToStayDetailFragment in
 * whereToStayFL, built from the CampgroundsDataResponse and park name and code in the launching
 * intent. Five expand/collapse flags live in the activity. They are saved to and restored from the
 * instance-state bundle and handed to the fragment, so it can be rebuilt in the same visual state.
 * Onward navigation goes through dispatchDetailData, which records the park, resets the park core
 * and routes by type to the presenter; amenities are fetched asynchronously and answered through
 * AmenitiesCallback.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.view.activities

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import util.OrientationUtils

import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesOrientationChangeData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsDataResponse
import fragment.WhereToStayDetailFragment
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse

import callback.ApiCallback

import presenter.WhereToStayDetailPresenter

import analytics.AnalyticsLogger

import java.util.HashMap

class WhereToStayDetailActivity : BaseActivity() {

    /**
     * Set only in readIntentExtras; reading it before onCreate has run throws because it is
     * lateinit.
     */
    private lateinit var whereToStayDataResponse: CampgroundsDataResponse
    private var parkName: String? = null
    private var parkCode: String? = null
    /**
     * Must be assigned before loadPresenterData, dispatchDetailData or any amenity callback runs.
     */
    lateinit var presenter: WhereToStayDetailPresenter
    lateinit var analyticsLogger: AnalyticsLogger
    /**
     * Null until the first showDetailFragment; afterwards kept so later calls re-argument this
     * instance instead of adding a second one.
     */
    private var detailFragment: WhereToStayDetailFragment? = null
    /**
     * These four flags default to false and change only through setExpandedState or restoreState.
     */
    private var isHoursListOpen: Boolean = false
    private var isCampsitesExpanded: Boolean = false
    private var isReservationExpanded: Boolean = false
    private var isAmenitiesExpanded: Boolean = false
    /**
     * Evaluated at most once, on the first showDetailFragment, so it captures parkCode as read
     * from the intent at that moment.
     */
    private val mLazyAnalytic = lazy {
        analyticsLogger.createScreen("Park/Where to Stay", parkCode)
    }
    /**
     * Defaults to true, unlike the other flags, and restoreState uses the same default.
     */
    private var mIsDescReadMoreVisible = true

    // Stores the amenities matching the requested type and opens their list.
    private class AmenitiesCallback(private val type: String?,
                                    private val activity: WhereToStayDetailActivity,
    private val parkCode: String,
    private val parksDataResponse: ParksDataResponse) :
        ApiCallback<HashMap<String, List<AmenitiesDataResponse>>> {

        /**
         * Example: result {"Restrooms": 3 items, "Parking": 2 items} with type "restrooms" matches
         * only Restrooms, stores JSON with total "3" and opens that one list. A null type matches
         * no key. Keys differing only in case would each match, overwrite the stored JSON and open
         * a list each.
         */
        override fun onSuccess(result: HashMap<String, List<AmenitiesDataResponse>>) {

            val amenitiesOrientationChangeData =
                AmenitiesOrientationChangeData(result)

            // The !! throws if the wrapper holds no amenities map.
            val amenitiesMultiMap = amenitiesOrientationChangeData.amenities!!

            amenitiesOrientationChangeData.amenities!!.forEach { entry ->

                if (entry.key.equals(type, ignoreCase = true)) {

                    val amenitiesResponse = AmenitiesResponse()
                    amenitiesResponse.total =
                        amenitiesMultiMap[entry.key]!!.size.toString()
                    amenitiesResponse.amenities = amenitiesMultiMap[entry.key]
                    // The JSON is written to preferences before openAmenityDetail is called.
                    activity.getAppPreferences().setAmenitiesJson(
                        Gson().toJson(
                            amenitiesResponse,
                            object : TypeToken<AmenitiesResponse>() {}.type
                        )
                    )

                    activity.presenter.openAmenityDetail(
                        parkCode,
                        parksDataResponse.getFullName(), entry.key, activity.getString(R.string.amenities)
                    )

                }

            }

        }

        /**
         * A failed fetch opens nothing and leaves the screen unchanged.
         */
        override fun onError(ex: Throwable) {

        }

        override fun onStart() {

        }
    }

    companion object

    /**
     * Up navigation behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onLoadRequested() {
        // With no parkCode from the intent this does nothing.
        parkCode?.let { getNavigator().openPark(this, it, parkName) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_where_to_stay_detail)
        // Flags and extras must be in place before applyOrientation, because it ends by building
        // the fragment from them.
        restoreState(savedInstanceState)
        readIntentExtras()
        applyOrientation()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

        super.onRestoreInstanceState(savedInstanceState)
        // Re-reads the same keys after onCreate; the fragment already received these values there.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        outState.run {

            // Clearing after super discards what the base classes stored, so the saved bundle
            // holds only these five flags.
            clear()
            putBoolean("isHoursListOpen", isHoursListOpen)
            putBoolean("isCampsitesExpanded", isCampsitesExpanded)
            putBoolean("isReservationExpanded", isReservationExpanded)
            putBoolean("isAmenitiesExpanded", isAmenitiesExpanded)
            putBoolean("isDescReadMoreVisible", mIsDescReadMoreVisible)
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {

        // A null bundle, as on first launch, keeps the field defaults.
        savedInstanceState?.let { restoredBundle ->

            isHoursListOpen = restoredBundle.getBoolean("isHoursListOpen", false)
            isCampsitesExpanded = restoredBundle.getBoolean("isCampsitesExpanded", false)
            isReservationExpanded = restoredBundle.getBoolean("isReservationExpanded", false)
            isAmenitiesExpanded = restoredBundle.getBoolean("isAmenitiesExpanded", false)
            mIsDescReadMoreVisible = restoredBundle.getBoolean("isDescReadMoreVisible", true)
        }
    }

    private fun readIntentExtras() {

        // The cast throws if the intent lacks this extra or it has another type.
        whereToStayDataResponse = intent.getSerializableExtra("whereToStayDetails") as CampgroundsDataResponse
        parkName = intent.getStringExtra("parkName")
        parkCode = intent.getStringExtra("parkCode")
    }

    private fun applyOrientation() {

        // Locks to portrait when OrientationUtils says so, otherwise follows the user's rotation
        // setting.
        requestedOrientation = if (OrientationUtils.isPortraitOnly(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }

        showDetailFragment()
    }

    /**
     * First call builds the fragment with the flags and analytics params; later calls replace its
     * arguments with the same keys but no analytics params. parkName!! throws if the intent had no
     * park name.
     */
    fun showDetailFragment() {

        if (detailFragment == null) {

            detailFragment = WhereToStayDetailFragment.newInstance(parkName!!, whereToStayDataResponse, isHoursListOpen, isCampsitesExpanded, isReservationExpanded, isAmenitiesExpanded, mIsDescReadMoreVisible, mLazyAnalytic.value.getParams())

        } else {

            val bundleArgs = Bundle()
            bundleArgs.putString("parkName", parkName)
            bundleArgs.putSerializable("whereToStayDetails", whereToStayDataResponse)
            bundleArgs.putBoolean("isHoursListOpen", isHoursListOpen)
            bundleArgs.putBoolean("isCampsitesExpanded", isCampsitesExpanded)
            bundleArgs.putBoolean("isReservationExpanded", isReservationExpanded)
            bundleArgs.putBoolean("isAmenitiesExpanded", isAmenitiesExpanded)
            bundleArgs.putBoolean("isDescReadMoreVisible", mIsDescReadMoreVisible)
            detailFragment!!.arguments = bundleArgs
        }

        // Adding after state is saved would make commit throw, and adding twice is skipped.
        if (!supportFragmentManager.isStateSaved && !detailFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.whereToStayFL, detailFragment!!).commit()
        }
    }

    fun refreshDetail() {

        // The local copy lets the null check smart-cast the mutable field.
        val detailFragment = detailFragment

        // Skipped while finishing or before the fragment is attached.
        if (!isFinishing && detailFragment != null && detailFragment.isAdded) {
            detailFragment.refreshDetail()
        }
    }

    fun setPagePosition(pagePosition: Int) {

        // A no-op before the fragment exists.
        detailFragment?.setPagePosition(pagePosition)
    }

    fun setFragmentExpanded(expanded: Boolean) {

        detailFragment?.let {

            // Only an attached fragment is told to expand or collapse.
            if (it.isAdded) {
                detailFragment?.setExpanded(expanded)
            }
        }
    }

    fun loadPresenterData() {
        presenter.loadData()
    }

    /**
     * Records the fragment's sections so the next save or showDetailFragment carries them;
     * campgroundsListOpen lands in isCampsitesExpanded.
     */
    fun setExpandedState(hoursListOpen: Boolean, campgroundsListOpen: Boolean,
                                 reservationListOpen: Boolean, amenitiesListOpen: Boolean,
                                 descReadMoreOpen: Boolean) {
        this.isHoursListOpen = hoursListOpen
        this.isCampsitesExpanded = campgroundsListOpen
        this.isReservationExpanded = reservationListOpen
        this.isAmenitiesExpanded = amenitiesListOpen
        this.mIsDescReadMoreVisible = descReadMoreOpen
    }

    fun dispatchDetailData(type: String,
                                   id: String?,
                                   parkCode: String,
                                   parksDataResponse: ParksDataResponse
    ) {

        // Replaces any earlier entry for this parkCode in the app-wide map before routing.
        NPSApp.getParksDataMap()[parkCode] = parksDataResponse

        val parkCore = getParkCore()
        // Reset happens for every type, including ones that end up opening nothing.
        parkCore.reset()

        // Matching is exact and case-sensitive; any other type falls through to openDetail.
        // Example: "tours-by-id" with id "T1" opens only tours whose id equals "T1".
        when (type) {

            "amenities" -> {

                // The amenity request is built from the park's places and visitor centers.
                val amenitiesPlacesVisitorCentresResponse = AmenitiesPlacesVisitorCentresResponse()
                amenitiesPlacesVisitorCentresResponse.parksPlaces = parksDataResponse.getParksPlaces()
                amenitiesPlacesVisitorCentresResponse.parksVisitorCenters =
                    parksDataResponse.getParksVisitorCenters()

                loadAmenities(amenitiesPlacesVisitorCentresResponse, id, parkCode, parksDataResponse)
                return
            }

            "tours-by-id" -> {

                val toursResponse = ToursResponse()
                toursResponse.tours = parksDataResponse.getTours()
                // Total stays null when the park has no tour list.
                toursResponse.total = parksDataResponse.getTours()?.size
                // Every tour whose id matches is opened, so duplicate ids open more than one; a
                // null tour list opens nothing.
                for (tourDataResponse in toursResponse.tours.orEmpty()) {

                    if (tourDataResponse.getId() == id) {

                        presenter.openTourDetail(parkCode,
                            parksDataResponse.getFullName(), tourDataResponse)
                    }
                }

                return
            }

            "location-categories-by-id" -> {

                // The scan stops at the first asset whose id matches: it opens the tile only when
                // that asset's type is "locationcategories", otherwise returns without opening.
                // With no match anywhere it returns without calling openDetail.
                for (locationCategoryDataResponse in parksDataResponse.getCustomTiles().orEmpty()) {

                    for (assetsResponse in locationCategoryDataResponse.getAssets().orEmpty()) {

                        if (assetsResponse.getId() == id) {

                            if (assetsResponse.getType() == "locationcategories") {

                                presenter.openLocationCategoryDetail(parkCode,
                                    parksDataResponse.getFullName(),
                                    locationCategoryDataResponse, id)
                            }

                            return
                        }
                    }
                }
                return
            }
        }

        presenter.openDetail(type, parksDataResponse)
    }

    private fun loadAmenities(type: AmenitiesPlacesVisitorCentresResponse, id: String?,
                              parkCode: String,
                              parksDataResponse: ParksDataResponse) {

        // The id is passed to the callback as the amenity type to filter by.
        presenter.getAmenities(type.getParksVisitorCenters(), type.getParksPlaces(), AmenitiesCallback(id, this, parkCode, parksDataResponse))
    }
}
