/*
 * Hosts a single favorites fragment and relays favorites results to it. onCreate reads the park
 * code and name from the intent and sets the orientation, then creates the fragment tagged
 * "FAVOURITES FRAGMENT" or passes fresh values to an existing one. Callers push loaded or
 * refreshed lists through the notify methods, which forward them to the parks or places listener
 * registered through the setters. A notify call made before its listener is registered does
 * nothing.
 */
package gov.fendabex.mobileapp.ui.global.favorites.view.activities

import android.content.pm.ActivityInfo
import android.os.Bundle

import bj.FavoritesPresenter

import et.OrientationUtils

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.data.entity.StatesData
import gov.fendabex.mobileapp.ui.global.favorites.entity.FavoritesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse

import hj.FavoritesFragment

import hu.ParkSaveSingle

class FavoritesActivity: BaseActivity() {

  interface FavoritesPlacesListener {
    fun onPlacesRefreshed()
    fun onPlacesLoaded(favorites:List<FavoritesDataResponse>?)
  }

  interface FavoritesParksListener {
    fun onParksLoaded(favorites:List<FavoritesDataResponse>?)
    fun onParksRefreshed()
  }


  private var parkCode: String? = null
  private var parkName: String? = null
  private var favoritesFragment: FavoritesFragment? = null
  private var placesListener: FavoritesPlacesListener? = null
  private var parksListener: FavoritesParksListener? = null
  private var places: PlacesResponse = PlacesResponse()
  private var parks: ParksDataResponse = ParksDataResponse()
  /**
   * Must be assigned before fetchStates or onDestroy runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: FavoritesPresenter

  private fun applyOrientation() {
    // Portrait is locked when OrientationUtils.usesPortrait returns true for this activity;
    // otherwise the user's orientation setting applies.
    requestedOrientation = if(OrientationUtils.usesPortrait(this)) {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    else
      ActivityInfo.SCREEN_ORIENTATION_USER
  }

  private fun showFavoritesFragment() {
    // A fragment is built only when this instance has none and the manager holds no fragments.
    // After recreation, the restored fragment is looked up by tag and handed a bundle with the
    // current values instead.
    if (favoritesFragment == null && supportFragmentManager.fragments.isEmpty()) {
      favoritesFragment = FavoritesFragment.newInstance(parkCode, parkName, parks, places)
    } else {
      val bundle = Bundle()
      bundle.putString("parkCode", parkCode)
      bundle.putString("parkName", parkName)
      // The fragment reads these under the keys "favorite parks" and "favorite places".
      bundle.putSerializable("favorite parks", parks)
      bundle.putSerializable("favorite places", places)
      supportFragmentManager.findFragmentByTag("FAVOURITES FRAGMENT")
          ?.F2(bundle)
    }
    // The transaction runs only when K0 returns false and R.id.root is still empty, so a restored
    // fragment is not placed a second time.
    if (!supportFragmentManager.K0() && supportFragmentManager.findFragmentById(R.id.root) == null) {
      supportFragmentManager.beginTransaction()
          .s(R.id.root, favoritesFragment!!, "FAVOURITES FRAGMENT")
          .i()
    }
  }

  private fun readIntentExtras() {
    parkCode = intent.getStringExtra("parkCode")
    parkName = intent.getStringExtra("parkName")
  }

  override fun onSupportNavigateUp(): Boolean {
    // Up navigation behaves like Back, and returning true marks the event as handled.
    onBackPressed()
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentLayout(R.layout.activity_favorites)
    // The intent keeps its extras across recreation, so they are read on every creation.
    readIntentExtras()
    applyOrientation()
    showFavoritesFragment()
  }

  override fun onDestroy() {
    // The presenter is released before the base class finishes tearing down the activity.
    presenter.onDestroy()
    super.onDestroy()
  }


  fun fetchStates(stateCode: String): ParkSaveSingle<StatesData> {
    return presenter.getStates(stateCode)
  }

  fun notifyParksFavorites(favoritesDataResponseList: List<FavoritesDataResponse>) {
    parksListener?.onParksLoaded(favoritesDataResponseList)
  }

  fun notifyPlacesFavorites(favoritesDataResponseList: List<FavoritesDataResponse>) {
    placesListener?.onPlacesLoaded(favoritesDataResponseList)
  }

  fun notifyParksRefresh() {
    parksListener?.onParksRefreshed()
  }

  fun notifyPlacesRefresh() {
    placesListener?.onPlacesRefreshed()
  }

  /**
   * Only one places listener is kept; a later call replaces the earlier one.
   */
  fun setPlacesListener(favoritesAPIPlacesResponseListener: FavoritesPlacesListener) {
    this.placesListener = favoritesAPIPlacesResponseListener
  }

  fun setParksListener(favoritesAPIParksResponseListener: FavoritesParksListener) {
    this.parksListener = favoritesAPIParksResponseListener
  }


}
