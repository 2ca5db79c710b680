/*
 * Hosts the categories listing fragment for one park and category, using the park code, park name,
 * category title and location category from the launching intent. onCreate inflates the container
 * layout, reads the extras, tracks the collection view, sets the orientation and adds the
 * fragment. Presenter results reach showCategories or showError, which pass them to the
 * CategoriesListener set through setListener. Saved instance state is cleared, so a recreated
 * activity gets none of what the superclass wrote.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import contract.CategoriesListingView
import app.ui.binding.ContainerBinding
import app.lannerex.CategoriesListingFragment
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import javax.inject.Inject
import app.network2.ConnectivityMonitor
import listing.CategoriesListingPresenter
import app.park.analytics.LanneRexTracker
import app.ui2.setStatusBarColor
import app.ui2.UiHelper

/**
 * Activity to group the {@link ActivitiesDataResponse}.
 */

class CategoriesListingActivity : BaseActivity(), CategoriesListingView {

    /**
     * providing the presenter instance.
     */
    @Inject
    lateinit var presenter: CategoriesListingPresenter

    @Inject
    lateinit var lanneRexTracking: LanneRexTracker

    /**
     * Stays null when the extra is missing; a null code skips tracking and fragment creation.
     */
    private var parkCode: String? = null
    private var parkName: String? = null
    /**
     * Set in readIntentExtras to the extra or an empty string, so it must run before onCreate
     * reads the title for tracking.
     */
    private lateinit var categoryTitle: String
    private var locationCategory: LocationCategoryDataResponse? = null

    /**
     * Assigned only when a new fragment is built in showCategoriesFragment; otherwise it stays
     * null and no transaction is made.
     */
    private var categoriesFragment: CategoriesListingFragment? = null
    private var listener: CategoriesListener? = null
    private lateinit var binding: ContainerBinding
    /**
     * Holds the latest ConnectivityMonitor isReduced() result, taken when the screen is configured
     * and on every pause.
     */
    private var enabledFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerBinding.inflate(layoutInflater, null, false)
        setView(binding.root)

        // Must come first because tracking and configureScreen both read the fields it fills.
        readIntentExtras()
        setStatusBarColor(window, android.graphics.Color.TRANSPARENT)
        // An empty code is still tracked; only a null code is skipped.
        parkCode?.let {
            lanneRexTracking.trackCollection(it, categoryTitle)
        }
        configureScreen()
    }

    override fun onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        enabledFlag = ConnectivityMonitor.getInstance().isReduced()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lanneRexTracking.flush()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clearing after super removes everything the superclass just stored, fragment state
        // included.
        super.onSaveInstanceState(outState)
        // discard the saved state
        outState.clear()
    }

    override fun showError() {
        // notify categories hosting fragment of the failure
        listener?.onLoadError()
    }

    /**
     * Results are dropped when no listener is registered.
     */
    override fun showCategories(categories: List<AssetsResponse>) {
        // notify categories hosting fragment of success with the results

        if (listener != null) {
            listener?.onCategoriesLoaded(categories as ArrayList<AssetsResponse>)
        }
    }

    /**
     * Passing null detaches the current listener, so later results and errors go nowhere.
     */
    fun setListener(listener: CategoriesListener?) {
        this.listener = listener
    }

    /**
     * Up navigation behaves like back; returning true marks it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    interface CategoriesListener {

        fun onCategoriesLoaded(categories: ArrayList<AssetsResponse>)

        fun onLoadError()
    }

    /**
     * Missing string extras stay null, except the title, which falls back to an empty string.
     */
    private fun readIntentExtras() {
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")
        categoryTitle =
            intent.getStringExtra("categoryTitle") ?: ""
        // The cast is to a nullable type, so a missing extra yields null instead of throwing.
        locationCategory =
            intent.getSerializableExtra("locationCategory") as LocationCategoryDataResponse?
    }

    private fun configureScreen() {
        // fix orientation.
        requestedOrientation =
            if (UiHelper.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER
        enabledFlag = ConnectivityMonitor.getInstance().isReduced()
        // show the browser fragment
        showCategoriesFragment()
    }

    private fun showCategoriesFragment() {
        // A new fragment is built only on a first start, when none is held and the manager has
        // none; otherwise the current values are set as arguments on the fragment tagged
        // "CATEGORIES FRAGMENT", if one exists.
        if (categoriesFragment == null && supportFragmentManager.fragments.isEmpty()) {

            // Both values must be non-null and non-empty; for example code "abc" with name ""
            // builds nothing and adds no fragment.
            if (parkCode?.isEmpty() == false && parkName?.isEmpty() == false) {
                categoriesFragment = CategoriesListingFragment.newInstance(
                    parkCode!!,
                    parkName!!,
                    categoryTitle,
                    locationCategory
                )
            }
        } else {
            val args = Bundle()
            args.putString("parkCode", parkCode)
            args.putString("parkName", parkName)
            args.putString("categoryTitle", categoryTitle)
            args.putSerializable("locationCategory", locationCategory)
            supportFragmentManager.findFragmentByTag("CATEGORIES FRAGMENT")?.arguments =
                args
        }

        // show the fragment if one was not already shown
        if (categoriesFragment != null && !supportFragmentManager.isStateSaved && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // The add happens only when a fragment was built, state isn't saved yet (committing
            // after that throws) and the container is still empty.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    categoriesFragment!!,
                    "CATEGORIES FRAGMENT"
                )
                .commit()
        }
    }

}
