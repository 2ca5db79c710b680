/*
 * Hosts a ToursListingFragment for one tour and relays calls to it, each guarded so it only
 * reaches a fragment that is added. onCreate restores saved flags, reads the park code, name and
 * tour from the intent, and then asks for location permission before creating or updating the
 * fragment. requestLocationPermission stores the callback to use later. It either grants at once
 * or starts a request whose result pushes needsPermission to the fragment and, on grant, calls the
 * stored callback. Connection changes show or hide an overlay unless skipResume was set when the
 * activity paused.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.os.Bundle
import databinding.ActivityToursSecondListingBinding
import fragments.ToursListingFragment
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursDataResponse
import helper.PermissionHelper
import hu.l_2
import javax.inject.Inject
import model.DataType
import permissions.LocationPermissionHelper
import permissions.PermissionCallback
import presenter.ToursPresenter
import util.LocationUtils
import util.OrientationUtils

class ToursSecondListingActivity : BaseActivity(), PermissionCallback,
    OrientationUtils.ConnectionListener, PermissionHelper.Callback {

    @Inject
    lateinit var presenter: ToursPresenter

    private var parkCode: String? = null
    private var parkName: String? = null
    /**
     * Set from the intent in onCreate; the lazy analyticsScreen and setupFragment both read it, so
     * neither may run before that.
     */
    private lateinit var toursObj: ToursDataResponse

    private var needsPermission = false
    /**
     * Created at construction so onRequestPermissionsResult always has a helper;
     * requestLocationPermission swaps in a fresh one before each request.
     */
    private var permissionHelper: LocationPermissionHelper =
        LocationPermissionHelper(this)
    private var permissionCallback: PermissionHelper.Callback? = null

    private var listingFragment: ToursListingFragment? = null
    private var isApiCalled = false
    private var isProgressBarVisible = false
    private var stopsTotal = 0
    private var skipResume = false
    /**
     * Starts at -1, and -1 is the only value onSaveInstanceState writes back.
     */
    private var keyIndex = -1

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    private val analyticsScreen: AnalyticsLogger.AnalyticsScreen by lazy {
        analyticsLogger.createScreen(
            "Tours/Details",
            parkCode,
            AnalyticsEvent(
                AnalyticsEvent.EventType.TOUR,
                toursObj.title,
                toursObj.id
            )
        )
    }

    private lateinit var binding: ActivityToursSecondListingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToursSecondListingBinding.inflate(layoutInflater, null, false)
        setView(binding.root)
        // Restores before configureLayout so the fragment is built with the saved flags rather
        // than the defaults.
        restoreState(savedInstanceState)
        readIntentExtras()
        configureLayout()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>) {}

    override fun onPause() {
        // Records whether location is on when leaving; onConnectionChanged uses this to ignore the
        // next change.
        skipResume = LocationUtils.isLocationEnabled(this)
        super.onPause()
    }

    override fun onPermissionResult(granted: Boolean) {
        // needsPermission still holds what requestLocationPermission set, so after a system
        // request the fragment is told true, even when the permission was granted.
        updatePermissionState()
        if (granted) {
            permissionCallback?.onPermissionAllowed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.handlePermissionResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        analyticsScreen.track()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing drops everything super stored, so only these four keys survive. keyIndex is
        // always written as -1, not its current value.
        outState.clear()
        outState.putBoolean("isAPICalled", isApiCalled)
        outState.putBoolean("isProgressBarVisible", isProgressBarVisible)
        outState.putInt("stopsTotal", stopsTotal)
        outState.putInt("keyIndex", -1)
    }

    override fun refreshFragment() {
        if (listingFragment != null && listingFragment!!.isAdded) {
            // Clears before fetching so the refetched tours do not mix with the old list.
            listingFragment!!.clearItems()
            listingFragment!!.fetchTours()
        }
    }

    fun setupFragment() {
        val stopsCode = this.parkCode
        val stopsName = this.parkName

        if (listingFragment == null) {
            // A fragment is created only when both the park code and the name are non-empty;
            // otherwise listingFragment stays null and nothing is committed.
            if (!stopsCode.isNullOrEmpty() && !stopsName.isNullOrEmpty()) {
                listingFragment = ToursListingFragment.newInstance(
                    stopsCode, stopsName, toursObj,
                    isApiCalled, isProgressBarVisible, stopsTotal, keyIndex
                )
            }
        } else {
            // An existing instance gets new arguments with the current flags instead of being
            // rebuilt.
            val bundle = Bundle().apply {
                putString("parkCode", parkCode)
                putString("parkName", parkName)
                putSerializable("tours", toursObj)
                putBoolean("isAPICalled", isApiCalled)
                putBoolean("isProgressBarVisible", isProgressBarVisible)
                putSerializable("stopsTotal", stopsTotal)
                putSerializable("keyIndex", keyIndex)
            }
            listingFragment?.arguments = bundle
        }

        // Commits only while state is not saved, because a commit after onSaveInstanceState throws
        // IllegalStateException, and only if the fragment is not already attached.
        if (!supportFragmentManager.isStateSaved && listingFragment != null && listingFragment?.isAdded == false) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.toursSecondListingFL, listingFragment!!).commit()
        }
    }

    override fun onConnectionChanged(connected: Boolean) {
        // skipResume drops at most one change, because it is cleared after every call whether or
        // not it was set.
        if (!skipResume) {
            if (connected) {
                OrientationUtils.showOverlay(this, binding.toursSecondListingFL, this)
            } else {
                OrientationUtils.hideOverlay(this, binding.toursSecondListingFL)
            }
        }
        skipResume = false
    }

    fun hideFragmentOverlay() {
        if (listingFragment != null && listingFragment!!.isAdded) {
            listingFragment!!.hideOverlay()
        }
    }

    fun hideFragmentProgress() {
        // Skipped while finishing so the fragment is not touched during teardown.
        if (!this.isFinishing) {
            if (listingFragment != null && listingFragment!!.isAdded) {
                listingFragment!!.hideProgress()
            }
        }
    }

    fun showFragmentObject(obj: Any, type: DataType) {
        if (listingFragment != null && listingFragment!!.isAdded) {
            listingFragment!!.showObject(obj, type)
        }
    }

    fun setFragmentItems(obj: Any) {
        if (listingFragment != null && listingFragment!!.isAdded) {
            // obj must be an ArrayList; any other type fails the cast with ClassCastException.
            listingFragment!!.setItems(obj as ArrayList<*>)
        }
    }

    fun setFragmentRefreshing(refreshing: Boolean) {
        if (listingFragment != null && listingFragment!!.isAdded) {
            listingFragment?.setRefreshing(refreshing)
        }
    }

    /**
     * Only stores the values; they reach the fragment through setupFragment's arguments and
     * survive recreation through onSaveInstanceState.
     */
    fun setFragmentFlags(apiCalled: Boolean, progressBarVisible: Boolean, stops: Int) {
        isApiCalled = apiCalled
        isProgressBarVisible = progressBarVisible
        stopsTotal = stops
    }

    fun scheduleFragmentResume() {
        l_2.C {
            if (listingFragment != null && listingFragment!!.isAdded) {
                listingFragment!!.resumeTracking()
            }
        }.Z(gu.b_2.e()).U()
    }

    fun scheduleFragmentPause() {
        l_2.C {
            if (listingFragment != null && listingFragment!!.isAdded) {
                listingFragment!!.pauseTracking()
            }
        }.Z(gu.b_2.e()).U()
    }

    private fun requestLocationPermission(callback: PermissionHelper.Callback) {
        permissionCallback = callback
        // If permission is already granted, the callback runs immediately and no system request is
        // made.
        if (LocationPermissionHelper.hasPermission(this)) {
            this.needsPermission = false
            callback.onPermissionAllowed()
        } else {
            this.needsPermission = true
            permissionHelper = LocationPermissionHelper(this)
            permissionHelper.requestPermission(this)
        }
    }

    private fun updatePermissionState() {
        if (!this.isFinishing) {
            if (listingFragment != null && listingFragment!!.isAdded) {
                listingFragment!!.setNeedsPermission(needsPermission)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onPermissionAllowed() {
        if (!this.isFinishing) {
            if (listingFragment != null && listingFragment!!.isAdded) {
                listingFragment!!.onPermissionGranted()
            }
        }
    }

    override fun reloadData() {
        // Does nothing without a park code; otherwise reopens the tours screen through the
        // navigator.
        parkCode?.let {
            navigator.openTours(
                this@ToursSecondListingActivity, it,
                parkName
            )
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            isApiCalled = savedInstanceState.getBoolean("isAPICalled", false)
            isProgressBarVisible =
                savedInstanceState.getBoolean("isProgressBarVisible", false)
            // getInt returns 0 for a missing key; keyIndex comes back as -1, since that is the
            // only value ever saved.
            stopsTotal = savedInstanceState.getInt("stopsTotal")
            keyIndex = savedInstanceState.getInt("keyIndex")
        }
    }

    private fun readIntentExtras() {
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")
        // The non-null cast throws if the stop extra is missing or is of another type.
        toursObj = intent.getSerializableExtra("stop") as ToursDataResponse
    }

    private fun configureLayout() {
        requestedOrientation = if (OrientationUtils.shouldLockPortrait(this)) {
            SCREEN_ORIENTATION_PORTRAIT
        } else {
            SCREEN_ORIENTATION_USER
        }

        // Seeds skipResume so that, when location is on, the first connection change after
        // creation is ignored.
        skipResume = LocationUtils.isLocationEnabled(this)

        // Runs before setupFragment. On a first launch with permission already granted,
        // onPermissionAllowed runs while listingFragment is still null, so it does nothing.
        requestLocationPermission(this)
        setupFragment()
    }

    companion object
}
