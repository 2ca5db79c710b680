package gov.fendabex.mobileapp.ui.global.findapark.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.format3.MeasurementSystemResolver
import app.map5.LocalMapOfflineViewModel
import app.map5.Map
import app.map5.MapOfflineViewModel
import app.map5.MapParams
import app.map5.MapPin
import app.map5.MapState
import app.permission.PermissionFlow
import app.preferences.AppPreferences
import app.theme3.applyNpsTheme
import app.utils.toPoint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import fragments.BaseFragment
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.listingPin
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse

/**
 * The map hosted by MapFullScreenActivity. Its arguments say which screen opened it ("fromActivity")
 * and what to show: a listing, one place, or an AR anchor. Fields are set by
 * FindAParkFragmentInjector. The pins go on the app's map, framed together; [applyFilter] narrows them
 * to the pins whose name or type holds the filter. A tap on the pin of a place, visitor centre, campground
 * or what-to-see entry opens its details through the activity's show* method for its kind (the AR anchor
 * and a things-to-do pin have none).
 */
class MapFullScreenFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appConfig: MeasurementSystemResolver
    lateinit var permissionResultTracking: PermissionFlow.ResultTracker
    lateinit var sharedPreferencesStorage: AppPreferences
    lateinit var mapViewModel: MapOfflineViewModel

    val fromActivity: String? get() = arguments?.getString(ARG_FROM_ACTIVITY)
    val parkCode: String? get() = arguments?.getString(ARG_PARK_CODE)
    val parkName: String? get() = arguments?.getString(ARG_PARK_NAME)
    val isSinglePlace: Boolean get() = arguments?.getBoolean(ARG_SINGLE_PLACE) ?: false
    val anchorCoordinates: String? get() = arguments?.getString(ARG_ANCHOR_COORDS)

    private val filter = mutableStateOf<String?>(null)
    /** The response each pin was drawn from, for [openDetails]. */
    private val sources = mutableMapOf<MapPin, Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parkCode?.let { mapViewModel.onEvent(MapOfflineViewModel.MapEvent.CheckOfflineSupporting(it)) }
        val pins = argumentPins()
        return ComposeView(inflater.context).apply {
            setContent {
                applyNpsTheme {
                    CompositionLocalProvider(LocalMapOfflineViewModel provides mapViewModel) {
                        val shown = filter.value?.takeIf { it.isNotBlank() }?.let { f ->
                            pins.filter { it.placeName?.contains(f, true) == true || it.pinType?.name.equals(f, true) }
                        } ?: pins
                        Map(
                            modifier = Modifier.fillMaxSize(),
                            mapState = MapState(shown),
                            mapParams = MapParams.Builder.build {
                                mapEnabled = true
                                compass = MapParams.Compass(true, true)
                                scaleBar = MapParams.ScaleBar(true)
                                mapPadding = 100.0
                            },
                            onPointClick = { point -> shown.firstOrNull { it.point == point }?.let { openDetails(sources[it]) } },
                        )
                    }
                }
            }
        }
    }

    /** Opens the tapped pin's [item] through the activity, the map's park code first, else the item's own. */
    private fun openDetails(item: Any?) {
        val host = activity as? MapFullScreenActivity ?: return
        when (item) {
            is PlacesDataResponse -> host.showPlaces(item, parkCode ?: item.parkCode, parkName)
            is VisitorCenterDataResponse -> host.showVisitorCenters(item, parkName.orEmpty(), parkCode ?: item.parkCode)
            is WhatToSeeDataResponse -> host.showWhatToSee(item, parkName.orEmpty(), parkCode ?: item.parkCode)
            is CampgroundsDataResponse -> host.showCampgrounds(item, parkName.orEmpty(), parkCode ?: item.parkCode)
        }
    }

    /** The filter MapFullScreenActivity.applyFilter passes on; null or blank shows every pin. */
    fun applyFilter(filterString: String?) {
        filter.value = filterString
    }

    /**
     * The pins the arguments name: the AR anchor, the single place, the what-to-see listing, the places,
     * and the place a place's details stored for the map.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun argumentPins(): List<MapPin> {
        val args = arguments ?: return emptyList()
        val type = args.getParcelable<MapPin.PinType>(ARG_SINGLE_PLACE_TYPE)
        val pins = mutableListOf<MapPin>()
        anchorCoordinates?.let { anchor ->
            // "lat:41.191,long:-122.391": the first number is the latitude, the second the longitude.
            val (lat, lng) = Regex("-?\\d+(\\.\\d+)?").findAll(anchor).map { it.value.toDouble() }.toList().takeIf { it.size >= 2 } ?: return@let
            pins += MapPin(Point.fromLngLat(lng, lat), pinType = MapPin.PinType.SINGLE_PLACE, placeName = parkName, hasAr = true)
        }
        (args.getSerializable(ARG_SINGLE) as? ArrayList<ThingsToDoDataResponse>)?.forEach {
            val lat = it.latitude?.toDoubleOrNull() ?: return@forEach
            val lng = it.longitude?.toDoubleOrNull() ?: return@forEach
            pins += MapPin(Point.fromLngLat(lng, lat), pinType = type ?: MapPin.PinType.SINGLE_PLACE, placeName = it.title, id = it.id)
        }
        (args.getSerializable(ARG_WHAT_TO_SEE) as? ArrayList<WhatToSeeDataResponse>)?.forEach {
            val point = it.toPoint() ?: return@forEach
            pins += MapPin(point, pinType = type ?: MapPin.PinType.WHAT_TO_SEE, placeName = it.title, id = it.id).also { pin -> sources[pin] = it }
        }
        // A place's details store the place before opening the map (PlaceDetailsViewModel.openMap).
        val stored: List<Any> = when (fromActivity) {
            "placesDetailActivity" -> sharedPreferencesStorage.detailMapPlaces?.let { Gson().fromJson<List<PlacesDataResponse>>(it, object : TypeToken<List<PlacesDataResponse>>() {}.type) }
            "visitorCenterDetailActivity" -> sharedPreferencesStorage.detailMapVisitorCenters?.let { Gson().fromJson<List<VisitorCenterDataResponse>>(it, object : TypeToken<List<VisitorCenterDataResponse>>() {}.type) }
            "whereToStayDetailActivity" -> sharedPreferencesStorage.detailMapCampgrounds?.let { Gson().fromJson<List<CampgroundsDataResponse>>(it, object : TypeToken<List<CampgroundsDataResponse>>() {}.type) }
            else -> null
        }.orEmpty()
        ((args.getSerializable(ARG_PLACES) as? ArrayList<Any>).orEmpty() + stored).mapNotNullTo(pins) { item -> listingPin(item, type)?.also { sources[it] = item } }
        return pins
    }

    companion object {
        private const val ARG_FROM_ACTIVITY = "fromActivity"
        private const val ARG_PLACES = "places"
        private const val ARG_WHAT_TO_SEE = "whatToSeeListing"
        private const val ARG_SINGLE = "singlePlace"
        private const val ARG_PARK_NAME = "parkName"
        private const val ARG_PARK_CODE = "parkCode"
        private const val ARG_SINGLE_PLACE_TYPE = "single_place_type"
        private const val ARG_SINGLE_PLACE = "isSinglePlace"
        private const val ARG_ANCHOR_COORDS = "anchorCoordinates"

        fun newInstance(
            activity: String,
            places: ArrayList<Any>? = null,
            whatToSeeListing: ArrayList<WhatToSeeDataResponse>? = null,
            singlePlace: ArrayList<ThingsToDoDataResponse>? = null,
            parkName: String? = null,
            parkCode: String? = null,
            singlePlaceType: MapPin.PinType? = null,
            isSinglePlace: Boolean,
            anchorCoords: String? = null,
        ): MapFullScreenFragment = MapFullScreenFragment().apply {
            arguments = bundleOf(
                ARG_FROM_ACTIVITY to activity,
                ARG_PLACES to places,
                ARG_WHAT_TO_SEE to whatToSeeListing,
                ARG_SINGLE to singlePlace,
                ARG_PARK_NAME to parkName,
                ARG_PARK_CODE to parkCode,
                ARG_SINGLE_PLACE_TYPE to singlePlaceType,
                ARG_SINGLE_PLACE to isSinglePlace,
                ARG_ANCHOR_COORDS to anchorCoords,
            )
        }
    }
}
