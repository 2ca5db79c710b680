/*
 * Shows the details of one place inside a park by hosting a PlaceDetailsFragment and relaying
 * presenter results to it. onCreate restores two expansion flags, reads the park name, park code
 * and serialized place from the intent, then either asks the presenter to load the place or
 * attaches the fragment directly. The flags, the place, the park link and the analytics data reach
 * the fragment either as arguments of a new instance or as a Bundle handed to the existing one.
 * dispatchParkData caches fetched park data and routes it by a type string to amenities, tours,
 * location categories or another park section.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.activities

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import utils.OrientationUtils

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger

import callbacks.ResultCallback

import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesOrientationChangeData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity.GeyserLivePredictionResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse

import java.util.HashMap
import java.util.Locale

import databinding.ActivityPlaceDetailsBinding

import presenters.PlaceDetailsPresenter

import fragments.PlaceDetailsFragment

import links.LinkSearchResult

class PlaceDetailsActivity: BaseActivity() {
    companion object

    private var detailsFragment: PlaceDetailsFragment? = null
    lateinit var presenter: PlaceDetailsPresenter
    lateinit var analyticsLogger: AnalyticsLogger
    private var parkLink: LinkSearchResult? = null
    /**
     * These two flags start as false and true, match the defaults used by restoreState, and are
     * the only values written by onSaveInstanceState.
     */
    private var amenitiesExpanded = false
    private var descReadMoreVisible = true
    private var parkName: String? = null
    private var parkCode: String? = null
    private var placeDetails: PlacesDataResponse? = null

    private val binding by lazy {
        ActivityPlaceDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The saved flags are read before the fragment is built, so a recreated screen reopens
        // with the same expansion state.
        restoreState(savedInstanceState)
        readIntentExtras()
        when {
            // When no place came in the intent, updateOrientation still runs, but showFragment
            // then creates no fragment unless one already exists.
            placeDetails != null -> {
                presenter.loadPlace(placeDetails!!)
            }
            else -> {
                updateOrientation()
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            amenitiesExpanded = it.getBoolean(
                "isAmenitiesExpanded", false)
            descReadMoreVisible = it.getBoolean(
                "isDescReadMoreVisible", true)
        }
    }

    /**
     * The value is built on first use, from onResume or from showFragment, so it reflects parkCode
     * and placeDetails as readIntentExtras left them; for example, park code "yell" is logged as
     * "YELL".
     */
    private val analyticsParams by lazy {
        analyticsLogger.createScreen("Place",
            parkCode?.toUpperCase(Locale.ROOT),
            AnalyticsEvent(
                AnalyticsEvent.EventType.PLACE,
                placeDetails?.title,
                placeDetails?.id
            )
        )
    }

    private fun readIntentExtras() {
        intent.getStringExtra("parkName")?.let { parkName = it }
        // The park code is stored before the place is read, so the place read from the intent
        // below gets the code on the line after its cast.
        intent.getStringExtra("parkCode")?.let { parkCode ->
            this.parkCode = parkCode
            placeDetails?.parkCode = parkCode
        }
        (intent.getSerializableExtra("placeDetails"))?.also {
            // The cast throws if the extra is a Serializable of another type.
            placeDetails = it as PlacesDataResponse
            // The intent's park code overrides whatever parkCode the serialized place carried.
            this.parkCode?.let { code -> placeDetails?.parkCode = code }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsParams.logScreenView()
    }

    override fun onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The same restore runs here as in onCreate, with the same defaults when a key is missing.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything the superclass wrote, so only the two boolean keys
        // below survive recreation.
        outState.clear()
        outState.putBoolean("isAmenitiesExpanded", amenitiesExpanded)
        outState.putBoolean("isDescReadMoreVisible", descReadMoreVisible)
    }

    override fun sendScreenView() {
        // The park name is sent only together with a park code; without a code both values go out
        // as null.
        if (parkCode != null) {
            getScreenViewTracker().sendScreenView(this, parkCode, parkName)
        } else {
            getScreenViewTracker().sendScreenView(this, null, null)
        }
    }

    fun updateOrientation() {
        requestedOrientation = if (OrientationUtils.isPortraitOnly(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
        showFragment()
    }

    /**
     * An existing fragment is handed the current state under its Bundle keys, so later changes
     * from setExpansionState or setParkLink reach it; otherwise a new fragment is made only when a
     * place is known.
     */
    fun showFragment() {
        detailsFragment?.let {
            it.F2(Bundle().apply {
                putString("parkName", parkName)
                putString("parkCode", parkCode)
                putSerializable("placesData", placeDetails)
                putBoolean("isAmenitiesExpanded", amenitiesExpanded)
                putBoolean("isDescReadMoreVisible", descReadMoreVisible)
                putSerializable("iemLinkSearchResult", parkLink)
            })
        } ?: run {
            placeDetails?.let {
                detailsFragment = PlaceDetailsFragment.newInstance(
                    it,
                    parkName,
                    parkCode,
                    amenitiesExpanded,
                    descReadMoreVisible,
                    parkLink,
                    analyticsParams.getAnalyticsData())
            }
        }

        // The transaction runs only when K0() returns false, a fragment exists and its f1()
        // returns false.
        if (!supportFragmentManager.K0()) {
            detailsFragment?.let {
                if (!it.f1()) {
                    supportFragmentManager.beginTransaction()
                        .b(R.id.placesDetailFL, it).i()
                }
            }
        }
    }

    fun refreshFragment() {
        detailsFragment?.let {
            when {isFinishing -> {
                // This return leaves refreshFragment itself, so a finishing activity never
                // refreshes its fragment.
                return
            }
                it.f1() -> {
                    // The refresh happens only when the fragment's f1() returns true; otherwise
                    // the call does nothing.
                    it.refresh()
                }
            }
        }
    }

    fun setFragmentPosition(position: Int) {
        detailsFragment?.setPosition(position)

    }

    fun setFragmentFlag(flag: Boolean) {
        detailsFragment?.let {
            // As in refreshFragment, the flag is passed on only when f1() returns true.
            if (it.f1()) {
                it.setFlag(flag)
            }
        }
    }

    fun showServerError() {
        OrientationUtils.showMessage(this, getString(R.string.server_error))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun loadParkData() {
        // The park is requested by code alone, with null passed as the first argument.
        presenter.loadPark(null, parkCode)
    }

    fun dispatchParkData(type: String, id: String?, parkCode: String,
                         parksDataResponse: ParksDataResponse) {
        // The park data is cached under its code before any branch runs, so it is kept even when
        // nothing is opened.
        NPSApp.getParksCache()[parkCode] = parksDataResponse
        getProgressLoader().dismiss()
        when(type) {
            "amenities" -> {
                val amenitiesPlacesVisitorCentresResponse =
                    AmenitiesPlacesVisitorCentresResponse()
                amenitiesPlacesVisitorCentresResponse.apply {
                    // Only places and visitor centres are copied; the amenities shown come from
                    // grouping these two lists.
                    parksPlaces = parksDataResponse.parksPlaces
                    parksVisitorCenters = parksDataResponse.parksVisitorCenters
                }
                loadAmenities(
                    amenitiesPlacesVisitorCentresResponse,
                    id, parkCode, parksDataResponse
                )
            }
            "tours-by-id" -> {
                val toursResponse = ToursResponse()
                toursResponse.apply {
                    tours = parksDataResponse.tours
                    // The total is the list size, or null when the park has no tours.
                    total = tours?.size
                }
                // Nothing is opened when tours is null. Every tour whose id matches is opened, not
                // just the first.
                toursResponse.tours?.let {
                    for (tour in it) {
                        if (tour.id == id) {
                            presenter.openTour(parkCode,
                                parksDataResponse.fullName, tour)
                        }
                    }
                }
            }
            "location-categories-by-id" -> {
                // Stops at the first asset carrying the requested id.
                parksDataResponse.customTiles?.forEach { category ->
                    category.assets?.forEach {
                        if (it.id == id) {
                            when (it.type) {
                                "locationcategories" -> {
                                    presenter.openLocationCategory(parkCode,
                                        parksDataResponse.fullName,
                                        category,
                                        id
                                    )
                                }
                            }
                            // This return leaves dispatchParkData as soon as any asset id matches,
                            // even when its type is not "locationcategories" and nothing was
                            // opened.
                            return
                        }
                    }
                }
            }
            else -> {
                // Any other type string is handed on unchanged with the whole park data.
                presenter.openParkSection(type, parksDataResponse)
            }
        }
    }

    private fun loadAmenities(
        amenitiesPlacesVisitorCentresResponse: AmenitiesPlacesVisitorCentresResponse,
        id: String?, parkCode: String?, parksData: ParksDataResponse) {
        // The grouped result arrives in AmenitiesLoadCallback, which carries the requested id,
        // this activity, the park code and the park data.
        presenter.groupAmenities(
            amenitiesPlacesVisitorCentresResponse.parksVisitorCenters,
            amenitiesPlacesVisitorCentresResponse.parksPlaces,
            AmenitiesLoadCallback(
                id,this, parkCode, parksData
            )
        )
    }

    /**
     * Stores and opens the amenities grouped under the requested id.
     */
    class AmenitiesLoadCallback(private val id:String?,
                                private val activity: PlaceDetailsActivity,
                                private val parkCode: String?,
                                private val parksData: ParksDataResponse
    ): ResultCallback<HashMap<String, MutableList<AmenitiesDataResponse>>> {

        /**
         * Gives Gson the AmenitiesResponse type to serialize against.
         */
        private class AmenitiesTypeToken: TypeToken<AmenitiesResponse>()

        override fun onSuccess(obj: HashMap<String, MutableList<AmenitiesDataResponse>>) {
            val amenitiesData = AmenitiesOrientationChangeData(obj)
            /**
             * This throws when amenities is null. Keys are matched ignoring case, so id
             * "Restrooms" selects key "restrooms"; each matching key stores its JSON and opens a
             * screen, the later overwriting the stored JSON.
             */
            amenitiesData.amenities!!.let {
                for (key in it.keys) {
                    if (key.equals(id, true)) {
                        val amenitiesResponse = AmenitiesResponse().apply {
                            // The count is kept as text: a list of 3 amenities gives total "3".
                            total = it[key]!!.size.toString()
                            amenities = it[key]
                        }

                        activity.getAppPreferences().setAmenitiesJson(
                            Gson().toJson(amenitiesResponse,
                                AmenitiesTypeToken().type))

                        activity.presenter.openAmenities(
                            parkCode, parksData.fullName,
                            key, activity.getString(R.string.amenities)
                        )
                    }
                }
            }
        }

        override fun onStart() {

        }

        /**
         * Nothing is shown or opened when grouping fails.
         */
        override fun onError(e: Throwable) {

        }

    }

    fun saveGeyserPrediction(obj: GeyserLivePredictionResponse) {
        // Update Time of Prediction to Current System Time.
        obj.updateTime = System.currentTimeMillis()
        // The fragment is updated before the prediction is saved; with no fragment this throws,
        // and nothing is stored.
        detailsFragment!!.updateGeyserPrediction(obj)
        getAppPreferences().setGeyserPredictionJson(Gson().toJson(obj,
            GeyserPredictionTypeToken().type))
    }

    private class GeyserPredictionTypeToken: TypeToken<GeyserLivePredictionResponse>()

    fun setExpansionState(expanded: Boolean, visible: Boolean) {
        /**
         * The new state is kept for the next showFragment call and for onSaveInstanceState; the
         * fragment does not get it at once.
         */
        amenitiesExpanded = expanded
        descReadMoreVisible = visible
    }

    fun setParkLink(parkLink: LinkSearchResult) {
        // The link only reaches the fragment when showFragment next runs.
        this.parkLink = parkLink
    }
}
