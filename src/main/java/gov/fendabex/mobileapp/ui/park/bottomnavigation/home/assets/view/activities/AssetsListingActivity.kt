/*
 * Shows a park's asset listing by hosting an AssetsListingFragment and passing loaded data,
 * visibility changes and dialog dismissals on to it. onCreate reads intent extras and restored
 * flags, picks a tracker from the screen name, then setupScreen attaches the fragment and, for
 * most screens, checks a permission before running a back-press action. Every call that forwards
 * to the fragment first checks that the activity is not finishing and that the fragment is added,
 * so early or late calls do nothing. The view flags go from saveViewState to the saved-instance
 * bundle, then back through restoreState into the fragment's arguments.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities

import app.tracking.ScreenTracking
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.callbacks2.PermissionRequester as PermissionHelper
import app.callbacks2.ResultCallbacks
import app.ui.binding.LoadingBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.AssetsListingFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment
import listing.CategoriesListingView
import app.network2.ConnectivityMonitor
import app.permission.Permission
import app.permission.PermissionFlow
import contract.AssetsPresenter
import app.park.tracking.MessageListener
import app.ui2.setStatusBarGradient
import app.ui2.UiHelper

class AssetsListingActivity() :
    BaseActivity(),
    ResultCallbacks,
    CategoriesListingView,
    ListingScreenMapFragment.BackPressListener {

    companion object

    /**
     * These four flags are restored from the saved bundle in restoreState, updated by
     * saveViewState and passed to the fragment when it is built.
     */
    private var isSwipeToRefresh: Boolean = false
    private var isProgressBarVisible: Boolean = false
    private var isDescReadMoreVisible: Boolean = true
    private var isAPICall: Boolean = false
    private var permissionHelper: PermissionHelper = PermissionHelper(this)
    /**
     * Holds the action stored by checkPermissionThen so that onVisibilityChanged can run it again
     * once visibility comes back.
     */
    private var onBackPressed: ListingScreenMapFragment.BackPressListener? = null
    private lateinit var binding: LoadingBinding
    lateinit var presenter: AssetsPresenter
    private var parkCode: String? = null
    private var parkName: String? = null
    private var screenName: String? = null
    private var activityName: String? = null
    /**
     * When this is non-null, setupScreen always takes the permission path, whatever the screen
     * name is.
     */
    private var locationCategory: LocationCategoryDataResponse? = null
    private var isHikingThingsToDo: Boolean = false
    private var screenFlag: Boolean = false
    /**
     * These lateinit trackers must be assigned before onCreate reaches the tracker selection;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parkCollectionTracking: MessageListener.PrimaryListener
    lateinit var parkCollectionAmenitiesTracking: MessageListener.SecondaryListener
    lateinit var parkCollectionActivitiesTracking: MessageListener.TertiaryListener
    var tracker: MessageListener? = null
        private set
    lateinit var permissionResultTracking: PermissionFlow.ResultTracker
    private var assetsFragment: AssetsListingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingBinding.inflate(layoutInflater, null, false)
        // Restore the flags before attachFragment runs, so a recreated fragment gets the saved
        // flags and not the defaults.
        restoreState(savedInstanceState)
        value()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            setStatusBarGradient(window)

        setView(binding.root)
        // The tracker is chosen by exact screen name: "Amenities" selects the amenities tracker,
        // "Things to Do" selects the activities tracker, and any other name selects the primary
        // tracker. With no parkCode the tracker stays null, and onResume then skips endSession.
        parkCode?.let { code ->
            tracker = when (screenName) {
                "Amenities" -> parkCollectionAmenitiesTracking
                "Things to Do" -> parkCollectionActivitiesTracking
                else -> parkCollectionTracking
            }
            tracker?.onMessage(code, ScreenTracking.ParkEntity.Default(activityName))
        }

        setupScreen()
    }

    /**
     * If permission is already granted, the action runs at once and the fragment progress is
     * cleared. Otherwise progress is shown and a new request is made, and the result arrives
     * through onRequestPermissionsResult.
     */
    private fun checkPermissionThen(action: ListingScreenMapFragment.BackPressListener) {
        onBackPressed = action
        if (PermissionHelper.isGranted(this)) {
            setFragmentProgress(false)
            action.onMapBackPressed()
        } else {
            setFragmentProgress(true)
            permissionHelper = PermissionHelper(this);
            permissionHelper.request(this)
        }
    }

    private fun restoreState(bundle: Bundle?) {
        bundle?.let {
            isSwipeToRefresh = it.getBoolean("isSwipeToRefresh", false)
            isAPICall = it.getBoolean("isAPICall", false)
            isProgressBarVisible = it.getBoolean("isProgressBarVisible", false)
            // A saved bundle without this key gives false, even though the field starts as true.
            isDescReadMoreVisible = it.getBoolean("isDescReadMoreVisible", false)
        }
    }

    private fun value() {
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")
        screenName = intent.getStringExtra("screenName")
        activityName = intent.getStringExtra("activityName")
        isHikingThingsToDo = intent.getBooleanExtra("isHikingThingsToDo", false)
        locationCategory =
            intent.getSerializableExtra("locationCategory") as LocationCategoryDataResponse?
    }

    private fun setFragmentProgress(status: Boolean) {
        if (!isFinishing && assetsFragment?.isAdded == true) {
            assetsFragment?.markResumeHandled(status)
        }
    }

    private fun setupScreen() {
        // Tablets are locked to portrait, while phones follow the user's orientation setting.
        requestedOrientation = if (UiHelper.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
        screenFlag = ConnectivityMonitor.getCurrentState() != ConnectivityMonitor.ConnectionState.Offline

        attachFragment()
        // The permission path runs unless locationCategory is null and the screen name matches,
        // ignoring case, the things-to-do or the event string. For example, an event screen with
        // no category just clears progress and asks for nothing.
        if (locationCategory != null || (!getString(R.string.things_to_do).equals(screenName, ignoreCase = true) && !getString(
                R.string.event
            ).equals(
                screenName, ignoreCase = true
            ))
        ) {
            checkPermissionThen(this)
        } else {
            setFragmentProgress(false)
        }
    }

    fun attachFragment() {
        // The fragment is built only when parkCode and screenName are non-empty and parkName is
        // non-empty, unless the hiking flag is set. Any failed check returns early and leaves
        // assetsFragment null, so every later forwarding call becomes a no-op.
        if (assetsFragment == null) {
            val code = parkCode ?: return
            if (code.isEmpty()) return
            val screen = screenName ?: return
            if (screen.isEmpty()) return
            if (parkName.isNullOrEmpty() && !isHikingThingsToDo) return

            assetsFragment = AssetsListingFragment.newInstance(
                parkCode = code,
                parkName = parkName,
                fromScreen = screen,
                activityName = activityName,
                isSwipeToRefresh = isSwipeToRefresh,
                isAPICalled = isAPICall,
                isProgressBarVisible = isProgressBarVisible,
                isDescReadMoreVisible = isDescReadMoreVisible,
                isHikingThingsToDo = isHikingThingsToDo,
                locationCategory = locationCategory
            )
        } else {
            // On later calls the existing fragment gets new arguments, built with the same keys
            // newInstance receives. Note that the API flag is stored under "isAPICalled" here.
            val data = Bundle().apply {
                putString("parkCode", parkCode)
                putString("parkName", parkName)
                putString("screenName", screenName)
                putString("activityName", activityName)
                putSerializable("locationCategory", locationCategory)
                putBoolean("isSwipeToRefresh", isSwipeToRefresh)
                putBoolean("isAPICalled", isAPICall)
                putBoolean("isProgressBarVisible", isProgressBarVisible)
                putBoolean("isDescReadMoreVisible", isDescReadMoreVisible)
                putBoolean("isHikingThingsToDo", isHikingThingsToDo)
            }
            assetsFragment?.arguments = data
        }
        // The transaction is skipped once state is saved, because commit() would throw after
        // onSaveInstanceState. It is also skipped when the fragment is already added, which avoids
        // a second replace.
        if (!supportFragmentManager.isStateSaved && assetsFragment?.isAdded != true) {
            assetsFragment?.let {
                supportFragmentManager.beginTransaction().replace(R.id.home_container, it).commit()
            }
        }
    }

    fun refreshFragment() {
        if (!isFinishing && assetsFragment?.isAdded == true) {
            assetsFragment?.refresh()
        }
    }

    fun resetFragment() {
        if (!isFinishing && assetsFragment?.isAdded == true) {
            assetsFragment?.showError()
        }
    }

    fun saveViewState(isDescReadMoreVisible: Boolean, isSwipeToRefresh: Boolean, isAPICall: Boolean) {
        this.isDescReadMoreVisible = isDescReadMoreVisible
        this.isSwipeToRefresh = isSwipeToRefresh
        this.isAPICall = isAPICall
        // Progress visibility is read from the activity's own binding, not passed in by the
        // caller.
        isProgressBarVisible = binding.progressBar.isVisible
    }

    fun updateFragmentData(response: Any) {
        if (!isFinishing && assetsFragment?.isAdded == true) {
            assetsFragment?.onDataLoaded(response);
        }
    }

    /**
     * The same visibility value goes to both the overlay content and the progress bar. Share is
     * offered only while the overlay is not VISIBLE.
     */
    fun setContentVisibility(visibility: Int) {
        if (!isFinishing && assetsFragment?.isAdded == true) {
            binding.contentLayout.visibility = visibility
            binding.progressBar.visibility = visibility
            assetsFragment?.setShareVisible(visibility != View.VISIBLE)
            if (visibility == View.VISIBLE) {
                // While the overlay is VISIBLE, taps on it are consumed here and never reach the
                // views beneath.
                binding.contentLayout.setOnClickListener {
                    onViewClicked(it)
                }
            }
        }
    }

    fun showFirstItems(items: List<*>) {
        if (assetsFragment != null && !isFinishing && assetsFragment?.isAdded == true) {
            // Because of erasure, the element type is not checked at this cast; a wrong element
            // type fails only when an item is read.
            assetsFragment?.showPlacesList(items as List<PlacesDataResponse>)
        }
    }

    fun showSecondItems(items: List<*>) {
        if (assetsFragment != null && !isFinishing && assetsFragment?.isAdded == true) {
            assetsFragment?.showToursList(items as List<ToursDataResponse>)
        }
    }


    fun showThirdItems(items: List<*>) {
        if (assetsFragment != null && !isFinishing && assetsFragment?.isAdded == true) {
            assetsFragment?.showVisitorCentersList(items as List<VisitorCenterDataResponse>)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar's up button through onBackPressed so that the list preferences are
        // cleared there too.
        onBackPressed()
        return true
    }

    // Swallows clicks on the overlay.
    private fun onViewClicked(view: View) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.handleResult(requestCode, permissions, grantResults)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Records on every visibility change whether fine location is currently granted, where 0
        // equals PackageManager.PERMISSION_GRANTED.
        permissionResultTracking.track(
            Permission.FINE_LOCATION,
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
        )
        // Runs the action stored by checkPermissionThen again; this does nothing if no action was
        // ever stored.
        if (visible) onBackPressed?.onMapBackPressed()
    }

    // No rationale is shown for denied permissions.
    override fun onItemsLoaded(permissionsToExplain: List<*>) {
    }

    /**
     * setupScreen passes this activity as the action, so a granted permission leads to the
     * fragment's child dialog being dismissed.
     */
    override fun onMapBackPressed() {
        if (!isFinishing && assetsFragment?.isAdded == true) assetsFragment?.dismissChildDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the four view flags survive into the recreated activity; restoreState reads back
        // the same keys.
        outState.clear()
        outState.putBoolean("isSwipeToRefresh", isSwipeToRefresh)
        outState.putBoolean("isAPICall", isAPICall)
        outState.putBoolean("isProgressBarVisible", isProgressBarVisible)
        outState.putBoolean("isDescReadMoreVisible", isDescReadMoreVisible)
    }

    override fun onPause() {
        screenFlag = ConnectivityMonitor.getCurrentState() != ConnectivityMonitor.ConnectionState.Offline
        super.onPause()
    }


    override fun onBackPressed() {
        // Clears the stored list preferences before the activity is closed.
        sharedPreferencesStorage.clearListPrefs()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        tracker?.endSession()
    }

    override fun onDestroy() {
        // presenter is lateinit, so it must be set before the activity is destroyed or this call
        // throws.
        presenter.onDestroy()
        super.onDestroy()
    }

}
