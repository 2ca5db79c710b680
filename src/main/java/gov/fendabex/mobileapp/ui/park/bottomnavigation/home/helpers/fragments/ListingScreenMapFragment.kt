package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments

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
import app.preferences.AppPreferences
import app.theme3.applyNpsTheme
import app.utils.toPoint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import fragments.BaseFragment
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse

/**
 * The map beside a listing (assets, amenities) or under a guided tour's stops. Its arguments say
 * which screen opened it ("fromActivity"), the points to show and the tour state. Fields are set by
 * HelpersFragmentBindings. A guided tour's stops are the list its TourStopsFragment stores
 * (listingMapTourStopsCustomList), the selected ones drawn as selected; a tap on a stop's pin tells the
 * TourStopSelectListener.
 */
class ListingScreenMapFragment : BaseFragment() {

    /** Told when the host's back press or permission result should reach the map. */
    interface BackPressListener {
        fun onMapBackPressed()
    }

    /** Told when a tour stop is picked on the map or its player closes. */
    interface TourStopSelectListener {
        fun onTourStopSelected(stop: TourStopsResponse)
        fun onPlayerDismissed()
    }

    lateinit var mapViewModel: MapOfflineViewModel
    lateinit var mapFeature: MeasurementSystemResolver
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var tourStopListener: TourStopSelectListener? = null

    val fromActivity: String? get() = arguments?.getString(ARG_FROM_ACTIVITY)
    val parkCode: String? get() = arguments?.getString(ARG_PARK_CODE)
    val parkName: String? get() = arguments?.getString(ARG_PARK_NAME)

    private val tourStops = mutableStateOf<List<TourStopsResponse>>(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parkCode?.let { mapViewModel.onEvent(MapOfflineViewModel.MapEvent.CheckOfflineSupporting(it)) }
        refreshTourStops()
        val pins = argumentPins()
        return ComposeView(inflater.context).apply {
            setContent {
                applyNpsTheme {
                    CompositionLocalProvider(LocalMapOfflineViewModel provides mapViewModel) {
                        val stops = tourStops.value
                        Map(
                            modifier = Modifier.fillMaxSize(),
                            mapState = MapState(pins + stops.mapNotNull { it.toPin() }),
                            mapParams = MapParams.Builder.build {
                                mapEnabled = true
                                mapPaddingType = MapParams.MapPaddingType.Listing
                                mapPadding = 100.0
                            },
                            onPointClick = { point ->
                                stops.firstOrNull { it.toPin()?.point == point }?.let { tourStopListener?.onTourStopSelected(it) }
                            },
                        )
                    }
                }
            }
        }
    }

    /** The points and places of the arguments. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun argumentPins(): List<MapPin> {
        val args = arguments ?: return emptyList()
        val points = (args.getSerializable(ARG_MAP_POINTS) as? List<DoubleArray>).orEmpty()
            .map { MapPin(Point.fromLngLat(it[0], it[1]), pinType = MapPin.PinType.PLACE) }
        val places = (args.getSerializable(ARG_PLACES) as? List<Any>).orEmpty().mapNotNull { listingPin(it) }
        return points + places
    }

    private fun TourStopsResponse.toPin(): MapPin? {
        val lat = latitude?.toDoubleOrNull() ?: return null
        val lng = longitude?.toDoubleOrNull() ?: return null
        return MapPin(
            Point.fromLngLat(lng, lat),
            pinType = if (isSelected) MapPin.PinType.TOUR_SELECTED else MapPin.PinType.TOUR,
            placeName = assetName,
            id = id,
        )
    }

    fun setTourStopListener(listener: TourStopSelectListener?) {
        tourStopListener = listener
    }

    /** Redraws the tour stops after the host changed them (only stops of type 1, the stops themselves). */
    fun refreshTourStops() {
        if (fromActivity != "guidedToursActivity") return
        val stored = AppPreferences(requireContext()).listingMapTourStopsCustomList ?: return
        val stops: List<TourStopsResponse> = Gson().fromJson(stored, object : TypeToken<List<TourStopsResponse>>() {}.type)
        tourStops.value = stops.filter { it.type == TourStopsResponse.STOP_TYPE }
    }

    /** Shows the guided-tour layer again once a dialog over the map is gone. */
    fun setupGuidedTours() {
        refreshTourStops()
    }

    companion object {
        private const val ARG_FROM_ACTIVITY = "fromActivity"
        private const val ARG_MAP_POINTS = "mapPoints"
        private const val ARG_PARK_NAME = "parkName"
        private const val ARG_PLACES = "places"
        private const val ARG_PARK_CODE = "parkCode"
        private const val ARG_AUDIO_TOUR = "isAudioTour"
        private const val ARG_EXPANDED_INDEX = "expandedIndex"
        private const val ARG_SELECTED_STOP = "selectedStopId"
        private const val ARG_SINGLE_PLACE = "isSinglePlace"

        fun newInstance(
            activity: String,
            mapPoints: ArrayList<Point>? = null,
            parkName: String? = null,
            places: ArrayList<Any>? = null,
            parkCode: String? = null,
            isAudioTour: Boolean = false,
            expandedIndex: Int = -1,
            selectedStopId: String? = null,
            isSinglePlace: Boolean = false,
        ): ListingScreenMapFragment = ListingScreenMapFragment().apply {
            arguments = bundleOf(
                ARG_FROM_ACTIVITY to activity,
                ARG_MAP_POINTS to mapPoints?.map { doubleArrayOf(it.longitude(), it.latitude()) },
                ARG_PARK_NAME to parkName,
                ARG_PLACES to places,
                ARG_PARK_CODE to parkCode,
                ARG_AUDIO_TOUR to isAudioTour,
                ARG_EXPANDED_INDEX to expandedIndex,
                ARG_SELECTED_STOP to selectedStopId,
                ARG_SINGLE_PLACE to isSinglePlace,
            )
        }
    }
}

/** The pin of a listing's place, visitor centre or campground, of [type] or its own kind's; null without a location. */
internal fun listingPin(item: Any, type: MapPin.PinType? = null): MapPin? = when (item) {
    is PlacesDataResponse -> item.toPoint()?.let { MapPin(it, pinType = type ?: MapPin.PinType.PLACE, placeName = item.title, id = item.id) }
    is VisitorCenterDataResponse -> item.toPoint()?.let { MapPin(it, pinType = type ?: MapPin.PinType.VISITOR_CENTER, placeName = item.name) }
    is CampgroundsDataResponse -> item.toPoint()?.let { MapPin(it, pinType = type ?: MapPin.PinType.CAMPGROUND, placeName = item.name) }
    else -> null
}
