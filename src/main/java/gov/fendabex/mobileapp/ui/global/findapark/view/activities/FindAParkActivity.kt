/*
 * Runs a park-finding screen with a list tab, a map tab, a search field and a row of filter tags.
 * User actions go to FindAParkPresenter, and public methods such as showParks, onParksLoaded,
 * appendParks, resetSearch and showNoResultsAlert take loaded results back into the screen. State
 * lives in two ParksResponse objects, searchResults and parksList, and in the filter object
 * melreTro; updateFragments pushes whichever list is non-empty into both fragments. Those three
 * objects are written to prefs as Gson JSON in onPause and onSaveInstanceState and read back in
 * restoreState, while small flags travel in the Bundle. For the near-me filter, location comes
 * from the fused client's last known fix, or else from one fresh high-accuracy update.
 */
package gov.fendabex.mobileapp.ui.global.findapark.view.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.data.ParkSaveSingle
import gov.fendabex.mobileapp.data.entity.StatesData
import gov.fendabex.mobileapp.databinding.FindAParkBinding
import gov.fendabex.mobileapp.ui.global.filter.entity.FilterCategory
import gov.fendabex.mobileapp.ui.global.filter.entity.FilterData
import gov.fendabex.mobileapp.ui.global.filter.entity.MelreTro
import gov.fendabex.mobileapp.ui.global.findapark.presenter.FindAParkPresenter
import gov.fendabex.mobileapp.ui.global.findapark.view.adapters.FindAParkPagerAdapter
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.ParkListFragment
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.DalvoBexFragment
import gov.fendabex.mobileapp.ui.global.messageindicator.GlobalMessageIndicatorPresenter
import gov.fendabex.mobileapp.ui.global.messageindicator.GlobalMessageIndicatorView
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksResponse
import gov.fendabex.mobileapp.utils.ClickListener
import gov.fendabex.mobileapp.utils.LayoutUtils
import gov.fendabex.mobileapp.utils.LocationPermissionHelper
import gov.fendabex.mobileapp.utils.StringUtils

/**
 * Implements GlobalMessageIndicatorView by toggling the globalMessageIndicator view in
 * showGlobalMessageIndicator and hideGlobalMessageIndicator.
 */
class FindAParkActivity(): BaseActivity(), GlobalMessageIndicatorView {

    /**
     * Must hold a value by the time onCreate runs, because onCreate can reach it through
     * resetSearch when the device is offline.
     */
    lateinit var presenter: FindAParkPresenter
    /**
     * Must also be set before onCreate ends, which calls attachView on it; onResume calls resume
     * on it.
     */
    lateinit var globalMessageIndicatorPresenter: GlobalMessageIndicatorPresenter
    /**
     * Reused by every showNoResultsAlert call, which sets the message, icon and positive button
     * again each time before creating a dialog.
     */
    lateinit var builder: AlertDialog.Builder

    private lateinit var binding: FindAParkBinding
    private lateinit var adapter: FindAParkPagerAdapter
    private lateinit var newInstanceParkListFragment: ParkListFragment
    private lateinit var newInstanceDalvoBexFragment: DalvoBexFragment

    /**
     * Registered in onCreate, as registerForActivityResult requires before the activity starts,
     * and handed to the presenter by attachDownloadLauncher.
     */
    private lateinit var priroTixResultLauncher: ActivityResultLauncher<Intent>

    private val gson = Gson()
    /**
     * These TypeTokens give Gson the concrete types for every prefs round trip of parks and filter
     * state.
     */
    private val parksResponseType = object : TypeToken<ParksResponse>() {}.type
    private val melreTroType = object : TypeToken<MelreTro>() {}.type
    /**
     * Text-search results; appendParks grows its parks by pointing it at accumulatedParks.
     */
    private var searchResults = ParksResponse()
    /**
     * The list updateFragments shows first; it is filled by mergeParks or copied from
     * searchResults when no filters apply.
     */
    private var parksList = ParksResponse()

    /**
     * Starts as the value that reset() returns; it is replaced wholesale by restoreState,
     * onActivityResult, applyMelreTro and filter removal.
     */
    private var melreTro = MelreTro().reset()

    private var totalParks = 0
    /**
     * Tab index from the page listener: 0 is the list and 1 is the map, matching the addFragment
     * order in setupViewPager.
     */
    private var selectedTab = 0
    /**
     * mergeParks assigns this same list object to parksList.parks, so appending to it also changes
     * what parksList shows.
     */
    private var displayedParks = arrayListOf<ParksDataResponse>()
    /**
     * appendParks adds each page here and then points searchResults.parks at this list.
     */
    private var accumulatedParks = arrayListOf<ParksDataResponse>()
    private var searchPending = false
    /**
     * Chooses between addManagedPark and savePark in onParkSelected; onParksLoaded sets it true
     * when offline parks exist.
     */
    private var manageParksShown = false
    private var featuredParksShown = false
    private var offlineParksShown = false
    private var restoredFromState = false
    /**
     * Lets showNoResultsAlert show a single dialog; the dialog's OK handler sets it true again.
     */
    private var alertDialogNotShown = true
    /**
     * Read by onResume and carried through the saved Bundle.
     */
    private var firstOpen = true

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var lastLocation: Location? = null

    /**
     * Receives the single update requested by startLocationUpdates, keeps it as lastLocation and
     * forwards it to onLocationChanged.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            lastLocation = result.lastLocation
            onLocationChanged(result.lastLocation!!)
        }
    }

    /**
     * A fresh start builds the layout and clears results, while a restart rebuilds from prefs and
     * the Bundle. registerResultLauncher has to run here, before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FindAParkBinding.inflate(layoutInflater, null, false)
        setView(binding.root)
        registerResultLauncher()

        if (savedInstanceState == null) {
            restoredFromState = false
            // initFromIntent only touches prefs and the filter tags, so it can run before
            // setupLayout creates the fragments.
            initFromIntent()
            setupLayout()

            firstOpen = false
            // Must follow setupLayout, because resetSearch calls updateFragments, which reads the
            // lateinit fragment fields that setupViewPager assigns.
            resetSearch()

        } else {
            restoredFromState = true
            restoreState(savedInstanceState)
        }

        // When there are no extras, initFromIntent did nothing, so the filter is reset and the
        // unselected tags are drawn here.
        if (savedInstanceState == null && intent.extras == null) {
            melreTro = MelreTro().reset()
            showUnselectedFilterTags()
        }
        globalMessageIndicatorPresenter.attachView(this)
    }

    private fun initFromIntent() {
        if (intent.extras != null) {
            // melreTro still holds the field's reset default at this point, so this writes the
            // default filter to prefs.
            prefs.filterJson = gson.toJson(melreTro, melreTroType)
            // With no filters this draws the unselected tags; otherwise it loads parks for the
            // active filters.
            refreshFilterState()
        }
    }

    /**
     * Runs on both creation paths, so the fragments, the tab wiring and the location client exist
     * before any other method uses them.
     */
    private fun setupLayout() {
        // Tablets are locked to portrait, while phones follow the user's rotation setting.
        requestedOrientation = if (LayoutUtils.isTablet(this))
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            ActivityInfo.SCREEN_ORIENTATION_USER

        val params: ViewGroup.MarginLayoutParams

        if (LayoutUtils.isTablet(this)) {
            binding.searchContainer.orientation = LinearLayout.VERTICAL
            params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // setMargins takes pixels: 10 px above the title on tablets, where the container is
            // vertical, and 10 px to its left on phones.
            params.setMargins(0, 10, 0, 0)
        } else {
            binding.searchContainer.orientation = LinearLayout.HORIZONTAL
            params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            params.setMargins(10, 0, 0, 0)
        }

        binding.filterTitle.layoutParams = params

        setupToolbar()
        setupViewPager()
        // The adapter is already set on the pager by setupViewPager, so the tabs take their titles
        // from it.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        setupClickListeners()

        // Created here so onDestroy can always call removeLocationUpdates, whichever creation path
        // ran.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Precedence is parksList, then searchResults, then the empty state. manageParksShown is
     * cleared whenever filters are active or search results exist.
     */
    private fun updateFragments() {
        if (!melreTro.hasFilters()) {
            if (!searchResults.parks.isNullOrEmpty()) manageParksShown = false
        } else {
            manageParksShown = false
        }

        if (!parksList.parks.isNullOrEmpty()) {
            // The cast requires the runtime list to be an ArrayList; both fragments receive the
            // same list object.
            newInstanceParkListFragment.setData(parksList.parks as ArrayList<ParksDataResponse>, melreTro, manageParksShown)
            newInstanceDalvoBexFragment.setParks(parksList.parks as ArrayList<ParksDataResponse>)
            binding.emptyView.visibility = GONE
        } else if (parksList.parks.isNullOrEmpty() && !searchResults.parks.isNullOrEmpty()) {
            newInstanceParkListFragment.setData(searchResults.parks as ArrayList<ParksDataResponse>, melreTro, manageParksShown)
            newInstanceDalvoBexFragment.setParks(searchResults.parks as ArrayList<ParksDataResponse>)
            binding.emptyView.visibility = GONE
        } else {
            // Both lists being null or empty leads here, and the empty view is shown instead.
            newInstanceParkListFragment.setData(arrayListOf(), melreTro, manageParksShown)
            newInstanceDalvoBexFragment.setParks(arrayListOf())
            binding.emptyView.visibility = VISIBLE
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Hides the toolbar's search item on this screen.
        if (menu != null) menu.findItem(R.id.search).isVisible = false
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! cannot fail, because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.apply {
            title = getString(R.string.find_a_park_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setupClickListeners() {
        binding.searchContainer.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View) {
                // For whitespace-only text such as "  ", the trimmed text is empty but someSearch
                // is true, so the presenter still sees that something was typed.
                if (binding.searchEditText.text.trim().isEmpty()) {
                    val someSearch = binding.searchEditText.text.isNotEmpty()
                    presenter.searchByFilter(melreTro, someSearch)
                } else {
                    // With real search text but no results, filtering is refused and the alert
                    // explains why.
                    if (searchResults.parks.isNullOrEmpty()) {
                        showNoResultsAlert()
                    } else {
                        val someSearch = binding.searchEditText.text.isNotEmpty()
                        presenter.searchByFilter(melreTro, someSearch)
                    }
                }
            }
        })
        binding.searchEditText.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View) {
                // Passes the current text to the presenter; a search string coming back under
                // request code 5000 is handled in onActivityResult.
                presenter.openSearch(binding.searchEditText.text.toString())
            }
        })
        binding.clearButton.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View) {
                // Clear the search field and run an empty search
                binding.searchEditText.setText("")
                // An empty string makes searchParks either reapply the filters or reset to the
                // empty state, and when connected it also clears the lists.
                searchParks("")
                binding.clearButton.visibility = GONE
            }
        })
    }

    /**
     * Creates new fragment instances each time, so both setupLayout calls, on start and on
     * restore, rebind the pager to fresh fragments.
     */
    private fun setupViewPager() {
        adapter = FindAParkPagerAdapter(supportFragmentManager)

        newInstanceParkListFragment = ParkListFragment.newInstance()
        newInstanceDalvoBexFragment = DalvoBexFragment.newInstance()

        // Same precedence as updateFragments, parksList before searchResults, but the empty view
        // is left untouched.
        if (!parksList.parks.isNullOrEmpty())
        {
            newInstanceParkListFragment.setData(parksList.parks as ArrayList<ParksDataResponse>, melreTro, manageParksShown)
            newInstanceDalvoBexFragment.setParks(parksList.parks as ArrayList<ParksDataResponse>)
        }
        else if (!searchResults.parks.isNullOrEmpty())
        {
            newInstanceParkListFragment.setData(searchResults.parks as ArrayList<ParksDataResponse>, melreTro, manageParksShown)
            newInstanceDalvoBexFragment.setParks(searchResults.parks as ArrayList<ParksDataResponse>)
        }

        // The order of addFragment fixes the tab positions: list first, map second.
        adapter.addFragment(newInstanceParkListFragment, getString(R.string.find_a_park_tab_list))
        adapter.addFragment(newInstanceDalvoBexFragment, getString(R.string.find_a_park_tab_map))

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                selectedTab = position
            }
        })
        binding.viewPager.adapter = adapter

        binding.tabLayout.setTabTextColors(
            resources.getColor(R.color.findAParkTabTextUnSelectedColor, null),
            resources.getColor(R.color.findAParkTabTextSelectedColor, null)
        )
        binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.findAParkTabSelectorColor, null))
        // Returns the pager to the tab restored from the Bundle; it is 0 on a fresh start.
        binding.viewPager.setCurrentItem(selectedTab, true)
    }

    /**
     * In managed mode, which onParksLoaded sets when offline parks exist, a tap adds a managed
     * park; otherwise it saves the park.
     */
    fun onParkSelected(park: ParksDataResponse) {
        if (manageParksShown) {
            presenter.addManagedPark(park)
        } else {
            presenter.savePark(park)
        }
    }

    /**
     * Used as a click sink so touches on the overlay do not reach the views beneath it.
     */
    private fun doNothing(v: View?) {}

    fun setProgressVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
        binding.progressOverlay.visibility = visibility

        // The listener is left in place when hiding, but a GONE view receives no touches.
        if (visibility == View.VISIBLE) {
            // Swallow touches while the progress overlay is shown
            binding.progressOverlay.setOnClickListener(this::doNothing)
        }
    }

    /**
     * Redraws the tags first, then either requests filtered parks or shows the existing search
     * results with append set to false.
     */
    private fun loadParks() {
        updateFilterTags()

        if (melreTro.hasFilters()) {
            searchPending = true
            requestParks()
        } else {
            showParks(searchResults, false)
        }
    }

    /**
     * With filters, loaded parks always replace the shown list. Without filters they are appended
     * or replace it. Example: 20 shown plus 10 loaded with append gives 30, and parksList.parks
     * points at that same list. A null parks field leaves everything unchanged.
     */
    private fun mergeParks(loadedParks: ParksResponse, append: Boolean) {
        if (melreTro.hasFilters()) {
            loadedParks.parks?.let {
                displayedParks = it as ArrayList<ParksDataResponse>
                parksList.parks = displayedParks
            }
        }
        else {
            loadedParks.parks?.let {
                if (append) {
                    displayedParks.addAll(it)
                } else {
                    displayedParks = it as ArrayList<ParksDataResponse>
                }
                parksList.parks = displayedParks
            }
        }
    }

    /**
     * Merges the parks and copies the paging fields. A null total shows the "filter not applied"
     * message; an empty page with search text and filters raises the no-results alert. The
     * no-internet view and the progress overlay are hidden at the end in every case.
     */
    fun showParks(loadedParks: ParksResponse, append: Boolean) {
        mergeParks(loadedParks, append)

        parksList.total = loadedParks.total
        parksList.limit = loadedParks.limit
        parksList.start = loadedParks.start

        featuredParksShown = false
        offlineParksShown = false
        loadedParks.total?.let {
            totalParks = it

            // A non-null total with null parks falls through here with no view change beyond the
            // merge.
            loadedParks.parks?.let { parks ->
                if (parks.isEmpty()) {
                    if (binding.searchEditText.text.isNotEmpty()) {
                        if (melreTro.hasFilters()) {
                            showNoResultsAlert()
                            binding.emptyView.visibility = GONE
                            updateFragments()
                        } else {
                            binding.emptyView.visibility = VISIBLE
                            binding.emptyText.text = resources.getString(R.string.msg_search_empty)
                        }
                    } else {
                        binding.emptyView.visibility = VISIBLE
                        binding.emptyText.text = resources.getString(R.string.msg_search_empty)
                    }
                } else
                    updateFragments()

            }
            // let returns its last expression, and the inner parks?.let would yield null when
            // parks is null; Unit keeps the elvis branch limited to a null total.
            Unit
        } ?: run {
            updateFragments()
            offlineParksShown = false
            binding.emptyView.visibility = VISIBLE
            binding.emptyText.text = resources.getString(R.string.msg_search_filter_not_applied)
        }

        binding.noInternetView.visibility = GONE

        setProgressVisibility(View.GONE)
    }

    /**
     * Rebuilds the selected tags at the minimum section height. The near-me category gets one
     * synthetic tag labelled from the enum while near-me is on; every other category gets one tag
     * per filter.
     */
    private fun showFilterTags() {
        binding.filterTagContainer.removeAllViews()
        binding.filterSection.layoutParams.height = resources.getDimension(R.dimen.find_a_park_filter_section_min_height).toInt()

        melreTro.categories.forEach { category ->
            if (category.type == FilterCategory.Type.PARKS_NEAR_ME.ordinal && melreTro.isParksNearMe()) {
                FilterData().apply {
                    name = getString(FilterCategory.Type.PARKS_NEAR_ME.labelResId)
                    bindFilterTag(this, category, melreTro)
                }
            } else
                category.filters.forEach { filter ->
                    bindFilterTag(filter, category, melreTro)
                }
        }
    }

    /**
     * Removing the tag's filter either drops that entry from its category or clears near-me. The
     * code then falls back to the search results locally or requests parks again, and finally
     * moves accessibility focus to the filter section.
     */
    private fun bindFilterTag(filter: FilterData, category: FilterCategory, search: MelreTro) {
        val filterTag = createFilterTag(filter)

        val closeBtn = filterTag.findViewById<ImageView>(R.id.closeBtn)
        closeBtn.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View) {
                setProgressVisibility(View.VISIBLE)

                if (category.type != FilterCategory.Type.PARKS_NEAR_ME.ordinal) {
                    val list = category.filters.toMutableList()
                    // indexOf returns the first equal entry, so the filter must still be in the
                    // list when the close button is tapped.
                    val index = category.filters.indexOf(filter)
                    list.removeAt(index)
                    // Categories are indexed by category.type, so each category's position in the
                    // list must equal its type value.
                    search.categories[category.type].filters = list as ArrayList<FilterData>
                } else {
                    search.categories[category.type].filters.clear()
                    search.setParksNearMe(false)
                }

                binding.filterTagContainer.removeView(filterTag)
                // When the presenter reports no offline search for the remaining filters and
                // near-me is off, the screen drops back to the unfiltered search results without a
                // request.
                if (!presenter.isOfflineSearchAvailable(search) && !search.isParksNearMe()) {

                    search.setParksNearMe(false)
                    search.setSearchActive(false)
                    searchResults.parks?.let {
                        // Example: 12 search results set resultCount to 12, and an empty list sets
                        // 0; a null list leaves resultCount unchanged.
                        search.resultCount = if (it.isNotEmpty()) it.size else 0
                    }
                    showUnselectedFilterTags()
                    parksList.limit = searchResults.limit
                    parksList.start = searchResults.start
                    parksList.total = searchResults.total

                    if (!searchResults.parks.isNullOrEmpty()) {
                        // Adds the search results to the current parksList list object, which may
                        // be displayedParks itself.
                        searchResults.parks?.forEach {
                            (parksList.parks as ArrayList<ParksDataResponse>).add(it)
                        }
                    } else {
                        parksList.parks = arrayListOf()
                        resetSearch()
                    }
                    // The filter is reset before showParks so that mergeParks takes its no-filter
                    // branch and replaces the shown list with searchResults.
                    melreTro = MelreTro().reset()
                    showParks(searchResults, false)
                } else {
                    requestParks()
                }

                // Making the section focusable lets requestFocus and the accessibility event move
                // screen-reader focus off the tag that was just removed.
                binding.filterSection.isFocusable = true
                binding.filterSection.isFocusableInTouchMode = true
                binding.filterSection.requestFocus()
                binding.filterSection.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        })
    }

    /**
     * Hides the "filter" title, inflates one selected-style tag without attaching it, adds it to
     * the container and returns it for close-button wiring.
     */
    private fun createFilterTag(filter: FilterData): RelativeLayout {

        binding.filterTitle.text = ""
        binding.filterTitle.visibility = GONE

        val li = LayoutInflater.from(this)

        val filterTag = li.inflate(R.layout.filter_tag_item_selected_layout, binding.filterTagContainer, false) as RelativeLayout
        val filterTextView = filterTag.findViewById<TextView>(R.id.filterText)
        filterTextView.text = StringUtils.format(filter.name)
        binding.filterTagContainer.addView(filterTag)
        return filterTag
    }

    /**
     * If the overlay was showing when state was saved, a non-empty saved search is run again.
     */
    private fun restoreProgressBar(savedInstanceState: Bundle, searchString: String?) {
        if (savedInstanceState.getBoolean("isProgressBarVisible", false)) {
            setProgressVisibility(View.VISIBLE)
            if (!searchString.isNullOrEmpty()) {
                searchParks(searchString)
            }
        } else {
            setProgressVisibility(View.GONE)
        }
    }

    private fun refreshFilterState() {
        if (!melreTro.hasFilters()) {
            showUnselectedFilterTags()
        } else {
            loadParks()
        }
    }

    /**
     * loadParksFromPrefs runs before setupLayout so setupViewPager can seed the new fragments from
     * the restored lists. The text is set before restoreProgressBar, which reads it.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        lastLocation = savedInstanceState.getParcelable("location")
        selectedTab = savedInstanceState.getInt("selectedTab")

        loadParksFromPrefs()
        setupLayout()

        binding.searchEditText.setText(savedInstanceState.getString("searchString"))
        binding.clearButton.visibility = if (binding.searchEditText.text.trim().isNotEmpty()) VISIBLE else GONE

        restoreProgressBar(savedInstanceState, binding.searchEditText.text.toString())

        totalParks = savedInstanceState.getInt("totalParks")

        // prefs.filterJson is also written in onSaveInstanceState, so it normally holds the filter
        // current at the time of saving.
        prefs.filterJson?.let {
            melreTro = gson.fromJson(it, melreTroType)

            if (melreTro.hasFilters()) {
                setProgressVisibility(View.VISIBLE)

                refreshFilterState()
            } else {
                showUnselectedFilterTags()
            }
        } ?: run {
            melreTro = MelreTro().reset()
            showUnselectedFilterTags()
        }

        binding.emptyText.text = savedInstanceState.getString("emptyViewText")

        //Current State Data
        manageParksShown = savedInstanceState.getBoolean("isManageParksShown")
        featuredParksShown = savedInstanceState.getBoolean("isFeaturedParksShown")
        offlineParksShown = savedInstanceState.getBoolean("isOfflineParksShown")
        alertDialogNotShown = savedInstanceState.getBoolean("isAlertDialogNotShown")
        firstOpen = savedInstanceState.getBoolean("isFirstOpen")

        // With no filtered list, the code reloads offline parks if those were showing, keeps
        // existing search results, or falls back to the "filter not applied" empty state.
        if (parksList.parks.isNullOrEmpty()) {
            when {
                offlineParksShown -> presenter.loadOfflineParks()
                !searchResults.parks.isNullOrEmpty() -> {
                    // Existing search results are kept as they are
                }
                else -> {
                    if (!melreTro.hasFilters() && !melreTro.isParksNearMe()) {
                        clearParks()
                        updateFragments()
                        binding.emptyView.visibility = VISIBLE
                        binding.emptyText.text =
                            resources.getString(R.string.msg_search_filter_not_applied)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // All three objects go to prefs on every pause, so the JSON always reflects the last state
        // the user left.
        val searchResultJson = gson.toJson(searchResults, parksResponseType)
        prefs.searchResultsJson = searchResultJson

        val parksListJson = gson.toJson(parksList, parksResponseType)
        prefs.parksListJson = parksListJson

        val filterJson = gson.toJson(melreTro, melreTroType)
        prefs.filterJson = filterJson
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // clear() drops everything super just wrote, including view and fragment state, so only
        // the keys below reach restoreState.
        outState.clear()

        prefs.searchResultsJson = gson.toJson(searchResults, parksResponseType)

        prefs.parksListJson = gson.toJson(parksList, parksResponseType)

        // Each key string here must match the one read in restoreState or restoreProgressBar.
        outState.putBoolean("isProgressBarVisible", binding.progressBar.visibility == VISIBLE)
        outState.putString("searchString", binding.searchEditText.text.toString())
        outState.putInt("totalParks", totalParks)

        outState.putInt("selectedTab", selectedTab)

        prefs.filterJson = gson.toJson(melreTro, melreTroType)

        outState.putParcelable("location", lastLocation)

        outState.putString("emptyViewText", binding.emptyText.text.toString())

        //Current State Data
        outState.putBoolean("isManageParksShown", manageParksShown)
        outState.putBoolean("isFeaturedParksShown", featuredParksShown)
        outState.putBoolean("isOfflineParksShown", offlineParksShown)
        outState.putBoolean("isAlertDialogNotShown", alertDialogNotShown)
        outState.putBoolean("isFirstOpen", firstOpen)
    }

    private fun loadParksFromPrefs() {
        // Both lists are restored as object references, so later appends through mergeParks or
        // appendParks extend these same lists.
        prefs.parksListJson?.let {
            parksList = gson.fromJson(it, parksResponseType)
            if (!parksList.parks.isNullOrEmpty()) {
                displayedParks = parksList.parks as ArrayList<ParksDataResponse>
                if (displayedParks.isEmpty()) binding.emptyView.visibility = VISIBLE
            }
        }

        prefs.searchResultsJson?.let {
            searchResults = gson.fromJson(it, parksResponseType)
            if (!searchResults.parks.isNullOrEmpty()) {
                accumulatedParks = searchResults.parks as ArrayList<ParksDataResponse>
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // After the first open, with no near-me, no filters and blank text, returning to the
        // screen clears results online or loads offline parks.
        if (!firstOpen && !melreTro.isParksNearMe() && !melreTro.hasFilters()) {
            if (binding.searchEditText.text.trim().isEmpty()) {
                resetSearch()
            }
        }
        globalMessageIndicatorPresenter.resume()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        // Stops any pending one-shot update so the callback does not reach a destroyed activity.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == RESULT_OK) {
            // Codes 3000 and 4000 return filter changes; code 5000 returns a search string.
            if ((requestCode == 3000 || requestCode == 4000) && intent != null) {
                setProgressVisibility(View.VISIBLE)

                val useNewMelreTroData = intent.getBooleanExtra("useNewMelreTroData", false)
                // The current filter is kept unless the caller sets useNewMelreTroData.
                if (useNewMelreTroData) {
                    melreTro =
                        intent.getSerializableExtra("melreTro") as MelreTro
                }

                // The extra always overwrites lastLocation, so a result without it sets null, and
                // near-me then asks for a fresh fix.
                lastLocation = intent.getParcelableExtra("location")
                if (lastLocation == null && melreTro.isParksNearMe())
                    requestLocation()

                // Without filters, parksList takes the search results and their paging, sharing
                // the same parks list; with filters it starts empty for loadParks to fill.
                if (!melreTro.hasFilters() && !searchResults.parks.isNullOrEmpty()) {
                    parksList.parks = searchResults.parks
                    parksList.start = searchResults.start
                    parksList.limit = searchResults.limit
                    parksList.total = searchResults.total
                } else {
                    parksList = ParksResponse()
                }

                if (!melreTro.isParksNearMe() && !melreTro.hasFilters()) {
                    if (binding.searchEditText.text.trim().isEmpty()) {
                        resetSearch()
                    }
                }
                loadParks()
            } else if (requestCode == 5000 && intent != null) {
                // The formatted string is both shown and searched, so the field and the query
                // match.
                val searchString = intent.getStringExtra("searchString")
                searchString?.let {
                    binding.searchEditText.text = StringUtils.format(it)
                    searchParks(StringUtils.format(it))
                }
                if (binding.searchEditText.text.trim().isNotEmpty())
                    binding.clearButton.visibility = VISIBLE
                else
                    binding.clearButton.visibility = GONE
            }
        }
    }

    override fun showGlobalMessageIndicator() {
        binding.globalMessageIndicator.visibility = VISIBLE
    }

    override fun hideGlobalMessageIndicator() {
        binding.globalMessageIndicator.visibility = GONE
    }

    /**
     * Draws one unselected tag per label id from melreTro.getTagLabelIds(). The section height and
     * title are set inside the loop, so an empty list leaves them as they were.
     */
    private fun showUnselectedFilterTags() {

        binding.filterTagContainer.removeAllViews()

        melreTro.getTagLabelIds().forEach { labelId ->

            binding.filterSection.layoutParams.height = resources.getDimension(R.dimen.find_a_park_filter_section_full_height).toInt()
            binding.filterTitle.text = getString(R.string.filter_title)
            binding.filterTitle.visibility = VISIBLE

            val li = LayoutInflater.from(this)
            val tag = li.inflate(R.layout.filter_tag_item_unselected_layout, binding.filterTagContainer, false) as TextView
            tag.text = getString(labelId)
            tag.setOnClickListener(object : ClickListener() {
                override fun onClick(view: View) {
                    // Tags work when the text is blank or a search returned parks; otherwise the
                    // no-results alert is shown.
                    if (binding.searchEditText.text.trim().isEmpty() || !searchResults.parks.isNullOrEmpty()) {
                        if (labelId == R.string.find_a_park_parks_near_me) {
                            melreTro.setParksNearMe(true)
                            requestLocation()
                        } else {
                            val categoryIndex = melreTro.findCategoryIndex(labelId)
                            // The last argument is true even for whitespace-only text, because it
                            // tests the untrimmed text.
                            presenter.selectFilterTag(melreTro, categoryIndex, binding.searchEditText.text.isNotEmpty())
                        }
                    } else {
                        showNoResultsAlert()
                    }
                }
            })
            binding.filterTagContainer.addView(tag)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Code 10 is handled as the location permission result for near-me. A denial turns near-me off
     * and shows the settings snackbar only when no rationale should be shown. Code 0 is forwarded
     * to the map fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (grantResults.isNotEmpty()) {
                // grantResults can be empty when the request was interrupted, which is why its
                // size is checked before reading index 0.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation()
                } else {
                    melreTro.setParksNearMe(false)
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        val message = getString(R.string.snackbar_turn_on_location)
                        LayoutUtils.showSnackbar(
                            this,
                            message,
                            binding.fapRoot)
                    }
                }
            }
        }
        if (requestCode == 0) newInstanceDalvoBexFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Checks permission, then whether location is enabled, then takes the last known fix; a null
     * fix falls back to one fresh update.
     */
    private fun requestLocation() {
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                fusedLocationClient.lastLocation.addOnCompleteListener(this) { task ->
                    lastLocation = task.result
                    if (lastLocation == null) {
                        startLocationUpdates()
                    } else {
                        onLocationChanged(lastLocation!!)
                    }
                }
            }
            else LayoutUtils.showLocationSettingsPrompt(this, binding.fapRoot)
        }
        else requestLocationPermission()
    }

    /**
     * The permission lint is suppressed because the only caller, requestLocation, checks
     * hasLocationPermission first.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.maxWaitTime = 0
        mLocationRequest.interval = 0
        // numUpdates of 1 means the callback fires once, and interval 0 asks for that fix as soon
        // as possible.
        mLocationRequest.numUpdates = 1

        fusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Does nothing unless near-me is on. With search results, those parks and the trimmed text go
     * to findNearbyParks; otherwise findParksNearMe searches by the filter and location alone.
     */
    fun onLocationChanged(myLocation: Location) {
        if (melreTro.isParksNearMe()) {
            setProgressVisibility(View.VISIBLE)
            val parks = searchResults.parks
            melreTro.setSearchActive(true)
            if (!parks.isNullOrEmpty()) {
                val searchText = binding.searchEditText.text.toString().trim()
                presenter.findNearbyParks(searchText, parks, melreTro, myLocation)
            } else
                presenter.findParksNearMe(melreTro, myLocation)
        }
    }

    fun loadStateData(stateCode: String) : ParkSaveSingle<StatesData> {
        return presenter.getStateData(stateCode)
    }

    /**
     * Online, a non-blank string starts a fresh online search and a blank one reapplies filters or
     * resets. Offline, results are cleared only when no offline search is available, and a blank
     * string with offline search available requests parks.
     */
    private fun searchParks(searchString: String) {
        binding.noInternetView.visibility = GONE
        binding.emptyView.visibility = GONE

        if (LocationPermissionHelper.isConnected(this)) {
            clearParks()

            if (searchString.trim().isNotEmpty()) {
                // clearParks replaces the response objects but not the two accumulator lists,
                // which are emptied here before the new search appends to them.
                displayedParks.clear()
                accumulatedParks.clear()

                setProgressVisibility(View.VISIBLE)
                presenter.searchParksOnline(searchString, melreTro, lastLocation)
            } else {
                binding.searchEditText.setText("")
                if (melreTro.hasFilters()) {
                    refreshFilterState()
                } else {
                    resetSearch()
                }
            }
        } else {
            if (searchString.trim().isNotEmpty()) {
                val offline = presenter.isOfflineSearchAvailable(melreTro)
                if (!offline) {
                    clearParks()
                }
                resetSearch()
            } else {
                clearParks()
                val offline = presenter.isOfflineSearchAvailable(melreTro)
                if (offline) {
                    requestParks()
                } else {
                    resetSearch()
                }
            }
        }
    }

    private fun clearParks() {
        searchResults = ParksResponse()
        parksList = ParksResponse()
    }

    /**
     * Online, this empties both lists and shows the "filter not applied" state; offline, it asks
     * the presenter for offline parks.
     */
    fun resetSearch() {
        if (LocationPermissionHelper.isConnected(this)) {
            clearParks()
            searchResults.parks = arrayListOf()
            parksList.parks = arrayListOf()
            updateFragments()
            offlineParksShown = false
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyText.text =
                resources.getString(R.string.msg_search_filter_not_applied)
            binding.noInternetView.visibility = View.GONE
        } else {
            presenter.loadOfflineParks()
        }
    }

    /**
     * Non-blank text fetches against searchResults with the flag true; blank text fetches against
     * parksList with false. The text is trimmed in both cases.
     */
    fun requestParks() {
        if (binding.searchEditText.text.trim().isNotEmpty())
            presenter.fetchParks(
                (binding.searchEditText.text.toString()).trim(),
                searchResults,
                melreTro,
                true,
                lastLocation
            )
        else
            presenter.fetchParks(
                (binding.searchEditText.text.toString()).trim(),
                parksList,
                melreTro,
                false,
                lastLocation
            )
    }

    /**
     * Message choice: blank text or near-me gives the near-me alert, filters with text give
     * no-results, and text without filters gives the no-filters message. Example: "lake", no
     * filters, near-me off gives the no-filters message.
     */
    fun showNoResultsAlert() {
        if (!isFinishing) {

            var message = R.string.find_a_park_search_no_results_alert
            val filterText = binding.searchEditText.text.trim()
            if (filterText.isEmpty() || melreTro.isParksNearMe()) {
                message = R.string.find_a_park_parks_near_me_alert
                builder.setMessage(getString(message))
            } else {
                if (melreTro.hasFilters()) {
                    message = R.string.find_a_park_search_no_results_alert
                    builder.setMessage(getString(message))
                } else {
                    message = R.string.find_a_park_search_no_results_no_filters_allowed_alert
                    builder.setMessage(getString(message))
                }
            }

            builder.setIcon(android.R.drawable.ic_dialog_alert)

            // OK clears near-me. With blank text the search-active flag follows offline
            // availability; otherwise five categories are cleared. The tags are then refreshed and
            // the code either resets, requeries, or shows the empty message.
            builder.setPositiveButton("OK") { _, _ ->
                melreTro.setParksNearMe(false)
                melreTro.categories[FilterCategory.Type.PARKS_NEAR_ME.ordinal].filters.clear()
                if (binding.searchEditText.text.trim().isEmpty()) {
                    melreTro.setSearchActive(presenter.isOfflineSearchAvailable(melreTro))
                } else {
                    melreTro.categories[FilterCategory.Type.PARK_NAME.ordinal].filters.clear()
                    melreTro.categories[FilterCategory.Type.STATE.ordinal].filters.clear()
                    melreTro.categories[FilterCategory.Type.ACTIVITY.ordinal].filters.clear()
                    melreTro.categories[FilterCategory.Type.TOPIC.ordinal].filters.clear()
                    melreTro.categories[FilterCategory.Type.TYPE.ordinal].filters.clear()
                    melreTro.setSearchActive(false)
                }
                refreshFilterState()

                if (binding.searchEditText.text.trim().isEmpty()) {
                    resetSearch()
                } else {
                    if (searchResults.parks != null && searchResults.parks!!.isNotEmpty()) {
                        manageParksShown = false
                        requestParks()
                    } else {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.emptyText.text =
                            resources.getString(R.string.msg_search_empty)
                        updateFragments()
                    }
                }
                alertDialogNotShown = true
            }

            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            // restoredFromState stays true for the whole life of a restored instance, so there the
            // gate lets every call show a dialog.
            if (alertDialogNotShown || restoredFromState) {
                alertDialogNotShown = false

                if (!melreTro.isParksNearMe() && !melreTro.hasFilters()) {
                    if (binding.searchEditText.text.trim().isEmpty()) {
                        resetSearch()
                    }
                }
                alertDialog.show()
            }
        }
    }

    private fun registerResultLauncher() {
        // A returning screen that reports downloadedParkDeleted triggers resetSearch so the lists
        // no longer show the removed park.
        priroTixResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.getBooleanExtra("downloadedParkDeleted", false)) {
                    resetSearch()
                }
            }
        }
    }

    fun attachDownloadLauncher() {
        presenter.setDownloadLauncher(priroTixResultLauncher)
    }

    /**
     * Replaces the list with offline parks. A total of 0 shows the no-internet view; a positive
     * total enables managed mode. A null total only merges the parks and copies the paging fields,
     * and leaves the progress overlay as it was.
     */
    fun onParksLoaded(loadedParks: ParksResponse) {
        mergeParks(loadedParks, false)
        parksList.total = loadedParks.total
        parksList.limit = loadedParks.limit
        parksList.start = loadedParks.start

        loadedParks.total?.let {
            totalParks = it
            featuredParksShown = false
            offlineParksShown = true
            if (totalParks == 0) {
                manageParksShown = false
                binding.noInternetView.visibility = VISIBLE

                val spannable = SpannableString(resources.getString(R.string.msg_no_internet_detail))
                // Bolds characters 7 through 12 at fixed positions; the string must have at least
                // 13 characters or setSpan throws IndexOutOfBoundsException.
                val startIndex = 7
                val length = 6
                val endIndex = startIndex + length
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.noInternetText.text = spannable
            } else {
                manageParksShown = true
                binding.noInternetView.visibility = GONE
            }

            binding.emptyView.visibility = GONE
            setProgressVisibility(View.GONE)

            updateFragments()
        }
    }

    /**
     * Chooses selected or unselected tags from hasFilters, and both paths first clear the
     * container.
     */
    fun updateFilterTags() {
        if (melreTro.hasFilters()) {
            showFilterTags()
        } else {
            showUnselectedFilterTags()
        }
    }

    /**
     * Only swaps the reference; tags and lists are not redrawn until another method runs.
     */
    fun applyMelreTro(filter: MelreTro) {
        melreTro = filter
    }

    /**
     * The paging fields are overwritten from loadedParks even when its parks list is null.
     */
    fun appendParks(loadedParks: ParksResponse) {
        loadedParks.parks?.let {
            accumulatedParks.addAll(it)
            searchResults.parks = accumulatedParks
        }
        searchResults.total = loadedParks.total
        searchResults.limit = loadedParks.limit
        searchResults.start = loadedParks.start
    }

    companion object
}
