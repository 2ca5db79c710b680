/*
 * Shows one park listing screen inside an AssetsListingActivity: location category assets,
 * amenities, things to do, tours, visitor centers or in-park places, chosen from the launch
 * arguments. onCreateView reads the arguments, and onResume runs setupViews once. setupViews
 * either replays JSON cached in the activity's sharedPreferencesStorage or asks the activity's
 * AssetsPresenter to load, and the presenter answers through onDataLoaded, showPlacesList,
 * showToursList, showVisitorCentersList or showError. Each show path builds a RecyclerView adapter
 * and sets the count header and the share button; for items with coordinates it also fills
 * mapPoints and hands them to a ListingScreenMapFragment placed in the frame view. onPause writes
 * the current responses back as JSON, so a later visit to the same park can skip the reload.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments

import ui.list.AmenitiesAdapter
import ui.list.AssetsAdapter
import ui.list.PlacesAdapter
import ui.list.ThingsToDoAdapter
import ui.list.ToursAdapter
import ui.list.VisitorCentersAdapter
import analytics.events.ShareEvent
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fragments.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import databinding.ControlsBinding
import feedback2.FeedbackDialog as FeedbackSection
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController as LocalFeedbackViewModel
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterResponse
import app.amenities2.ParkHoursFormatter
import app.amenities2.ParkImageLoader
import app.imagemodel.ImageType
import images.toImageModel
import java.util.Locale
import mapper.hasCoordinates
import mapper.toPoint
import app.network2.ConnectivityMonitor
import contract.AssetsPresenter
import app.theme3.applyNpsTheme as NpsTheme
import app.ui2.ContentFormatter
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate as RecyclerAccessibilityDelegate
import app.ui2.ShareHelper
import app.ui2.UiHelper
import app.ui2.setDebouncedClickListener

/**
 * The host must be an AssetsListingActivity. onAttach casts the context to it and borrows its
 * presenter, and both references are dropped in onDetach, after which getAssetsActivity and
 * getPresenter throw IllegalStateException.
 */
class AssetsListingFragment : BaseFragment() {

    /**
     * Borrowed from the host activity in onAttach and set back to null in onDetach; read it
     * through getPresenter, which throws while it is null.
     */
    private var presenter: AssetsPresenter? = null

    /**
     * Set in onAttach and cleared in onDetach; getAssetsActivity throws IllegalStateException
     * while it is null, so a call after detach fails at once instead of acting on a stale
     * activity.
     */
    private var activity: AssetsListingActivity? = null

    /**
     * Not assigned anywhere in this class. It must be set before viewModel is first read, which
     * happens while the composition built in onViewCreated runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read from the arguments. setupViews also compares it with NPSApp.label to decide whether
     * cached data may be reused, and it is lowercased into the share link path.
     */
    internal var parkCode: String? = null

    private var parkName: String? = null

    private var screenName: String? = null

    private var activityName: String? = null

    /**
     * Launch category from the arguments. When it is non-null it takes priority over every
     * screenName branch in loadData, restoreFromCache, onDataLoaded, getEmptyMessage and
     * resolveListingType.
     */
    private var locationCategory: LocationCategoryDataResponse? = null

    /**
     * The category last rendered by showLocationCategory; onPause saves it in preference to the
     * launch argument, so the cache holds the most recent server data.
     */
    private var loadedLocationCategory: LocationCategoryDataResponse? = null

    private var isHikingThingsToDo: Boolean = false

    private var thingsToDoResponse: ThingsToDoResponse? = null

    private var visitorCenterResponse: VisitorCenterResponse? = null

    private var toursResponse: ToursResponse? = null

    private var amenitiesResponse: AmenitiesResponse? = null

    /**
     * Non-null only between onCreateView and onDestroyView. getBinding applies !! and throws
     * outside that window, which is why methods reached from async callbacks check isBindingReady
     * first.
     */
    private var _binding: ControlsBinding? = null

    /**
     * Set once a load has produced a result, including a failure through showError, and restored
     * from the arguments. Together with NPSApp.label it decides in setupViews whether
     * restoreFromCache replaces a fresh load.
     */
    private var isApiCalled: Boolean = false

    private var isSwipeToRefresh: Boolean = false

    /**
     * Lets onResume run setupViews only on the first resume of this instance;
     * markResumeHandled(false) re-arms it for the next resume.
     */
    private var handledOnResume: Boolean = false

    /**
     * Created lazily through viewModelFactory on first access; the composition in onViewCreated
     * provides it to the feedback section through LocalFeedbackViewModel.
     */
    private val viewModel: FeedbackViewModel by viewModels { viewModelFactory }

    /**
     * Holds the map pins gathered by the show methods. refreshMapPlaceholder clears it at the
     * start of setupViews, so a reload does not duplicate pins; the same list is passed to each
     * ListingScreenMapFragment created here.
     */
    private val mapPoints: ArrayList<Point> = arrayListOf()

    private val gson = Gson()

    /**
     * Each TypeToken keeps the full generic type, e.g. List<PlacesDataResponse>, which a plain
     * class literal would lose to erasure; Gson needs it to read and write the cached JSON with
     * the right element types.
     */
    private val locationCategoryType = object : TypeToken<LocationCategoryDataResponse>() {}.type

    private val thingsToDoType = object : TypeToken<ThingsToDoResponse>() {}.type

    private val amenitiesType = object : TypeToken<AmenitiesResponse>() {}.type

    private val visitorCentersListType = object : TypeToken<List<VisitorCenterDataResponse>>() {}.type

    private val placesListType = object : TypeToken<List<PlacesDataResponse>>() {}.type

    private val campgroundsListType = object : TypeToken<List<CampgroundsDataResponse>>() {}.type

    /**
     * When true, the description is shown collapsed to four lines with the text_more label; when
     * false, it is shown in full with text_less. It is read from the arguments, saved through
     * saveViewState in onPause, and internal so that other code in the module can flip it.
     */
    internal var isDescReadMoreVisible = true

    companion object {

        /**
         * Packs every launch option into the arguments Bundle under string keys that readArguments
         * reads back by the same names, so renaming a key here means changing it there too.
         * fromScreen is stored as screenName, which picks the listing kind.
         */
        fun newInstance(
            parkCode: String, parkName: String?, fromScreen: String,
            activityName: String?,
            locationCategory: LocationCategoryDataResponse?,
            isSwipeToRefresh: Boolean,
            isAPICalled: Boolean,
            isProgressBarVisible: Boolean,
            isDescReadMoreVisible: Boolean,
            isHikingThingsToDo: Boolean
        ): AssetsListingFragment {

            val fragment = AssetsListingFragment()

            val args = Bundle()
            args.putString("parkCode", parkCode)
            args.putString("parkName", parkName)
            args.putString("screenName", fromScreen)
            args.putString("activityName", activityName)
            // putSerializable needs LocationCategoryDataResponse to be Serializable at compile
            // time; readArguments casts the value back to that type, and a null value gives a null
            // category.
            args.putSerializable("locationCategory", locationCategory)
            args.putBoolean("isSwipeToRefresh", isSwipeToRefresh)
            args.putBoolean("isAPICalled", isAPICalled)
            args.putBoolean("isProgressBarVisible", isProgressBarVisible)
            args.putBoolean("isDescReadMoreVisible", isDescReadMoreVisible)
            args.putBoolean("isHikingThingsToDo", isHikingThingsToDo)

            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView; guard
     * any call that may arrive late with isBindingReady.
     */
    private fun getBinding(): ControlsBinding = _binding!!

    /**
     * True only while the view binding exists and the fragment is attached; the render entry
     * points return early otherwise, so late presenter callbacks are dropped.
     */
    private fun isBindingReady(): Boolean = _binding != null && isAdded

    /**
     * Installs a vertical LinearLayoutManager only when the RecyclerView does not already have
     * one, so repeated renders keep the existing manager and its scroll state; the accessibility
     * delegate is replaced on every call.
     */
    private fun setupRecyclerLayout() {
        if (!isBindingReady()) return

        val recyclerLayoutManager = getBinding().assetsListingRV.layoutManager
        if (recyclerLayoutManager !is LinearLayoutManager) {
            getBinding().assetsListingRV.layoutManager =
                LinearLayoutManager(
                    getAssetsActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
        }

        getBinding().assetsListingRV.setAccessibilityDelegateCompat(
            RecyclerAccessibilityDelegate(getBinding().assetsListingRV)
        )
    }

    /**
     * Stops any running scroll before detaching the adapter, so no fling keeps calling into the
     * old adapter. onDestroyView calls it while the binding still exists.
     */
    private fun clearRecyclerAdapter() {
        _binding?.assetsListingRV?.let {
            it.stopScroll()
            it.adapter = null
        }
    }

    /**
     * Walks amenities, then their parks, then each park's places and visitor centers. Every place
     * and visitor center is collected for the list, but only those whose latitude and longitude
     * both parse as numbers add a map pin. Visitor centers with operating hours also get
     * todaysHours and openClosedStatus filled in before they are listed.
     */
    private fun showAmenities(screenName: String, amenitiesResponse: AmenitiesResponse) {
        val amenitiesDataResponses = ArrayList<AmenitiesDataResponse>()
        val visitorCenters = ArrayList<VisitorCenterDataResponse>()
        val places = ArrayList<PlacesDataResponse>()
        val strParkCode = parkCode

        amenitiesResponse.amenities?.forEach { amenitiesDataResponse ->

            amenitiesDataResponse.parks?.forEach { parks ->

                parks.places?.forEach { place ->
                    val longitude = place.longitude?.toDoubleOrNull()
                    val latitude = place.latitude?.toDoubleOrNull()
                    if (longitude != null && latitude != null) {
                        mapPoints.add(Point.fromLngLat(longitude, latitude))
                        // This list only counts entries that received a pin, and the same amenity
                        // can be added once per located child. Only its size is used below: zero
                        // shows the empty message even if places or visitor centers were
                        // collected.
                        amenitiesDataResponses.add(amenitiesDataResponse)
                    }
                    places.add(place)
                }

                parks.visitorCenters?.forEach { visCen ->

                    val longitude = visCen.longitude?.toDoubleOrNull()
                    val latitude = visCen.latitude?.toDoubleOrNull()
                    if (longitude != null && latitude != null) {
                        mapPoints.add(Point.fromLngLat(longitude, latitude))
                        amenitiesDataResponses.add(amenitiesDataResponse)
                    }

                    // ParkHoursFormatter works from the raw operating hours. findHoursForDate
                    // gives the range shown inside the placeDetails_todayHours template, and
                    // getTodayHours gives the status text.
                    val hours = visCen.operatingHours
                    if (!hours.isNullOrEmpty()) {
                        val formatter = ParkHoursFormatter(hours, getAssetsActivity())
                        val hoursRange = formatter.findHoursForDate()

                        if (hoursRange?.isNotEmpty() == true) {
                            val hoursString = getAssetsActivity().getString(
                                R.string.placeDetails_todayHours,
                                hoursRange
                            )
                            // Lowercases the meridiem markers anywhere in the formatted text, e.g.
                            // "9:00 AM" becomes "9:00 am"; this also affects any other "AM" or
                            // "PM" inside the template text.
                            visCen.todaysHours = hoursString.replace("AM", "am").replace("PM", "pm")
                        }

                        val status = formatter.getTodayHours()
                        if (status?.isNotEmpty() == true) {
                            // Locale.ROOT keeps the uppercase result the same on every device
                            // locale, avoiding locale-specific case rules.
                            visCen.openClosedStatus = status.uppercase(Locale.ROOT)
                        }
                    }

                    visitorCenters.add(visCen)
                }
            }
        }

        if (amenitiesDataResponses.size == 0) {
            val emptyMessage = getEmptyMessage()
            showEmptyMessage(emptyMessage)
        } else {
            // distinctBy keeps the first occurrence of each id, so a visitor center listed under
            // several parks appears only once. Rows are visitor centers sorted by name, followed
            // by places sorted by title, each wrapped as an amenity with a single park holding a
            // single item.
            val amenitiesDataResponseList = ArrayList<AmenitiesDataResponse>()
            // Each visitor center and place becomes its own single-entry amenity row
            visitorCenters.distinctBy { it.id }.sortedBy { it.name }.forEach { visitorCenter ->
                val amenitiesData = AmenitiesDataResponse()
                val parkData = PlaceRelatedParks()

                parkData.visitorCenters = ArrayList()
                (parkData.visitorCenters as ArrayList).add(visitorCenter)
                amenitiesData.parks = listOf(parkData)
                amenitiesDataResponseList.add(amenitiesData)
            }
            places.distinctBy { it.id }.sortedBy { it.title }.forEach { place ->
                val amenitiesData = AmenitiesDataResponse()
                val parkData = PlaceRelatedParks()

                parkData.places = ArrayList()
                (parkData.places as ArrayList).add(place)
                amenitiesData.parks = listOf(parkData)
                amenitiesDataResponseList.add(amenitiesData)
            }

            // The header counts deduplicated rows, not pins; e.g. two located entries for one
            // place plus one visitor center without coordinates give three pins-list entries
            // counted above but a header of 2.
            val amenitiesListSize = amenitiesDataResponseList.size

            getBinding().countText.text =
                getAssetsActivity().resources.getQuantityString(
                    R.plurals.amenities_header,
                    amenitiesListSize,
                    amenitiesListSize
                )

            setListAdapter(AmenitiesAdapter(
                amenitiesDataResponseList,
                strParkCode,
                onPlaceClick = { place -> onPlaceSelected(place) },
                onVisitorCenterClick = { visitorCenter ->
                    onVisitorCenterSelected(visitorCenter)
                }
            ))

            setupShareButton(screenName)
        }

        // Runs only when a park name is known. The map preferences are cleared first so data from
        // an earlier listing does not remain, then the deduplicated visitor centers and places are
        // stored as JSON, and a ListingScreenMapFragment built from mapPoints replaces whatever is
        // in the frame container.
        if (parkName?.isNotEmpty() == true) {

            getAssetsActivity().sharedPreferencesStorage.clearMapPrefs()

            val visitorData = gson.toJson(ArrayList(visitorCenters.distinctBy { it.id }), visitorCentersListType)
            val placeData = gson.toJson(ArrayList(places.distinctBy { it.id }), placesListType)

            getAssetsActivity().sharedPreferencesStorage.listingMapVisitorCenters = visitorData
            getAssetsActivity().sharedPreferencesStorage.listingMapPlaces = placeData

            val fragment = ListingScreenMapFragment.newInstance(
                "amenityListingActivity", mapPoints, parkName!!, parkCode = parkCode
            )
            getAssetsActivity().replaceFragment(getAssetsActivity(), childFragmentManager, fragment, R.id.frame)
        }

        // Reached on both the empty and the listed path, so the progress indicator always ends
        // hidden.
        setProgressVisibility(View.GONE)
    }

    private fun showLocationCategory(screenName: String, locationCategoryResponse: LocationCategoryDataResponse) {
        // Recorded before rendering, so onPause saves this response rather than the launch
        // argument.
        loadedLocationCategory = locationCategoryResponse
        val assetsDataResponsesList = ArrayList<AssetsResponse>()
        val strParkCode = parkCode

        locationCategoryResponse.assets?.forEach { assetsDataResponse ->

            if (assetsDataResponse.visitorCenterDetails != null) {
                val visitorCenterData = assetsDataResponse.visitorCenterDetails!!

                // Both coordinates must be non-empty. Point.fromLngLat takes longitude first,
                // which is the reverse of the latitude, longitude order checked here.
                if (!visitorCenterData.latitude.isNullOrEmpty() && !assetsDataResponse.visitorCenterDetails!!.longitude.isNullOrEmpty()) {
                    mapPoints.add(
                        Point.fromLngLat(
                            assetsDataResponse.visitorCenterDetails!!.longitude!!.toDouble(),
                            assetsDataResponse.visitorCenterDetails!!.latitude!!.toDouble()
                        )
                    )

                    val hours = assetsDataResponse.visitorCenterDetails!!.operatingHours
                    if (!hours.isNullOrEmpty()) {
                        val formatter = ParkHoursFormatter(hours, getAssetsActivity())
                        val hoursRange = formatter.findHoursForDate()

                        if (hoursRange?.isNotEmpty() == true) {
                            val hoursString = getAssetsActivity().getString(
                                R.string.placeDetails_todayHours,
                                hoursRange
                            )
                            assetsDataResponse.visitorCenterDetails!!.todaysHours = hoursString.replace("AM", "am").replace("PM", "pm")
                        }

                        val status = formatter.getTodayHours()
                        if (status?.isNotEmpty() == true) {
                            assetsDataResponse.visitorCenterDetails!!.openClosedStatus = status.uppercase(Locale.ROOT)
                        }
                    }

                    assetsDataResponsesList.add(assetsDataResponse)
                }

            } else if (assetsDataResponse.placesDetails != null) {
                val placesData = assetsDataResponse.placesDetails!!

                if (!placesData.latitude.isNullOrEmpty() && !assetsDataResponse.placesDetails!!.longitude.isNullOrEmpty()) {

                    mapPoints.add(
                        Point.fromLngLat(
                            assetsDataResponse.placesDetails!!.longitude!!.toDouble(),
                            assetsDataResponse.placesDetails!!.latitude!!.toDouble()
                        )
                    )

                    assetsDataResponsesList.add(assetsDataResponse)
                }
            } else if (assetsDataResponse.campgroundDetails != null) {
                val campgroundData = assetsDataResponse.campgroundDetails!!

                if (!campgroundData.latitude.isNullOrEmpty() && !assetsDataResponse.campgroundDetails!!.longitude.isNullOrEmpty()) {
                    mapPoints.add(
                        Point.fromLngLat(
                            assetsDataResponse.campgroundDetails!!.longitude!!.toDouble(),
                            assetsDataResponse.campgroundDetails!!.latitude!!.toDouble()
                        )
                    )

                    val hours = assetsDataResponse.campgroundDetails!!.operatingHours
                    if (!hours.isNullOrEmpty()) {
                        val formatter = ParkHoursFormatter(hours, getAssetsActivity())
                        val hoursRange = formatter.findHoursForDate()

                        if (hoursRange?.isNotEmpty() == true) {
                            // A range that equals the text_see_details string, ignoring case, is
                            // shown as it is instead of being wrapped in the today-hours template;
                            // only the meridiem markers are lowercased.
                            val hoursString = if (hoursRange.equals(getAssetsActivity().getString(R.string.text_see_details), ignoreCase = true))
                                hoursRange.replace("AM", "am").replace("PM", "pm")
                            else
                                getAssetsActivity().getString(R.string.placeDetails_todayHours, hoursRange).replace("AM", "am").replace("PM", "pm")
                            assetsDataResponse.campgroundDetails!!.todaysHours = hoursString
                        }

                        val status = formatter.getTodayHours()
                        if (status?.isNotEmpty() == true) {
                            assetsDataResponse.campgroundDetails!!.openClosedStatus = status.uppercase(Locale.ROOT)
                        }
                    }

                    assetsDataResponsesList.add(assetsDataResponse)
                }
            }

        }

        // Deferred with post, so the text and read-more setup run on a later main-thread pass.
        // updateDescriptionStatic checks the binding again because the view may be destroyed by
        // then.
        getBinding().descriptionTV.post {
            updateDescriptionStatic(locationCategoryResponse)
        }
        getBinding().descriptionTV.visibility = View.VISIBLE

        // Only assets with coordinates were added, so a category whose assets all lack coordinates
        // shows the empty message.
        if (assetsDataResponsesList.size == 0) {
            showEmptyMessage(getEmptyMessage())
        } else {
            getBinding().countText.text =
                getAssetsActivity().resources.getQuantityString(
                    R.plurals.amenities_header,
                    assetsDataResponsesList.size,
                    assetsDataResponsesList.size
                )

            setListAdapter(AssetsAdapter(
                assetsDataResponsesList,
                strParkCode,
                { visitorCenter -> onVisitorCenterSelected(visitorCenter) },
                { place -> onPlaceSelected(place) },
                { visitorCenter -> onCampgroundSelected(visitorCenter) }
            ))

            setupShareButton(screenName)
        }

        // Splits the kept assets back into typed lists for the map. Each list is written as JSON
        // after clearing the map preferences, and the map fragment is replaced with one built from
        // the pins collected above.
        if (parkName?.isNotEmpty() == true) {

            val visitorList = ArrayList<VisitorCenterDataResponse>()
            val campgroundList = ArrayList<CampgroundsDataResponse>()
            val placeList = ArrayList<PlacesDataResponse>()

            assetsDataResponsesList.forEach {
                it.visitorCenterDetails?.let { visitor ->
                    visitorList.add(visitor)
                }

                it.campgroundDetails?.let { campground ->
                    campgroundList.add(campground)
                }

                it.placesDetails?.let { place ->
                    placeList.add(place)
                }
            }

            getAssetsActivity().sharedPreferencesStorage.clearMapPrefs()

            val visitorData = gson.toJson(visitorList, visitorCentersListType)
            val placeData = gson.toJson(placeList, placesListType)
            val campgroundData = gson.toJson(campgroundList, campgroundsListType)

            getAssetsActivity().sharedPreferencesStorage.listingMapVisitorCenters = visitorData
            getAssetsActivity().sharedPreferencesStorage.listingMapPlaces = placeData
            getAssetsActivity().sharedPreferencesStorage.listingMapCampgrounds = campgroundData

            val fragment = ListingScreenMapFragment.newInstance(
                "assetsListingActivity", mapPoints, parkName!!, parkCode = parkCode
            )
            getAssetsActivity().replaceFragment(getAssetsActivity(), childFragmentManager, fragment, R.id.frame)
        }

        setProgressVisibility(View.GONE)
    }

    /**
     * Sets the description and its accessibility text from the category. Collapsed mode passes
     * maxLine 4 with the text_more label; expanded mode passes -1 with the text_less label.
     */
    private fun updateDescriptionStatic(locationCategory: LocationCategoryDataResponse) {
        if (!isBindingReady()) return

        getBinding().descriptionTV.text = locationCategory.description
        if (isDescReadMoreVisible) {
            applyReadMore(getBinding().descriptionTV, 4, getAssetsActivity().getString(R.string.text_more), true)
        } else {
            applyReadMore(getBinding().descriptionTV, -1, getAssetsActivity().getString(R.string.text_less), false)
        }

        getBinding().descriptionTV.contentDescription = locationCategory.description
    }

    /**
     * Routes a loaded response to its renderer by runtime type, and ignores any other type,
     * including null. Only the location category and amenity branches set isApiCalled here. Those
     * branches render only when title or activityName is non-null, because that value becomes the
     * share screen name.
     */
    private fun dispatchResponse(response: Any?) {
        if (!isBindingReady()) return

        setupRecyclerLayout()

        when (response) {
            is LocationCategoryDataResponse -> {
                isApiCalled = true
                response.title?.let { showLocationCategory(it, response) }
            }
            is ThingsToDoResponse -> showThingsToDo(response)
            is VisitorCenterResponse -> showVisitorCenters(response)
            is ToursResponse -> showTours(response)
            is AmenitiesResponse -> {
                isApiCalled = true
                activityName?.let { showAmenities(it, response) }
            }
        }
    }

    /**
     * Presenter callback for in-park places. Only places that pass hasCoordinates and also yield a
     * non-null point become rows and pins, so the list and the map always match. The share label
     * is the places_tag string.
     */
    fun showPlacesList(response: List<PlacesDataResponse>) {
        if (!isBindingReady()) return
        setupRecyclerLayout()
        isApiCalled = true

        val strParkCode = parkCode
        val places = ArrayList<PlacesDataResponse>()
        response
            .filter { it.hasCoordinates() }
            .forEach { placeItem ->
                placeItem.toPoint()?.let { point ->
                    mapPoints.add(point)
                    places.add(placeItem)
                }
            }

        if (places.isEmpty()) {
            showEmptyMessage(getEmptyMessage())
        } else {
            getBinding().countText.text =
                getAssetsActivity().resources.getQuantityString(
                    R.plurals.amenities_header,
                    places.size,
                    places.size
                )

            setListAdapter(PlacesAdapter(
                places,
                strParkCode,
                { place -> onPlaceSelected(place) }
            ))

            val share = getAssetsActivity().getString(R.string.places_tag)

            setupShareButton(share)
        }

        // Runs on both the empty and the listed path, so an empty result still replaces the places
        // map data from an earlier listing.
        getAssetsActivity().sharedPreferencesStorage.clearMapPrefs()
        getAssetsActivity().sharedPreferencesStorage.listingMapPlaces = gson.toJson(places, placesListType)

        if (parkName?.isNotEmpty() == true) {

            val fragment = ListingScreenMapFragment.newInstance(
                "assetsListingActivity", mapPoints, parkName!!, parkCode = parkCode
            )
            getAssetsActivity().replaceFragment(getAssetsActivity(), childFragmentManager, fragment, R.id.frame)
        }

        setProgressVisibility(View.GONE)
    }

    /**
     * Sorts by title and takes the banner from the first sorted item's images, with null entries
     * dropped. An empty or null list leaves the screen unchanged, including the progress
     * indicator. The share name is the title text, which setupViews sets from activityName or
     * screenName.
     */
    private fun showThingsToDo(response: ThingsToDoResponse) {
        if (!response.thingsToDo.isNullOrEmpty()) {

            val thingsToDo = (response.thingsToDo ?: emptyList())
                .sortedBy { it.title }

            thingsToDo[0].images?.let {
                setupBannerImage(it.filterNotNull())
            }

            getBinding().countText.text =
                getAssetsActivity().resources.getQuantityString(
                    R.plurals.tours_header,
                    thingsToDo.size,
                    thingsToDo.size
                )

            setListAdapter(ThingsToDoAdapter(thingsToDo, parkCode) { place ->
                onThingToDoSelected(place)
            })

            setupShareButton(getBinding().titleText.text.toString())

            setProgressVisibility(View.GONE)
        }
    }

    /**
     * Keeps the server order of the tours and takes the banner from the first tour's images. The
     * tours_share_label passed to setupShareButton hides the share button when no location
     * category is set.
     */
    private fun showTours(response: ToursResponse) {
        if (!response.tours.isNullOrEmpty()) {

            val tours: List<ToursDataResponse> = response.tours ?: emptyList()

            tours[0].images?.let {
                setupBannerImage(it)
            }

            getBinding().countText.text =
                getAssetsActivity().resources.getQuantityString(
                    R.plurals.tours_header,
                    tours.size,
                    tours.size
                )

            setListAdapter(ToursAdapter(tours, parkCode) { place ->
                onTourSelected(place)
            })

            val share = getAssetsActivity().getString(R.string.tours_share_label)

            setupShareButton(share)

            setProgressVisibility(View.GONE)
        }
    }

    private fun showVisitorCenters(response: VisitorCenterResponse) {
        val vcList = ArrayList<VisitorCenterDataResponse>()
        val strParkCode = parkCode

        response.visitorCenters?.forEach { vc ->
            if (!vc.latitude.isNullOrEmpty() && !vc.longitude.isNullOrEmpty()) {
                mapPoints.add(Point.fromLngLat(vc.longitude!!.toDouble(), vc.latitude!!.toDouble()))

                val hours = vc.operatingHours
                if (!hours.isNullOrEmpty()) {
                    val formatter = ParkHoursFormatter(hours, getAssetsActivity())
                    val hoursRange = formatter.findHoursForDate()

                    if (hoursRange?.isNotEmpty() == true) {
                        val hoursString = getAssetsActivity().getString(
                            R.string.placeDetails_todayHours,
                            hoursRange
                        )
                        vc.todaysHours = hoursString.replace("AM", "am").replace("PM", "pm")
                    }

                    val status = formatter.getTodayHours()
                    if (status?.isNotEmpty() == true) {
                        vc.openClosedStatus = status.uppercase(Locale.ROOT)
                    }
                }

                vcList.add(vc)
            }
        }

        if (vcList.isEmpty()) {
            val emptyMessage = getEmptyMessage()
            showEmptyMessage(emptyMessage)
        } else {
            getBinding().countText.text =
                getAssetsActivity().resources.getQuantityString(
                    R.plurals.amenities_header,
                    vcList.size,
                    vcList.size
                )

            setListAdapter(VisitorCentersAdapter(vcList, strParkCode) { place ->
                onVisitorCenterSelected(place)
            })

            val share = getAssetsActivity().getString(R.string.visitor_centers_tag)
            setupShareButton(share)
        }

        // The map preferences are cleared and rewritten even when the list is empty, so the map
        // never shows visitor centers from an earlier listing.
        getAssetsActivity().sharedPreferencesStorage.clearMapPrefs()

        getAssetsActivity().sharedPreferencesStorage.listingMapVisitorCenters = gson.toJson(vcList, visitorCentersListType)

        if (parkName?.isNotEmpty() == true) {

            val fragment = ListingScreenMapFragment.newInstance(
                "assetsListingActivity", mapPoints, parkName!!, parkCode = parkCode
            )
            getAssetsActivity().replaceFragment(getAssetsActivity(), childFragmentManager, fragment, R.id.frame)
        }

        setProgressVisibility(View.GONE)
    }

    /**
     * Puts the text in place and then reveals the empty view; the count header and progress
     * indicator are hidden by showEmptyState.
     */
    private fun showEmptyMessage(message: String) {
        getBinding().messageText.text = message

        showEmptyState()
    }

    /**
     * Marks the first occurrence of highlightText with an ExpandToggleSpan and bold, both over the
     * same range. Example: for "Trail info... more" with highlightText "more", indexOf gives 14,
     * so both spans cover 14 to 18. If highlightText is absent, the text comes back without spans.
     */
    internal fun buildHighlightedText(fullText: String, hyperlinkTextView: TextView, highlightText: String, isReadMore: Boolean): SpannableStringBuilder {
        val fullTextSB = SpannableStringBuilder(fullText)

        if (fullText.contains(highlightText)) {
            fullTextSB.setSpan(ExpandToggleSpan(isReadMore, hyperlinkTextView, this),
                fullText.indexOf(highlightText),
                fullText.indexOf(highlightText) + highlightText.length, 0)
            fullTextSB.setSpan(StyleSpan(Typeface.BOLD),
                fullText.indexOf(highlightText),
                fullText.indexOf(highlightText) + highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return fullTextSB
    }

    /**
     * Stops any scroll in progress before swapping adapters; this does nothing once the view is
     * gone.
     */
    private fun setListAdapter(adapter: RecyclerView.Adapter<*>) {
        if (!isBindingReady()) return

        val recyclerView = getBinding().assetsListingRV
        recyclerView.stopScroll()
        recyclerView.adapter = adapter
    }

    /**
     * Compares screenName, ignoring case, against the localized tag strings in order, and the
     * first match wins. For the activity, things-to-do and nature tags, a non-empty activityName
     * gives category_wto_empty_message formatted with it. A launch category is checked only after
     * all tags, and wto_empty_message is the fallback.
     */
    private fun getEmptyMessage(): String {
        return when {
            screenName.equals(getAssetsActivity().getString(R.string.title_activity), ignoreCase = true) -> {
                if (activityName.isNullOrEmpty()) {
                    getAssetsActivity().getString(R.string.activities_empty_message)
                } else {
                    String.format(getAssetsActivity().getString(R.string.category_wto_empty_message), activityName)
                }
            }
            screenName.equals(getAssetsActivity().getString(R.string.things_to_do_tag), ignoreCase = true) -> {
                if (activityName.isNullOrEmpty()) {
                    getAssetsActivity().getString(R.string.things_to_do_empty_message)
                } else {
                    String.format(getAssetsActivity().getString(R.string.category_wto_empty_message), activityName)
                }
            }
            screenName.equals(getAssetsActivity().getString(R.string.nature_tag), ignoreCase = true) -> {
                if (activityName.isNullOrEmpty()) {
                    getAssetsActivity().getString(R.string.nature_empty_message)
                } else {
                    String.format(getAssetsActivity().getString(R.string.category_wto_empty_message), activityName)
                }
            }
            screenName.equals(getAssetsActivity().getString(R.string.what_to_see_tag), ignoreCase = true) -> {
                getAssetsActivity().getString(R.string.what_to_see_empty_message)
            }
            screenName.equals(getAssetsActivity().getString(R.string.tours_tag), ignoreCase = true) -> {
                getAssetsActivity().getString(R.string.tours_empty_message)
            }
            screenName.equals(getAssetsActivity().getString(R.string.amenities_tag), ignoreCase = true) -> {
                String.format(getAssetsActivity().getString(R.string.category_wto_empty_message), activityName)
            }
            locationCategory != null -> {
                String.format(getAssetsActivity().getString(R.string.category_wto_empty_message), locationCategory!!.title)
            }
            else -> {
                getAssetsActivity().getString(R.string.wto_empty_message)
            }
        }
    }

    /**
     * Used instead of loadData when returning to the same park after a completed load. The
     * location category and amenities replay JSON saved in onPause, things to do replay directly,
     * and hiking, what-to-see, tours and places reload through the presenter.
     */
    private fun restoreFromCache() {
        if (locationCategory != null) {

            val data = getAssetsActivity().sharedPreferencesStorage.assetsList
            // This local shadows the field: the field only selects the branch, while the rendered
            // data comes from the stored assetsList JSON.
            val locationCategory = gson.fromJson<LocationCategoryDataResponse>(data, locationCategoryType)

            if (isApiCalled) {

                setupRecyclerLayout()

                locationCategory.title?.let { showLocationCategory(it, locationCategory) }
            }

        } else if (isHikingThingsToDo) {
            parkCode?.let { getPresenter().loadThingsToDo(it) }

        } else if (screenName.equals(getAssetsActivity().getString(R.string.things_to_do_tag), ignoreCase = true)) {

            val data = getAssetsActivity().sharedPreferencesStorage.thingsToDoList
            val thingsToDo = gson.fromJson<ThingsToDoResponse>(data, thingsToDoType)

            if (thingsToDo != null) {
                thingsToDoResponse = thingsToDo
                dispatchResponse(thingsToDo)
            }

        } else if (screenName.equals(getAssetsActivity().getString(R.string.what_to_see_tag), ignoreCase = true)) {
            parkCode?.let { getPresenter().loadVisitorCenters(it) }

        } else if (screenName.equals(getAssetsActivity().getString(R.string.tours_tag), ignoreCase = true)) {
            parkCode?.let { getPresenter().loadTours(it) }

        } else if (screenName.equals(getAssetsActivity().getString(R.string.places_tag), ignoreCase = true)) {

            parkCode?.let {
                getPresenter().loadInParkPlaces(it)
            }

        } else if (screenName.equals(getAssetsActivity().getString(R.string.amenities_tag), ignoreCase = true)) {

            val data = getAssetsActivity().sharedPreferencesStorage.amenitiesList
            amenitiesResponse = gson.fromJson<AmenitiesResponse>(data, amenitiesType)

            if (isApiCalled) {
                if (amenitiesResponse != null) {
                    setupRecyclerLayout()

                    activityName?.let { showAmenities(it, amenitiesResponse!!) }
                }
            }
        }
    }

    /**
     * Called from onCreateView and from refresh. The !! reads rely on the arguments Bundle that
     * newInstance always sets; a fragment created without it throws NullPointerException here.
     */
    private fun readArguments() {
        parkCode = arguments?.getString("parkCode")
        parkName = arguments?.getString("parkName")
        screenName = arguments?.getString("screenName")
        activityName = arguments?.getString("activityName")
        isHikingThingsToDo = arguments?.getBoolean("isHikingThingsToDo", false) ?: false
        locationCategory = arguments?.getSerializable("locationCategory") as LocationCategoryDataResponse?

        isSwipeToRefresh = arguments?.getBoolean("isSwipeToRefresh", false)!!
        isApiCalled = arguments?.getBoolean("isAPICalled")!!

        if (arguments?.getBoolean("isDescReadMoreVisible") != null) {
            isDescReadMoreVisible = arguments?.getBoolean("isDescReadMoreVisible")!!
        }

        val isProgressBarVisible = arguments?.getBoolean("isProgressBarVisible")!!
        // The progress indicator stays hidden only when the caller did not ask for it and either
        // connectivity is not reduced or a load already finished. Example: isProgressBarVisible
        // false, isReduced() true and isApiCalled false shows it.
        if (!isProgressBarVisible && (!ConnectivityMonitor.instance.isReduced() || isApiCalled)) {
            setProgressVisibility(View.GONE)
        } else {
            setProgressVisibility(View.VISIBLE)
        }
    }

    /**
     * The first matching branch wins: launch category, then hiking things to do, then the
     * screenName tags. Things to do and amenities start from JSON stored earlier in
     * sharedPreferencesStorage, and nothing loads for them when that JSON gives null. The bottom
     * feedback bar is hidden first.
     */
    fun loadData() {
        setShareVisible(false)
        when {
            locationCategory != null -> {
                locationCategory?.let { category ->
                    parkCode?.let {
                        getPresenter().loadLocationCategory(category, it, null, isSwipeToRefresh)
                    }
                }
            }
            isHikingThingsToDo -> {
                parkCode?.let { getPresenter().loadThingsToDo(it) }
            }
            screenName.equals(getAssetsActivity().getString(R.string.things_to_do_tag), ignoreCase = true) -> {

                val data = getAssetsActivity().sharedPreferencesStorage.thingsToDoList
                thingsToDoResponse = gson.fromJson<ThingsToDoResponse>(data, thingsToDoType)

                if (thingsToDoResponse != null) {
                    dispatchResponse(thingsToDoResponse)
                }
            }
            screenName.equals(getAssetsActivity().getString(R.string.what_to_see_tag), ignoreCase = true) -> {
                parkCode?.let { getPresenter().loadVisitorCenters(it) }
            }
            screenName.equals(getAssetsActivity().getString(R.string.tours_tag), ignoreCase = true) -> {
                parkCode?.let { getPresenter().loadTours(it) }
            }
            screenName.equals(getAssetsActivity().getString(R.string.places_tag), ignoreCase = true) -> {
                parkCode?.let { getPresenter().loadInParkPlaces(it) }
            }
            screenName.equals(getAssetsActivity().getString(R.string.amenities_tag), ignoreCase = true) -> {

                val data = getAssetsActivity().sharedPreferencesStorage.amenitiesList
                amenitiesResponse = gson.fromJson<AmenitiesResponse>(data, amenitiesType)

                if (amenitiesResponse != null) {
                    parkCode?.let {
                        getPresenter().loadAmenities(amenitiesResponse!!, it, isSwipeToRefresh)
                    }
                }
            }
        }
    }

    /**
     * Throws rather than returning null, so a presenter call outside the attach window fails
     * loudly.
     */
    internal fun getPresenter(): AssetsPresenter {
        return presenter ?: throw IllegalStateException("AssetsListingPresenter is not attached")
    }

    /**
     * The unchecked cast throws ClassCastException if the host is any other activity; the
     * presenter must already exist on the activity when this fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity = context as AssetsListingActivity
        presenter = getAssetsActivity().presenter
    }

    /**
     * The arguments are read after inflating, so fields such as screenName and parkCode are set
     * before onViewCreated builds the share link for the feedback section.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ControlsBinding.inflate(inflater, container, false)

        readArguments()

        return getBinding().root
    }

    /**
     * The feedback composition starts hidden and is disposed with the view tree's lifecycle.
     * buildShareLink is evaluated while composing, so it uses the arguments already read in
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().bottomLayout.apply {
            visibility = View.GONE
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NpsTheme {
                    CompositionLocalProvider(LocalFeedbackViewModel provides viewModel) {
                        FeedbackSection(
                            Modifier.fillMaxWidth().padding(top = 18.dp),
                            stringResource(R.string.feedback_title),
                            buildShareLink()
                        )
                    }
                }
            }
        }
    }

    /**
     * setupViews runs before super.onResume and only on the first resume, so coming back from a
     * detail screen does not reload the list. refresh, or markResumeHandled(false) followed by a
     * resume, runs it again.
     */
    override fun onResume() {
        if (!handledOnResume) {
            markResumeHandled(true)
            setupViews()
        }
        super.onResume()
    }

    /**
     * Writes the current responses as JSON to the keys that loadData and restoreFromCache read.
     * Hiking things to do are not written, which leaves the stored things-to-do list unchanged.
     * The view flags go to the activity through saveViewState.
     */
    override fun onPause() {
        getAssetsActivity().sharedPreferencesStorage.assetsList = gson.toJson(loadedLocationCategory ?: locationCategory, locationCategoryType)
        if (!isHikingThingsToDo) {
            getAssetsActivity().sharedPreferencesStorage.thingsToDoList = gson.toJson(thingsToDoResponse, thingsToDoType)
        }
        getAssetsActivity().sharedPreferencesStorage.amenitiesList = gson.toJson(amenitiesResponse, amenitiesType)
        getAssetsActivity().saveViewState(isDescReadMoreVisible, isSwipeToRefresh, isApiCalled)
        super.onPause()
    }

    /**
     * The adapter is detached while the binding still exists; the binding is dropped only after
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        clearRecyclerAdapter()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Drops both references so the fragment holds neither the activity nor its presenter after
     * detaching.
     */
    override fun onDetach() {
        presenter = null
        activity = null
        super.onDetach()
    }

    /**
     * Shows or hides the empty view and its message together, so the two never disagree.
     */
    fun setEmptyViewVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        getBinding().emptyView.visibility = visibility
        getBinding().messageText.visibility = visibility
    }

    /**
     * Opening a campground needs both parkName and parkCode; without either, the tap is ignored.
     */
    private fun onCampgroundSelected(response: CampgroundsDataResponse) {
        if (parkName != null && parkCode != null) {
            getPresenter().openCampground(response)
        }
    }

    private fun onPlaceSelected(response: PlacesDataResponse) {
        if (parkName != null && parkCode != null) {
            getPresenter().openPlace(response)
        }
    }

    /**
     * Unlike the place and visitor center handlers, this passes the park name and code on to the
     * presenter, and a tap with either missing is ignored.
     */
    private fun onThingToDoSelected(response: ThingsToDoDataResponse) {
        parkName?.let { name ->
            parkCode?.let { code ->
                getPresenter().openThingsToDo(response, name, code)
            }
        }
    }

    private fun onTourSelected(response: ToursDataResponse) {
        parkName?.let { name ->
            parkCode?.let { code ->
                getPresenter().openTour(response, name, code)
            }
        }
    }

    private fun onVisitorCenterSelected(response: VisitorCenterDataResponse) {
        if (parkName != null && parkCode != null) {
            getPresenter().openVisitorCenter(response)
        }
    }

    /**
     * Marks the load as finished so a later setupViews can take the cache path, then replaces the
     * list area with the empty message and shows the api_error_message toast.
     */
    fun showError() {
        isApiCalled = true

        setProgressVisibility(View.GONE)

        showEmptyMessage(getEmptyMessage())

        UiHelper.showToast(getAssetsActivity(), getAssetsActivity().getString(R.string.api_error_message))
    }

    /**
     * Setting false lets the next onResume run setupViews again.
     */
    fun markResumeHandled(handled: Boolean) {
        handledOnResume = handled
    }

    /**
     * Wraps the presenter's plain list into a ToursResponse, stores it, and routes it through
     * dispatchResponse so it gets the same binding check and layout setup as the other kinds.
     */
    fun showToursList(items: List<ToursDataResponse>) {
        toursResponse = ToursResponse(items, null, null, items.size)
        dispatchResponse(toursResponse)
    }

    fun showVisitorCentersList(items: List<VisitorCenterDataResponse>) {
        visitorCenterResponse = VisitorCenterResponse(items, null, null, items.size)
        dispatchResponse(visitorCenterResponse)
    }

    /**
     * Casts the presenter's result using the same priority as loadData. A category gives a
     * LocationCategoryDataResponse, which is also cached; hiking gives a ThingsToDoResponse;
     * what-to-see and tours are dispatched as they are. Any other screen except things to do is
     * treated as an AmenitiesResponse and cached. A result of another type throws
     * ClassCastException, and results for the things-to-do tag are ignored.
     */
    fun onDataLoaded(obj: Any) {
        if (locationCategory != null) {
            getAssetsActivity().sharedPreferencesStorage.assetsList = gson.toJson(obj as LocationCategoryDataResponse, locationCategoryType)
            dispatchResponse(obj)
            return
        }

        if (isHikingThingsToDo) {
            val response = obj as ThingsToDoResponse
            thingsToDoResponse = response
            isApiCalled = true
            if (!response.thingsToDo.isNullOrEmpty()) {
                dispatchResponse(response)
                return
            }
            // An empty hiking result detaches the old adapter first, so rows from an earlier load
            // are not left under the empty message.
            clearRecyclerAdapter()
            showEmptyMessage(getEmptyMessage())
            return
        }

        if (!screenName.equals(getAssetsActivity().getString(R.string.things_to_do_tag), ignoreCase = true)) {
            if (screenName.equals(getAssetsActivity().getString(R.string.what_to_see_tag), ignoreCase = true)) {
                dispatchResponse(obj)
                return
            }
            if (screenName.equals(getAssetsActivity().getString(R.string.tours_tag), ignoreCase = true)) {
                dispatchResponse(obj)
                return
            }
            getAssetsActivity().sharedPreferencesStorage.amenitiesList = gson.toJson(obj as AmenitiesResponse, amenitiesType)
            dispatchResponse(obj)
        }
    }

    /**
     * Does nothing once the state is saved. Otherwise it looks up the child whose tag is
     * ListingScreenMapFragment's simple class name and calls setupGuidedTours only if that
     * fragment is currently added.
     */
    fun dismissChildDialog() {
        val fm = childFragmentManager
        if (!fm.isStateSaved) {
            val amenityErrorDialog = fm.findFragmentByTag(ListingScreenMapFragment::class.java.simpleName)
            if (amenityErrorDialog != null && amenityErrorDialog.isAdded) {
                (amenityErrorDialog as ListingScreenMapFragment).setupGuidedTours()
            }
        }
    }

    /**
     * The safe cast turns a missing activity into an IllegalStateException with a clear message.
     */
    private fun getAssetsActivity(): AssetsListingActivity {
        return activity as? AssetsListingActivity ?: throw IllegalStateException("AssetsListingActivity is not attached")
    }

    /**
     * Reloads from the current arguments and runs setupViews whether or not handledOnResume is
     * set.
     */
    fun refresh() {

        readArguments()
        setupViews()
    }

    /**
     * Clears the pins so a new load starts from none, and stops any scroll in progress.
     */
    private fun refreshMapPlaceholder() {
        mapPoints.clear()

        _binding?.assetsListingRV?.stopScroll()
    }

    fun setShareVisible(visible: Boolean) {
        _binding?.bottomLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Resets the chrome, then picks the cache or a fresh load, and only afterwards records the
     * park in NPSApp.label. The ordering matters: the label comparison must see the previous park
     * before it is overwritten.
     */
    private fun setupViews() {

        getAssetsActivity().title = ""
        setProgressVisibility(View.GONE)
        setShareVisible(false)

        getBinding().frame.contentDescription = if (activityName.isNullOrEmpty()) screenName else activityName

        getAssetsActivity().window.statusBarColor = 0x00000000

        // Things to do and tours without a launch category use the banner layout, with the header
        // hidden and the banner and right icon shown; every other listing uses the header.
        if (locationCategory == null && (screenName.equals(getAssetsActivity().getString(R.string.things_to_do_tag), ignoreCase = true) ||
                screenName.equals(getAssetsActivity().getString(R.string.tours_tag), ignoreCase = true))) {
            getBinding().headerLayout.visibility = View.GONE
            getBinding().bannerImageView.visibility = View.VISIBLE
            getBinding().iconRight.visibility = View.VISIBLE
        } else {
            getBinding().headerLayout.visibility = View.VISIBLE
            getBinding().bannerImageView.visibility = View.GONE
            getBinding().iconRight.visibility = View.GONE
        }

        getBinding().footerText.text = ContentFormatter.toPlainTextOrEmpty(parkName)
        getBinding().titleText.text = if (activityName.isNullOrEmpty()) screenName else activityName

        // Must run before loading, otherwise pins from the previous render would be shown again on
        // the new map.
        refreshMapPlaceholder()

        // Reuse cached data only when returning to the same park after the API was already called
        if (NPSApp.label.isNotEmpty() && NPSApp.label == parkCode && isApiCalled) {
            restoreFromCache()
        } else {
            loadData()
        }

        // The label is set after the cache decision, so the next setupViews for this same park,
        // once a load has finished, takes the restoreFromCache path.
        parkCode?.let {
            NPSApp.label = it
        }
    }

    /**
     * There are three outcomes. The tours share label with no launch category hides the button. A
     * non-empty parkCode wires a debounced share. Otherwise the button stays visible but disabled.
     * The click listener captures this method's screenName, not the field of the same name.
     */
    private fun setupShareButton(screenName: String) {
        if (locationCategory == null && screenName.equals(getAssetsActivity().getString(R.string.tours_share_label), ignoreCase = true)) {
            getBinding().btnShareListing.visibility = View.GONE
        } else if (!parkCode.isNullOrEmpty()) {

            getBinding().btnShareListing.contentDescription =
                getAssetsActivity().getString(R.string.share_dialog_title)

            getBinding().btnShareListing.setDebouncedClickListener {
                shareListing(screenName, it)
            }
        } else {

            getBinding().btnShareListing.isEnabled = false
        }
    }

    /**
     * The first image, or null for an empty list, becomes the banner model with the
     * img_placeholder color. With images, the banner layout is forced on and the first image's alt
     * text, if any, becomes the banner's accessibility description; without images, the banner is
     * hidden from accessibility.
     */
    private fun setupBannerImage(images: List<DataParkImageResponse>) {
        val imageUiModel = images.firstOrNull().toImageModel(
            ImageType.HighLevel,
            parkCode,
            R.color.img_placeholder
        )
        val imageLoader = ParkImageLoader(getAssetsActivity())
        imageLoader.display(
            getBinding().bannerImageView,
            imageUiModel
        )

        if (images.isNotEmpty()) {
            getBinding().headerLayout.visibility = View.GONE
            getBinding().bannerImageView.visibility = View.VISIBLE
            getBinding().iconRight.visibility = View.VISIBLE

            val tempImages = arrayListOf<DataParkImageResponse>()

            if (!images[0].altText.isNullOrEmpty()) {
                getBinding().bannerImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                getBinding().bannerImageView.contentDescription = images[0].altText
            } else {
                getBinding().bannerImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            getBinding().bannerImageView.setOnClickListener(ParkImageClickListener(tempImages, images, this))
        } else {
            getBinding().bannerImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * parkCode!! holds because setupShareButton attaches this listener only when parkCode is
     * non-empty. A ShareEvent is sent through the activity's tracker, if one exists, before the
     * share is started.
     */
    private fun shareListing(screenName: String, v: View) {

        val shareParkName = parkName
        getAssetsActivity().tracker?.onEvent(
            ShareEvent("Collection", parkCode, screenName)
        )
        ShareHelper.shareParkCode(
            getAssetsActivity(),
            screenName,
            ContentFormatter.toPlainTextOrEmpty(shareParkName),
            parkCode!!
        )
    }

    /**
     * Hides the count header and the progress indicator as well, so neither a stale count nor a
     * spinner stays on screen next to the empty message.
     */
    private fun showEmptyState() {
        setEmptyViewVisible(true)

        getBinding().countText.visibility = View.GONE
        setProgressVisibility(View.GONE)
    }

    /**
     * The progress state is owned by the host activity; this only forwards the View visibility
     * constant.
     */
    fun setProgressVisibility(visibility: Int) {
        getAssetsActivity().setContentVisibility(visibility)
    }

    /**
     * The first call stores the view's full text in its tag and later calls leave it there. A new
     * TruncateTextLayoutListener is then registered on the view tree with the line limit, label
     * and mode.
     */
    internal fun applyReadMore(textView: TextView, maxLine: Int, highLight: String, isReadMore: Boolean) {
        if (textView.tag == null) {
            textView.tag = textView.text
        }

        textView.viewTreeObserver.addOnGlobalLayoutListener(TruncateTextLayoutListener(textView, maxLine, highLight, this, isReadMore))
    }

    /**
     * Maps the current screen to the category used in the share link. Places map to
     * LOCATION_CATEGORY just like a launch category; tours and unmatched screens give null.
     */
    private fun resolveListingType(): AssetCategory? = when {
        locationCategory != null -> AssetCategory.LOCATION_CATEGORY
        isHikingThingsToDo || screenName.equals(getAssetsActivity().getString(R.string.things_to_do_tag), ignoreCase = true) -> AssetCategory.THING_TO_DO
        screenName.equals(getAssetsActivity().getString(R.string.amenities_tag), ignoreCase = true) -> AssetCategory.AMENITY
        screenName.equals(getAssetsActivity().getString(R.string.what_to_see_tag), ignoreCase = true) -> AssetCategory.VISITOR_CENTERS
        screenName.equals(getAssetsActivity().getString(R.string.places_tag), ignoreCase = true) -> AssetCategory.LOCATION_CATEGORY
        else -> null
    }

    /**
     * Builds the relative link passed to the feedback section. Example: parkCode "ABCD" on the
     * tours tag gives "/abcd/tours"; on other screens it gives "/abcd/<category
     * value>/<activityName, or screenName if that is blank>". A blank parkCode or an unmatched
     * screen gives null.
     */
    private fun buildShareLink(): String? {
        val code = parkCode?.takeIf { it.isNotBlank() }?.lowercase(Locale.ROOT) ?: return null
        if (screenName.equals(getAssetsActivity().getString(R.string.tours_tag), ignoreCase = true)) {
            return "/$code/tours"
        }
        val category = resolveListingType() ?: return null
        val segment = activityName?.takeIf { it.isNotBlank() } ?: screenName.orEmpty()
        return "/$code/${category.value}/$segment"
    }
}
