/*
 * Lists the moves the full-screen map can request: detail screens built from an already loaded
 * response plus the park's name and code, the park home, and closing the map.
 */
package app.navigator

import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse

/**
 * Where the full-screen map's presenter (park.map.MapFullScreenPresenter) sends the user;
 * implemented by app.navigation5.ActivityNavigator.
 */
interface Navigator {

    fun showVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse, parkName: String, parkCode: String)

    fun showWhatToSee(whatToSeeDataResponse: WhatToSeeDataResponse, parkName: String, parkCode: String)

    /**
     * Unlike the other show methods, the code comes before the name here and the name may be null;
     * both are strings, so swapped arguments still compile.
     */
    fun showPlace(placesDataResponse: PlacesDataResponse, parkCode: String, parkName: String?)

    fun showCampgrounds(campgroundsDataResponse: CampgroundsDataResponse, parkName: String, parkCode: String)

    fun openParkHome(parkCode: String?)

    fun closeMap()

    fun detach()
}
