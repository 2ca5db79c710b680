package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.format3.MeasurementSystemResolver
import app.map5.MapOfflineViewModel
import com.mapbox.geojson.Point
import fragments.BaseFragment
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse

/**
 * The map beside a listing (assets, amenities) or under a guided tour's stops. Its arguments say
 * which screen opened it ("fromActivity"), the points to show and the tour state. Fields are set by
 * HelpersFragmentBindings.
 */
class ListingScreenMapFragment : BaseFragment() {

    /** Told when the host's back press or permission result should reach the map. */
    interface BackPressListener {
        fun onBackPressed2()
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }

    fun setTourStopListener(listener: TourStopSelectListener?) {
        tourStopListener = listener
    }

    /** Redraws the tour stops after the host changed them. */
    fun refreshTourStops() {}

    /** Shows the guided-tour layer again once a dialog over the map is gone. */
    fun setupGuidedTours() {}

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
