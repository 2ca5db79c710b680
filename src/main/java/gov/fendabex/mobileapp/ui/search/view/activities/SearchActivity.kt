/*
 * Shows a search fragment, optionally scoped to a park taken from the launching intent, and relays
 * what the search produces to one registered SearchApiResponseListener. onCreate registers the
 * result launcher, reads the park extras, attaches the fragment and binds the presenter's error
 * streams. Then, on first creation with a park code, it starts a park search. Presenter callbacks
 * and returned activity results go only to that listener and are dropped while none is set.
 */
package gov.fendabex.mobileapp.ui.search.view.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ar.SearchPresenter
import ef.AnalyticsLogger
import et.OrientationUtils
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import gr.SearchFragment
import javax.inject.Inject

class SearchActivity : BaseActivity() {

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Created on first use: in showSearchFragment when a new fragment is built, otherwise at the
     * first onResume.
     */
    private val analyticsScreen by lazy { analyticsLogger.screen("Search") }

    private var parkCode: String? = null
    private var parkName: String? = null
    private var searchFragment: SearchFragment? = null
    private var responseListener: SearchApiResponseListener? = null
    lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Only set here, so the fragment always gets an empty default PlacesResponse.
     */
    private var placesResponse: PlacesResponse = PlacesResponse()


    /**
     * Both observers are tied to this activity's lifecycle and forward through reportSearchError
     * and reportError.
     */
    private fun bindObservers()  {
        presenter.searchErrors().observe(this) { errorText ->
            reportSearchError(errorText!!)
        }

        presenter.parkErrors().observe(this) { errorText ->
            reportError(errorText!!)
        }
    }

    private fun registerResultLauncher() {
        // Only RESULT_OK is handled, and a missing isBackPressed extra counts as true. Example:
        // back pressed with a park code finishes this screen on an empty searchString, and
        // otherwise calls onBackToSearch with this activity's own intent. isBackPressed false
        // forwards the returned data to onSearchResultReceived. Back pressed without a park code
        // does nothing.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == RESULT_OK) {
                val backPressed = result.data?.getBooleanExtra("isBackPressed", true)!!

                if (backPressed && parkCode != null) {

                   val isEmptySearchString = result.data?.getStringExtra("searchString")?.isEmpty()!!

                    if(isEmptySearchString) {
                        finish()
                    } else {
                        responseListener?.onBackToSearch(intent)
                    }
                } else {

                    val isBackPressed = result.data?.getBooleanExtra("isBackPressed", true)!!
                    if(!isBackPressed) {
                        result.data?.let { responseListener?.onSearchResultReceived(it) }
                    }
                }
            }
        }

        // Orientation is locked to portrait when OrientationUtils says so, otherwise it follows
        // the user setting.
        requestedOrientation =
            if (OrientationUtils.shouldLockPortrait(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER
    }

    private fun showSearchFragment() {

        // A new fragment is built only on a fresh start with no fragments attached; otherwise the
        // one tagged SEARCH FRAGMENT is handed a bundle with the current park extras and places
        // response.
        if(searchFragment == null && supportFragmentManager.fragments.isEmpty()) {

            searchFragment = SearchFragment.newInstance(parkCode, parkName, placesResponse, analyticsScreen.screenData())
        }  else {
            val bundle = Bundle()
            bundle.putString("parkCode", parkCode)
            bundle.putString("parkName", parkName)
            bundle.putSerializable("search results", placesResponse)
            supportFragmentManager.findFragmentByTag("SEARCH FRAGMENT")?.apply {
                F2(bundle)
            }
        }

        // Adds the fragment under the tag the else branch looks up, and only when R.id.root is
        // empty, so a restored fragment is not added twice.
        if (!supportFragmentManager.K0() && supportFragmentManager.findFragmentById(R.id.root) == null) {
            supportFragmentManager
                    .beginTransaction()
                    .s(R.id.root, searchFragment!!, "SEARCH FRAGMENT")
                    .i()
        }
    }

    private fun readIntentExtras() {
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Registered first because presenter.search receives the launcher, and inside onCreate
        // because launchers must be registered before the activity starts.
        registerResultLauncher()
        readIntentExtras()

        showSearchFragment()
        bindObservers()

        // Skipped on recreation so the initial park search is not repeated.
        if(savedInstanceState == null && parkCode != null) {
            presenter.search(startForResult, parkCode, "", "park")
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analyticsScreen.logView()
    }

    fun setResponseListener(searchAPIResponseListener: SearchApiResponseListener) {
        this.responseListener = searchAPIResponseListener
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showParksResults(parks: List<ParksDataResponse>) {
        responseListener?.onParksLoaded(parks)
    }

    override fun showPlacesResults(places: List<PlacesDataResponse>) {
        responseListener?.onPlacesLoaded(places)
    }

    override fun reportError(error: String) {
        responseListener?.onParkError(error)
    }

    override fun reportSearchError(error: String) {
        responseListener?.onSearchError(error)
    }

    interface SearchApiResponseListener {
        fun onBackToSearch(intent: Intent?)
        fun onParksLoaded(parks: List<ParksDataResponse>)
        fun onPlacesLoaded(places: List<PlacesDataResponse>)
        fun onParkError(error: String)
        fun onSearchError(error: String)
        fun onSearchResultReceived(intent: Intent)
    }
}
