/*
 * Implements the park-detail contract for the full-screen map by forwarding most calls to a
 * Navigator built on the hosting activity. reload closes the map, and showMessage opens the park
 * home screen with the message. onDestroy detaches the navigator and clears the field, so every
 * navigation call made afterwards does nothing through the safe calls. applyFilter does not use
 * the navigator: it goes straight to the activity's fragment manager, so it still acts after
 * onDestroy.
 */
package park.map

import app.navigation5.ActivityNavigator
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.MapFullScreenFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse
import app.navigator.Navigator
import app.park.detail.ParkDetailContract
import base.BasePresenter

class MapFullScreenPresenter(private var activity: MapFullScreenActivity) :
    BasePresenter(), ParkDetailContract {
    /**
     * Despite its name, this field holds the navigator. It is nullable so that onDestroy can drop
     * it, and each caller uses a safe call so a cleared field turns the call into a no-op.
     */
    private var presenter: Navigator? = ActivityNavigator(activity)

    override fun showVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse, parkName: String, parkCode: String) {
        presenter?.showVisitorCenter(visitorCenterDataResponse, parkName, parkCode)
    }

    override fun showWhatToSee(whatToSeeDataResponse: WhatToSeeDataResponse, parkName: String, parkCode: String) {
        presenter?.showWhatToSee(whatToSeeDataResponse, parkName, parkCode)
    }

    override fun reload() {
        presenter?.closeMap()
    }

    /**
     * The base cleanup runs first, then the navigator is detached, and only then is the reference
     * cleared. Detach has to come before the null assignment, because once the field is null there
     * is nothing left to detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
        presenter = null
    }

    override fun showPlaces(placesDataResponse: PlacesDataResponse, parkCode: String, parkName: String?) {
        presenter?.showPlace(placesDataResponse, parkCode, parkName)
    }

    override fun showMessage(message: String?) {
        presenter?.openParkHome(message)
    }

    /** The filter reaches the pins of the map the activity hosts. */
    override fun applyFilter(filterString: String?) {
        // Every attached MapFullScreenFragment receives the same filter string, including null. If
        // no such fragment is attached, the call has no effect.
        activity.supportFragmentManager.fragments.filterIsInstance<MapFullScreenFragment>().forEach { it.applyFilter(filterString) }
    }

    override fun showCampgrounds(campgroundsDataResponse: CampgroundsDataResponse, parkName: String, parkCode: String) {
        presenter?.showCampgrounds(campgroundsDataResponse, parkName, parkCode)
    }
}
