package app.park.detail

import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse

/**
 * The full-screen map's presenter as its host activity (MapFullScreenActivity) sees it; implemented
 * by park.map.MapFullScreenPresenter.
 */
interface ParkDetailContract {

    fun showVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse, parkName: String, parkCode: String)

    fun showWhatToSee(whatToSeeDataResponse: WhatToSeeDataResponse, parkName: String, parkCode: String)

    fun showPlaces(placesDataResponse: PlacesDataResponse, parkCode: String, parkName: String?)

    fun showCampgrounds(campgroundsDataResponse: CampgroundsDataResponse, parkName: String, parkCode: String)

    fun showMessage(message: String?)

    fun reload()

    /** Narrows the hosted map's pins to the filter (null shows them all). */
    fun applyFilter(filterString: String?)

    fun onDestroy()
}
