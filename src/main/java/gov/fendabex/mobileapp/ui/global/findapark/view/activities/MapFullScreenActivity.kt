/*
 * Shows a full-screen map by building a MapFullScreenFragment whose arguments depend on which
 * screen opened it. That screen names itself in the "fromActivity" Intent extra. The activity
 * closes itself when the tag is missing or unknown. onCreate sets up the window, calls
 * createFragment and then commits the fragment into R.id.container, so the fragment must already
 * be built by then. Data handed to the show* methods and applyFilter goes straight to the
 * presenter, and permission results are passed on to the fragment.
 */
package gov.fendabex.mobileapp.ui.global.findapark.view.activities

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.MapFullScreenFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse
import app.map5.MapPin
import app.park.detail.ParkDetailContract
import app.ui2.setStatusBarColor
import app.ui2.UiHelper

class MapFullScreenActivity : BaseActivity() {

    /**
     * Assigned only inside a matched branch of createFragment. When the caller tag is missing or
     * unknown it stays unassigned and the activity is finishing, so any read before assignment
     * throws.
     */
    private lateinit var fragment: MapFullScreenFragment
    /**
     * Public lateinit that every show* method, applyFilter and onDestroy delegate to, so it has to
     * be assigned from outside this class before any of them runs.
     */
    lateinit var presenter: ParkDetailContract

    /**
     * Caller tag read from the "fromActivity" extra. It picks the branch in createFragment.
     */
    private var sourceActivity: String? = null
    /**
     * Handed to the fragment only by the find-a-park branch. Nothing in this class adds to it, so
     * that branch passes an empty list.
     */
    private var places = ArrayList<Any>()

    /** Pin type of the single place to show, read from the "single_place_type"
     *  Intent extra; null when the calling screen passes none. */
    private val singlePlaceType: MapPin.PinType? by lazy {
        // The delegate is lazy, so the extra is read only when a single-place branch in
        // createFragment first uses it.
        intent?.getParcelableExtra<MapPin.PinType>("single_place_type")
    }

    companion object


    /**
     * Depending on the calling activity, we will pass
     * various parameters to create our Fragment instance.
     */
    private fun createFragment() {

        // Each branch reads only the extras its caller is expected to send, so a missing string
        // extra reaches the fragment as null.
        if (intent != null) {

            // Get the calling activity from the intent
            sourceActivity = intent.getStringExtra("fromActivity")
            // When the extra is absent, let does not run and the elvis calls finish(). The else
            // branch finishes by itself.
            sourceActivity?.let { calledFrom ->
                when (calledFrom) {

                    "findAParkActivity" -> {
                        // Only the find-a-park branch passes places, and it sends no park name or
                        // code.
                        fragment = MapFullScreenFragment.newInstance(
                            activity = calledFrom,
                            places = places,
                            isSinglePlace = false
                        )
                    }

                    "whatToSeeListingActivity" -> {
                        // The caller must put an ArrayList of WhatToSeeDataResponse under
                        // "whatToSeeListing". The cast targets a non-null type, so a missing or
                        // differently typed extra fails here.
                        val whatToSeeListing =
                            intent.getSerializableExtra("whatToSeeListing") as ArrayList<WhatToSeeDataResponse>
                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            whatToSeeListing = whatToSeeListing,
                            parkName = parkName,
                            parkCode = parkCode,
                            isSinglePlace = false
                        )
                    }

                    "whereToStayListingActivity" -> {
                        // List branches for where-to-stay, assets, tours, amenities and visitor
                        // centers send only park name and code with isSinglePlace false. The
                        // fragment tells them apart by the tag passed as the first argument.
                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            parkName = parkName,
                            parkCode = parkCode,
                            isSinglePlace = false
                        )
                    }

                    "assetsListingActivity" -> {
                        // Same arguments as the where-to-stay listing branch; only the tag
                        // differs.
                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            parkName = parkName,
                            parkCode = parkCode,
                            isSinglePlace = false
                        )
                    }

                    "toursSecondListingActivity" -> {
                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            parkName = parkName,
                            parkCode = parkCode,
                            isSinglePlace = false
                        )
                    }

                    "amenityListingActivity" -> {
                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            parkName = parkName,
                            parkCode = parkCode,
                            isSinglePlace = false
                        )
                    }

                    "visitorCenterListingActivity" -> {
                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,

                            parkName = parkName,
                            parkCode = parkCode,
                            isSinglePlace = false
                        )
                    }

                    "myListActivity" -> {
                        // My-list passes only the tag, with no park name, park code or places.
                        fragment = MapFullScreenFragment.newInstance(calledFrom, isSinglePlace = false)
                    }

                    "whatToSeeDetailActivity" -> {

                        // Detail branches set isSinglePlace to true and pass singlePlaceType. This
                        // one also needs the "whatToSeeListing" ArrayList but sends no park name.
                        val whatToSeeListing =
                            intent.getSerializableExtra("whatToSeeListing") as ArrayList<WhatToSeeDataResponse>

                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            whatToSeeListing = whatToSeeListing,
                            parkCode = parkCode,
                            singlePlaceType = singlePlaceType,
                            isSinglePlace = true
                        )
                    }

                    "thingsToDoDetailActivity" -> {

                        // The caller must put an ArrayList of ThingsToDoDataResponse under
                        // "thingsToDoDetail". It goes to the fragment as singlePlace.
                        val thingsToDo =
                            intent.getSerializableExtra("thingsToDoDetail") as ArrayList<ThingsToDoDataResponse>

                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            singlePlace = thingsToDo,
                            parkCode = parkCode,
                            parkName = parkName,
                            singlePlaceType = singlePlaceType,
                            isSinglePlace = true
                        )

                    }

                    "placesDetailActivity" -> {

                        // The places, where-to-stay and visitor-center detail branches all send
                        // park name, park code and singlePlaceType as a single place.
                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            parkName = parkName,
                            parkCode = parkCode,
                            singlePlaceType = singlePlaceType,
                            isSinglePlace = true
                        )

                    }

                    "whereToStayDetailActivity" -> {

                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            parkName = parkName,
                            parkCode = parkCode,
                            singlePlaceType = singlePlaceType,
                            isSinglePlace = true
                        )

                    }

                    "visitorCenterDetailActivity" -> {

                        val parkName = intent.getStringExtra("parkName")
                        val parkCode = intent.getStringExtra("parkCode")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            parkName = parkName,
                            parkCode = parkCode,
                            singlePlaceType = singlePlaceType,
                            isSinglePlace = true
                        )
                    }

                    "arActivity" -> {
                        val parkCode = intent.getStringExtra("parkCode")
                        val parkName = intent.getStringExtra("parkName")
                        // The AR branch passes the anchor coordinates as the raw extra string,
                        // unparsed, and sends no singlePlaceType.
                        val anchorCoordinates =
                            intent.getStringExtra("anchorCoordinates")
                        fragment = MapFullScreenFragment.newInstance(
                            calledFrom,
                            parkCode = parkCode,
                            parkName = parkName,
                            isSinglePlace = true,
                            anchorCoords = anchorCoordinates
                        )
                    }

                    else -> {
                        // An unknown tag finishes the activity without assigning fragment. The
                        // isFinishing check in onCreate then skips the transaction.
                        finish()
                    }
                }
            } ?: finish()
        }
    }

    private fun lockOrientation() {
        // Tablets are locked to portrait, while other devices follow the user's rotation setting.
        this.requestedOrientation =
            if (UiHelper.isTablet(this))
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout must supply the R.id.container view that the fragment transaction replaces
        // into.
        addLayoutToContainer(R.layout.fragment_toolbar_container)
        // Set before anything else, so the caller gets RESULT_OK whenever this screen closes
        // unless a later call changes it.
        setResult(Activity.RESULT_OK)
        val window = window
        setStatusBarColor(window)
        lockOrientation()
        // Must run before the transaction because it assigns fragment. It may also call finish().
        createFragment()
        // isFinishing skips the commit when createFragment assigned nothing. isStateSaved avoids
        // committing after state is saved, which the fragment manager rejects with an exception.
        if (!isFinishing && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told after the activity's own teardown.
        presenter.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results arrive at the activity and are handed on to the map fragment as well.
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showPlaces(placesDataResponse: PlacesDataResponse, parkCode: String, parkName: String?) {
        // Note the argument order: showPlaces takes parkCode before parkName, while the other
        // show* methods take parkName first.
        presenter.showPlaces(placesDataResponse, parkCode, parkName)
    }

    fun applyFilter(filterString: String?) {
        // A null filter is passed to the presenter unchanged.
        presenter.applyFilter(filterString)
    }

    fun showVisitorCenters(visitorCenterDataResponse: VisitorCenterDataResponse, parkName: String, parkCode: String) {
        presenter.showVisitorCenter(visitorCenterDataResponse, parkName, parkCode)
    }

    fun showWhatToSee(
        whatToSeeDataResponse: WhatToSeeDataResponse,
        parkName: String,
        parkCode: String
    ) {
        presenter.showWhatToSee(whatToSeeDataResponse, parkName, parkCode)
    }

    fun showCampgrounds(campgroundsDataResponse: CampgroundsDataResponse, parkName: String, parkCode: String) {
        presenter.showCampgrounds(campgroundsDataResponse, parkName, parkCode)
    }
}
