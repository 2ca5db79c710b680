package gov.fendabex.mobileapp.ui.global.findapark.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.format3.MeasurementSystemResolver
import app.map5.MapOfflineViewModel
import app.map5.MapPin
import app.permission.PermissionFlow
import app.preferences.AppPreferences
import fragments.BaseFragment
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse

/**
 * The map hosted by MapFullScreenActivity. Its arguments say which screen opened it ("fromActivity")
 * and what to show: a listing, one place, or an AR anchor. Fields are set by
 * FindAParkFragmentInjector.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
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
