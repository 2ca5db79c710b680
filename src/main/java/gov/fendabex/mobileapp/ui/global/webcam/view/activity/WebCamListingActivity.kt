/*
 * Shows a webcam listing in a fragment and builds its park filter from the parks each webcam
 * relates to. onCreate restores saved flags and the park selection, sets the orientation and
 * places the fragment. It then asks the presenter for webcams, but only when no load has finished
 * yet and LocationPermissionHelper.isAvailable allows it. Results arrive through
 * updateWebCamListing. Small values live in the instance-state bundle, while the listing and park
 * list are kept as JSON in app preferences and read back in restoreState.
 */
package gov.fendabex.mobileapp.ui.global.webcam.view.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import cl.WebCamListingFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import et.LocationPermissionHelper
import et.OrientationUtils
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceRelatedParks
import vk.WebCamListingPresenter
import wk.WebCamListing
import wk.WebCamListingHolder

class WebCamListingActivity : BaseActivity() {

    private val gson = Gson()
    private val parkListType = ParkListTypeToken().type
    private val savedListingType = SavedWebCamListingTypeToken().type
    lateinit var presenter: WebCamListingPresenter
    private var webCamFragment: WebCamListingFragment? = null
    private var parks = ArrayList<PlaceRelatedParks>()
    private var savedListingHolder: WebCamListingHolder = WebCamListingHolder()
    /**
     * These defaults match the code of the synthetic first entry added in updateWebCamListing, so
     * a fresh screen starts on the all-parks filter.
     */
    private var selectedParkCode: String? = "allParks"
    private var selectedParkName: String? = "All parks"
    /**
     * Only updateWebCamListing sets this; while true, onCreate skips a new load and restoreState
     * replays the stored listing.
     */
    private var isApiCalled = false
    private var isProgressBarVisible = false
    private var webCamListing: WebCamListingHolder = WebCamListingHolder()
    private val listingType = WebCamListingTypeToken().type

    private class WebCamListingTypeToken : TypeToken<WebCamListingHolder?>()

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_webcam)
        // This runs before the fragment is created below, so restoreState's replay branch fires
        // only if attachFragment has already set webCamFragment.
        restoreState(savedInstanceState)
        updateOrientation()
        if (!isApiCalled) {
            if (LocationPermissionHelper.isAvailable(this)) {
                fetchWebCams()
            }
        }
    }

    override fun onPause() {
        // Writing on every pause keeps the stored JSON current even when onSaveInstanceState is
        // not called.
        getAppPreferences().setWebCamListing(gson.toJson(webCamListing, listingType))
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun updateOrientation() {
        requestedOrientation =
            if (OrientationUtils.shouldLockPortrait(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER
        showWebCamFragment()
    }

    private fun showWebCamFragment() {
        // The first call creates the fragment from the current flags and listing; later calls pass
        // the same values to the existing fragment instead.
        if (webCamFragment == null) {
            webCamFragment = WebCamListingFragment.newInstance(isApiCalled, isProgressBarVisible, webCamListing)
        } else {
            val bundle = Bundle()
            bundle.putBoolean("isAPICalled", isApiCalled)
            bundle.putBoolean("isProgressBarVisible", isProgressBarVisible)
            bundle.putSerializable("webCamListing", webCamListing)
            webCamFragment!!.F2(bundle)
        }
        val fm = supportFragmentManager
        if (!fm.K0()) {
            val transaction = fm.beginTransaction()
            transaction.r(
                R.id.webcamListingCL,
                webCamFragment!!
            ).i()
        }
    }

    private fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            isApiCalled = bundle.getBoolean("isAPICalled", false)
            isProgressBarVisible = bundle.getBoolean("isProgressBarVisible", false)
            selectedParkCode = bundle.getString("selectedItem")
            selectedParkName = bundle.getString("parkFullName")
            if (getAppPreferences().getWebCamParks() != null) {
                parks.clear()
                parks.addAll(
                    gson.fromJson<java.util.ArrayList<PlaceRelatedParks>>(
                        getAppPreferences().getWebCamParks(),
                        parkListType
                    )
                )
            }
            if (getAppPreferences().getWebCamListing() != null) {
                savedListingHolder = gson.fromJson(
                    getAppPreferences().getWebCamListing(),
                    savedListingType
                )
                // Replaying needs both a finished earlier load and an attached fragment. It
                // restores the filter first, then refreshes with isRefresh true, and it expects
                // the stored holder to carry a non-null webcam list.
                if (isApiCalled) {
                    webCamFragment?.let {
                        it.restoreSelection(selectedParkCode, selectedParkName, parks)
                        (updateWebCamListing(savedListingHolder.webCams!!, true))
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 7000) {
            if (data != null) {
                // Both fields take the returned extras even when one is missing, but the fragment
                // is told only when both are present.
                selectedParkCode = data.getStringExtra("webCamSelectedParkCode")
                selectedParkName = data.getStringExtra("webCamSelectedParkName")
                webCamFragment?.let {
                    if (selectedParkCode != null && selectedParkName != null) {
                        it.onParkSelected(
                            selectedParkCode!!,
                            selectedParkName!!
                        )
                    }
                }
            }
        }
    }

    fun onPresenterReady() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops whatever the superclass saved, so the bundle holds only the
        // four values below.
        outState.clear()
        outState.putBoolean("isAPICalled", isApiCalled)
        outState.putBoolean("isProgressBarVisible", isProgressBarVisible)
        outState.putString("selectedItem", selectedParkCode)
        outState.putString("parkFullName", selectedParkName)
        getAppPreferences().setWebCamParks(
            gson.toJson(parks, parkListType)
        )
        // The listing is written only while a fragment is attached, whereas the park list is
        // always written.
        webCamFragment?.let {
            getAppPreferences().setWebCamListing(
                gson.toJson(
                    webCamListing,
                    savedListingType
                )
            )
        }
    }

    fun fetchWebCams() {
        presenter.loadWebCams()
    }


    fun refreshWebCamFragment() {
        webCamFragment?.let {
            if (it.f1()) {
                it.reload()
            }
        }
    }

    /**
     * The fragment side calls this to register itself; restoreState, onActivityResult,
     * refreshWebCamFragment and updateWebCamListing act only once this reference is set.
     */
    fun attachFragment(fragment: WebCamListingFragment?) {
        webCamFragment = fragment
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }

    /**
     * Replaces the listing with a new holder and derives the park filter from it. Example: webcams
     * relate to [Zion, Arches] and [Zion]. Flattening gives Zion, Arches, Zion, and deduplicating
     * by park code keeps the first Zion. Sorting by full name gives Arches, Zion, and then the
     * all-parks entry goes in front.
     */
    fun updateWebCamListing(webCamListing: List<WebCamListing>, isRefresh: Boolean) {
        isApiCalled = true
        this.webCamListing = WebCamListingHolder()
        this.webCamListing.webCams = webCamListing
        val list = java.util.ArrayList<PlaceRelatedParks>()
        for (item in webCamListing) {
            item.relatedParks?.let {
                if (it.isNotEmpty()) {
                    for (subItem in it) {
                        list.add(subItem)
                    }
                }
            }
        }

        // One entry per park code, sorted by park name
        parks = ArrayList(
            list.distinctBy { it.parkCode }
                .sortedWith(WebCamListingNameComparator())
        )

        val allParks = PlaceRelatedParks()
        allParks.parkCode = "allParks"
        allParks.fullName =
            resources.getString(R.string.search_filter_all_park_names)

        // This is inserted after sorting, so the all-parks entry stays first whatever its name.
        parks.add(0, allParks)
        webCamFragment?.let {
            // A refresh always refreshes. Otherwise a fragment without a listing shows it for the
            // first time, and one that already has a listing is refreshed, so the last two
            // branches cover every remaining case.
            if (isRefresh) {
                it.refreshListing(this@WebCamListingActivity.webCamListing, parks)
            } else if (!it.hasListing()) {
                it.showListing(this@WebCamListingActivity.webCamListing, parks)
            } else if (it.hasListing()) {
                it.refreshListing(this@WebCamListingActivity.webCamListing, parks)
            }
        }
    }

    private class WebCamListingNameComparator :
        Comparator<PlaceRelatedParks> {
        override fun compare(
            e1: PlaceRelatedParks,
            e2: PlaceRelatedParks
        ): Int {
            // compareValues puts a null fullName before any non-null name.
            return compareValues(e1.fullName, e2.fullName)
        }
    }

    private class SavedWebCamListingTypeToken : TypeToken<WebCamListingHolder?>()

    private class ParkListTypeToken : TypeToken<ArrayList<PlaceRelatedParks>?>()
}
