/*
 * Implements the map screen's Navigator by turning a chosen visitor center, what-to-see item,
 * place, campground or park code into an Intent started from a held MapFullScreenActivity. The
 * activity lives in a mutable field that detach clears. After that, every launch method returns
 * early and closeMap does nothing. Place launches all target NewPlaceDetailsActivity, keyed by
 * place_id plus park extras. Park home opens NewParkHomeActivity under a different key.
 */
package app.navigation5

import app.navigator.Navigator
import android.content.Intent
import android.os.Parcelable
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse

class ActivityNavigator(activity: MapFullScreenActivity?) : Navigator {

    /**
     * Kept nullable and mutable so detach can drop the reference while this navigator is still
     * held.
     */
    private var activity: MapFullScreenActivity? = activity

    override fun showVisitorCenter(
        visitorCenterDataResponse: VisitorCenterDataResponse,
        parkName: String,
        parkCode: String
    ) {
        // Local copy of the field; returns without launching when detached.
        val activity = activity ?: return
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", visitorCenterDataResponse.id)
            putExtra(
                "place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable
            )
            putExtra("parkCode", parkCode)
        }
        activity?.startActivity(intent)
    }

    override fun detach() {
        activity = null
    }

    override fun showWhatToSee(
        whatToSeeDataResponse: WhatToSeeDataResponse,
        parkName: String,
        parkCode: String
    ) {
        val activity = activity ?: return
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", whatToSeeDataResponse.id)
            putExtra(
                "place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable
            )
            putExtra("parkCode", parkCode)
            // Unlike the visitor center launch, this also passes parkName.
            putExtra("parkName", parkName)
        }
        activity?.startActivity(intent)
    }

    /**
     * Finishes the held activity only while attached.
     */
    override fun closeMap() {
        activity?.finish()
    }

    /**
     * No place_type extra is sent here. A null parkName is still put under the parkName key.
     */
    override fun showPlace(placesDataResponse: PlacesDataResponse, parkCode: String, parkName: String?) {
        val activity = activity ?: return
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", placesDataResponse.id)
            putExtra("parkCode", parkCode)
            putExtra("parkName", parkName)
        }
        activity?.startActivity(intent)
    }

    override fun openParkHome(parkCode: String?) {
        // A null, empty or whitespace-only code such as "  " returns without launching.
        if (parkCode.isNullOrBlank()) return

        val activity = activity ?: return
        val intent = Intent(activity, NewParkHomeActivity::class.java).apply {
            // The park home screen reads its code under ph-parkCode, not the parkCode key used for
            // place details.
            putExtra("ph-parkCode", parkCode)
        }
        activity?.startActivity(intent)
    }

    override fun showCampgrounds(
        campgroundsDataResponse: CampgroundsDataResponse,
        parkName: String,
        parkCode: String
    ) {
        val activity = activity ?: return
        val intent = Intent(activity, NewPlaceDetailsActivity::class.java).apply {
            putExtra("place_id", campgroundsDataResponse.id)
            putExtra(
                "place_type",
                PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable
            )
            // Takes the park code from the campground itself rather than the parkCode argument.
            // parkName is not passed.
            putExtra("parkCode", campgroundsDataResponse.parkCode)
        }
        activity?.startActivity(intent)
    }
}
