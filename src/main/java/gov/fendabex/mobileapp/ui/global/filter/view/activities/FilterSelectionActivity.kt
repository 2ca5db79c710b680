/*
 * Lets the user pick filters for one category (state, park name, activity, topic or type) of the
 * melreTro ParkFilter and hands the edited filter back to the caller. onCreate reads the intent
 * and saved state, then asks the presenter to load the category; the on...Loaded methods build
 * FilterData items into allFilters, visibleFilters and selectedFilters. Each change in selection
 * copies selectedFilters into the category and reruns presenter.updateSearch, and the observed
 * result count ends the loading state and relabels the apply button. Lists longer than PAGE_SIZE
 * are shown page by page as the scroll view moves, and finishWithResult packs melreTro and
 * location into the result intent.
 */
package gov.fendabex.mobileapp.ui.global.filter.view.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import util.AccessibleRecyclerDelegate
import util.ClickListener
import util.OrientationUtils
import util.PaginationScrollListener
import analytics.AnalyticsLogger
import presenters.FilterPresenter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.data.entity.StatesData
import gov.fendabex.mobileapp.ui.activities.entity.ActivitiesDataResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksResponse
import gov.fendabex.mobileapp.ui.topics.entity.TopicsDataResponse
import hu.l_2
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import javax.inject.Inject
import databinding.ActivityFilterSelectionBinding
import filters.FilterCategory.CategoryType
import filters.FilterData
import filters.ParkDataItem
import filters.ParkFilter
import adapters.AllFiltersAdapter
import adapters.SelectedFiltersAdapter

/**
 * selectFilter, deselectFilter, removeMatchingFilter, setLoadingVisibility and the on...Loaded
 * methods are public and are not called from inside this class, so outside callers use them, such
 * as the adapters that are given this activity. The four FilterData lists below are shared by
 * those callers, the loaders and the two task classes.
 */
class FilterSelectionActivity : BaseActivity() {

    /**
     * applyFilters refills this from selectedFilters and gives it to the current category, so the
     * category is handed a list separate from the one the selected adapter shows.
     */
    private val selectedSnapshot = ArrayList<FilterData>()
    /**
     * Filled only through addFilterToAll (parks and types) or from the preference store on
     * restore. The activity, topic and state loaders add straight to visibleFilters and leave this
     * list empty, so paging never applies to them.
     */
    private val allFilters = ArrayList<FilterData>()
    /**
     * The list AllFiltersAdapter is built over; when allFilters is longer than PAGE_SIZE it holds
     * only the pages loaded so far. Each change to it is followed by a notify call on the adapter.
     */
    private val visibleFilters = ArrayList<FilterData>()
    /**
     * The list SelectedFiltersAdapter is built over; applyFilters and saveCategory copy it into
     * melreTro's category at index filterType.
     */
    private val selectedFilters = ArrayList<FilterData>()
    /**
     * The filter being edited. It comes from the intent extra "melreTro", is replaced from the
     * saved bundle on restore, and its categories are indexed by CategoryType ordinal.
     */
    private var melreTro = ParkFilter()
    /**
     * A CategoryType ordinal from the intent, or -1 when the extra is absent; with -1 no title,
     * label or load branch matches.
     */
    private var filterType = -1

    private val gson = Gson()

    private final val parksResponseType: Type = object : TypeToken<ParksResponse>() {}.type

    /**
     * Parsed from the preference store's parks JSON in readIntentExtras; it is passed to every
     * updateSearch call, and updateResultsText uses its park count when nothing is selected.
     */
    private var parksResponse = ParksResponse()
    /**
     * Filled from the saved bundle, from getLastLocation, or by locationCallback; it is passed to
     * updateSearch and returned in the result intent, and it may still be null at either point.
     */
    private var location: Location? = null

    /**
     * The TypeToken keeps the element type of ArrayList<FilterData> that erasure would drop, so
     * Gson builds FilterData objects rather than generic maps when it reads the stored lists.
     */
    private final val filterListType: Type = object : TypeToken<ArrayList<FilterData>>() {}.type

    private lateinit var binding: ActivityFilterSelectionBinding

    @Inject
    lateinit var presenter: FilterPresenter

    /**
     * The count shown in the plural apply label; it is saved in the bundle so the label's number
     * survives a restart.
     */
    private var searchResultsCount = 0

    // Created on first use, after the toolbar title has been set
    private val analyticsScreen: AnalyticsLogger.AnalyticsScreen by lazy {
        // setupRecyclerViews is the first to read this value, and initScreen runs it after
        // setupToolbar has called setTitle, so the screen name becomes, for example, "Filters/"
        // followed by the state title. Reading it any earlier would use the default activity
        // title.
        analyticsLogger.screen("Filters/" + title)
    }

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    private lateinit var allAdapter: AllFiltersAdapter
    private lateinit var selectedAdapter: SelectedFiltersAdapter

    /**
     * Scroll positions read from the saved bundle in restoreState, which runs before the layout
     * managers are created; the isInitialized checks in setupRecyclerViews apply them once the
     * managers exist.
     */
    private lateinit var allFiltersListState: Parcelable
    private lateinit var selectedFiltersListState: Parcelable

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Holds the displayed sort string itself; refreshPresenterSelection and toggleSortOrder decide
     * the direction by comparing it with the filter_selection_a_z string.
     */
    private lateinit var sortOrderText: String

    /**
     * Built in setupLocationCallback before initScreen runs, because requestLocationUpdates and
     * onDestroy both pass it and would throw on an uninitialised lateinit.
     */
    private lateinit var locationCallback: LocationCallback

    // Paging state for long filter lists
    private var loadedCount = 0
    /**
     * With 450 filters, addFilterToAll shows items 0 to 199 and the scroll listener then appends
     * 200 to 399, then 400 to 449, after which allLoaded is set.
     */
    private val PAGE_SIZE = 200
    /**
     * Read by PaginationScrollListener through isLastPage and isLoading; loadingMore is set before
     * each page load and cleared once the page is appended.
     */
    private var allLoaded = false
    private var loadingMore = false

    /**
     * Set when the caller opens this screen directly. It changes the navigation icon to a close
     * button and changes what a cancel returns in finishWithResult.
     */
    private var straightToSecondLevel = false

    /**
     * When true, the apply button always shows the result count instead of the plain "apply" text.
     */
    private var isSearchTextPresent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setView and before any step below, since every helper
        // reads views through it.
        binding = ActivityFilterSelectionBinding.inflate(layoutInflater, null, false)
        setView(binding.root)

        // filterType, melreTro and parksResponse come from the intent and the preference store.
        // Every later step reads them, so this must run first.
        readIntentExtras()
        // Must run before initScreen: when near me is on, checkLocationPermission can reach
        // requestLocationUpdates, which needs locationCallback to be set.
        setupLocationCallback()
        // Runs before initScreen so the saved list states are set before setupRecyclerViews checks
        // for them.
        restoreState(savedInstanceState)
        initScreen()
        setupClickListeners()
        updateSelectedVisibility()
        // The observer is registered last, once the views it updates and melreTro are ready.
        observeSearchResults()
    }

    /**
     * Takes one of two paths. With a bundle, it rebuilds the three lists from the preference store
     * and melreTro from the bundle, and shows the category's empty message when nothing is
     * visible. With no bundle, it starts a presenter load.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        // The layout's initial sort text is the default, so a first start sorts in whatever
        // direction sortTV shows.
        sortOrderText = binding.sortTV.text.toString()

        if (savedInstanceState != null) {
            location = savedInstanceState.getParcelable("location")
            searchResultsCount = savedInstanceState.getInt("searchResultsCount")
            sortOrderText = savedInstanceState.getString("sortOrderText").toString()
            binding.sortTV.text = sortOrderText

            // onSaveInstanceState always writes both list states, so these keys are present in any
            // bundle it produced; the non-null assertions depend on that.
            allFiltersListState = savedInstanceState.getParcelable<Parcelable>("allFiltersListState")!!
            binding.allFiltersRV.removeAllViews()
            binding.allFiltersRV.layoutManager?.onRestoreInstanceState(allFiltersListState)

            selectedFiltersListState =
                savedInstanceState.getParcelable<Parcelable>("selectedFiltersListState")!!
            binding.selectedRV.removeAllViews()
            binding.selectedRV.layoutManager?.onRestoreInstanceState(selectedFiltersListState)

            // The lists themselves are kept as JSON in the preference store rather than in the
            // bundle; onSaveInstanceState writes all three keys read here.
            if (getPreferenceStore().getAllFiltersJson() != null) {
                allFilters.clear()
                allFilters.addAll(gson.fromJson<java.util.ArrayList<FilterData>>(getPreferenceStore().getAllFiltersJson(), filterListType))
            }
            // Short lists get back the exact saved visible list. Longer ones rebuild from the
            // first page: loadedCount is still 0 in a new instance, so with 450 filters
            // loadNextPage appends items 0 to 199.
            if (allFilters.size <= PAGE_SIZE) {
                if (getPreferenceStore().getVisibleFiltersJson() != null) {
                    visibleFilters.clear()
                    visibleFilters.addAll(gson.fromJson<java.util.ArrayList<FilterData>>(getPreferenceStore().getVisibleFiltersJson(), filterListType))
                }
            } else {
                visibleFilters.clear()
                loadNextPage()
            }
            if (getPreferenceStore().getSelectedFiltersJson() != null) {
                selectedFilters.clear()
                selectedFilters.addAll(gson.fromJson<java.util.ArrayList<FilterData>>(getPreferenceStore().getSelectedFiltersJson(), filterListType))
            }
            // The saved melreTro replaces the one read from the intent, so selections made before
            // the restart are kept.
            melreTro = savedInstanceState.getSerializable("newMelreTroData") as ParkFilter

            // An empty visible list after restore shows the category's "no results" text and hides
            // both lists and the loader.
            if (visibleFilters.isEmpty()) {
                if (filterType == CategoryType.PARK_NAME.ordinal) {
                    binding.noResultsTV.text = getString(R.string.no_park_name)
                } else if (filterType == CategoryType.STATE.ordinal) {
                    binding.noResultsTV.text = getString(R.string.no_state)
                } else if (filterType == CategoryType.ACTIVITY.ordinal) {
                    binding.noResultsTV.text = getString(R.string.no_activities)
                } else if (filterType == CategoryType.TOPIC.ordinal) {
                    binding.noResultsTV.text = getString(R.string.no_topics)
                } else if (filterType == CategoryType.TYPE.ordinal) {
                    binding.noResultsTV.text = getString(R.string.no_types)
                }
                binding.noResultsTV.visibility = View.VISIBLE
                binding.allFiltersRV.visibility = View.GONE
                binding.selectedRV.visibility = View.GONE
                setLoadingVisibility(View.GONE)
            }
        } else if (visibleFilters.isEmpty()) {
            setLoadingVisibility(View.VISIBLE)
            refreshPresenterSelection()
        }
    }

    /**
     * The caller must put a ParkFilter under "melreTro"; a missing extra makes the cast throw.
     */
    private fun readIntentExtras() {
        isSearchTextPresent = intent.getBooleanExtra("isSearchTextPresent", false)
        melreTro = intent.getSerializableExtra("melreTro") as ParkFilter
        filterType = intent.getIntExtra("filterType", -1)
        straightToSecondLevel = intent.getBooleanExtra("straightToSecondLevel", false)
        parksResponse = gson.fromJson(getPreferenceStore().getParksJson(), parksResponseType)
    }

    private fun refreshPresenterSelection() {
        // Ascending only when the current text equals the A to Z string; any other text loads in
        // descending order.
        val isAscending = sortOrderText == resources.getString(R.string.filter_selection_a_z)
        // Only the five list categories load anything; filterType -1 or any other ordinal leaves
        // the lists as they are.
        if (filterType in listOf(
                CategoryType.STATE.ordinal,
                CategoryType.PARK_NAME.ordinal,
                CategoryType.ACTIVITY.ordinal,
                CategoryType.TOPIC.ordinal,
                CategoryType.TYPE.ordinal
            )
        ) {
            presenter.loadFilters(filterType, isAscending, melreTro, parksResponse)
        }
    }

    private fun setupLocationCallback() {
        locationCallback = object : LocationCallback() {
            // Only stores the newest fix; nothing reruns the search when it arrives.
            override fun onLocationResult(locationResult: LocationResult) {
                location = locationResult.getLastLocation()
            }
        }
    }

    /**
     * Always sets RESULT_OK; the caller tells cancel from apply through the "useNewMelreTroData"
     * and "okButtonPressed" extras.
     */
    private fun finishWithResult(apply: Boolean) {
        val returnIntent = Intent()
        returnIntent.putExtra("location", location)

        // When the screen was opened directly, cancelling returns useNewMelreTroData false so
        // the caller keeps its own filter. Applying saves this category and returns the edited
        // filter.
        if (straightToSecondLevel) {
            if (!apply) {
                returnIntent.putExtra("useNewMelreTroData", false)
                returnIntent.putExtra("okButtonPressed", false)
            } else {
                saveCategory()
                // The filtered flag is recomputed after the category holds selectedFilters, so
                // removing every selection and applying returns a melreTro that is not filtered.
                melreTro.setFiltered(presenter.hasSelectedFilters(melreTro))
                returnIntent.putExtra("melreTro", melreTro)
                returnIntent.putExtra("useNewMelreTroData", true)
                returnIntent.putExtra("okButtonPressed", true)
            }
        } else {
            // The apply button is disabled while loading (see setLoadingVisibility), so leaving
            // during a load returns melreTro without first saving this category's selections.
            if (binding.applyButton.isEnabled) {
                saveCategory()
                melreTro.setFiltered(presenter.hasSelectedFilters(melreTro))
            }
            returnIntent.putExtra("melreTro", melreTro)
            returnIntent.putExtra("useNewMelreTroData", true)
            if (!apply) {
                returnIntent.putExtra("okButtonPressed", false)
            } else {
                returnIntent.putExtra("okButtonPressed", true)
            }
        }

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * filterType must be a valid index into melreTro's categories; unlike applyFilters, this
     * stores selectedFilters itself rather than the snapshot.
     */
    private fun saveCategory() {
        val categories = melreTro.getCategories()
        val categoryData = categories[filterType]
        categoryData.setFilters(selectedFilters)
        categoryData.setType(filterType)
        melreTro.setCategories(categories)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed, so it produces the same cancel result as the
        // back key.
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu items are inflated; returning true still lets the menu be shown.
        return true
    }

    private fun initScreen() {
        // Phones are locked to portrait, while other devices follow the user's rotation setting.
        setRequestedOrientation(
            if (OrientationUtils.isPhone(this)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER
            }
        )

        // Created before checkLocationPermission and onDestroy use it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        setupToolbar()
        setAllLabel()
        setupRecyclerViews()

        // Location is only needed when the near me filter is on; it is then fetched for
        // updateSearch and for the result.
        if (melreTro.isNearMeEnabled()) {
            checkLocationPermission()
        }
        // A direct open shows a close icon, because cancelling there discards the edit; otherwise
        // a back arrow is shown.
        if (straightToSecondLevel) {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
            binding.toolbar.setNavigationContentDescription(resources.getString(R.string.close_button))
        } else {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_arrow)
            binding.toolbar.setNavigationContentDescription(resources.getString(R.string.filter_back_button))
        }
        // Sets the apply label from the data already at hand; the observer replaces it when the
        // presenter reports a count.
        updateResultsText()
    }

    /**
     * For any filterType outside the five categories the label keeps its layout text.
     */
    private fun setAllLabel() {
        if (filterType == CategoryType.STATE.ordinal) {
            binding.allFiltersLabel.text = getString(R.string.filter_selection_all_states)
        } else if (filterType == CategoryType.PARK_NAME.ordinal) {
            binding.allFiltersLabel.text = getString(R.string.filter_selection_all_park_names)
        } else if (filterType == CategoryType.ACTIVITY.ordinal) {
            binding.allFiltersLabel.text = getString(R.string.filter_selection_all_activities)
        } else if (filterType == CategoryType.TOPIC.ordinal) {
            binding.allFiltersLabel.text = getString(R.string.filter_selection_all_topics)
        } else if (filterType == CategoryType.TYPE.ordinal) {
            binding.allFiltersLabel.text = getString(R.string.filter_selection_all_types)
        }
    }

    private fun setupClickListeners() {
        OrientationUtils.setButtonAccessibility(binding.clearAll)
        binding.clearAll.setOnClickListener(object : ClickListener() {
            override fun onClicked(v: View) {
                // Both selectedFilters and the category's own list are cleared before
                // updateSearch, so the search runs with no selection in this category. The loader
                // stays up until the observer receives the new count.
                setLoadingVisibility(View.VISIBLE)
                selectedFilters.clear()
                melreTro.getCategories()[filterType].getFilters().clear()
                presenter.updateSearch(parksResponse, melreTro, location)
                setLoadingVisibility(View.VISIBLE)
                updateSelectedVisibility()
                setLoadingVisibility(View.VISIBLE)
                // The category list was just cleared, so this resets both lists and reloads the
                // category from the presenter.
                clearIfEmpty()
                setLoadingVisibility(View.VISIBLE)
                for (filter in visibleFilters) {
                    filter.setSelected(false)
                }
                for (filter in allFilters) {
                    filter.setSelected(false)
                }
                binding.allFiltersRV.adapter?.notifyDataSetChanged()
                updateResultsText()
            }
        })

        OrientationUtils.setButtonAccessibility(binding.sortTV)
        binding.sortLayout.setOnClickListener(object : ClickListener() {
            override fun onClicked(v: View) {
                toggleSortOrder()
            }
        })

        binding.applyButton.setOnClickListener(object : ClickListener() {
            override fun onClicked(v: View) {
                finishWithResult(true)
            }
        })

        // On a first start allFilters is still empty here, so for long lists the loaders attach
        // the listener instead; this call covers a restore that brought back more than PAGE_SIZE
        // filters.
        if (allFilters.size > PAGE_SIZE) {
            setupScrollListener()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar

        // The title set here also names the analytics screen, which is first read in
        // setupRecyclerViews.
        if (filterType == CategoryType.STATE.ordinal) {
            actionBar!!.w(getString(R.string.filter_state))
            setTitle(getString(R.string.filter_state))
        } else if (filterType == CategoryType.PARK_NAME.ordinal) {
            actionBar!!.w(getString(R.string.filter_park_name))
            setTitle(getString(R.string.filter_park_name))
        } else if (filterType == CategoryType.ACTIVITY.ordinal) {
            actionBar!!.w(getString(R.string.filter_activities))
            setTitle(getString(R.string.filter_activities))
        } else if (filterType == CategoryType.TOPIC.ordinal) {
            actionBar!!.w(getString(R.string.filter_topic))
            setTitle(getString(R.string.filter_topic))
        } else if (filterType == CategoryType.TYPE.ordinal) {
            actionBar?.w(getString(R.string.filter_type))
            setTitle(getString(R.string.filter_type))
        }

        // The non-null assertion requires the activity to have a support action bar after
        // setSupportActionBar.
        actionBar!!.u(true)
        actionBar.t(true)
        actionBar.s(true)
    }

    private fun setupRecyclerViews() {
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws lines between rows; only
        // the full list gets the divider.
        val dividerItemDecoration = DividerItemDecoration(this, 1)
        val horizontalDivider = ContextCompat.getDrawable(this, R.drawable.filters_line_divider)
        if (horizontalDivider != null) {
            dividerItemDecoration.setDrawable(horizontalDivider)
        }
        binding.allFiltersRV.addItemDecoration(dividerItemDecoration)

        binding.selectedRV.layoutManager = LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        selectedAdapter = SelectedFiltersAdapter(selectedFilters, this)
        binding.selectedRV.adapter = selectedAdapter

        binding.allFiltersRV.layoutManager = LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        // The adapter receives the analytics screen, which is where the lazy analyticsScreen is
        // first created.
        allAdapter = AllFiltersAdapter(visibleFilters, this, analyticsScreen)
        binding.allFiltersRV.adapter = allAdapter

        // Applies scroll positions that restoreState read before these layout managers existed.
        if (::allFiltersListState.isInitialized) {
            binding.allFiltersRV.layoutManager?.onRestoreInstanceState(allFiltersListState)
        }
        if (::selectedFiltersListState.isInitialized) {
            binding.selectedRV.layoutManager?.onRestoreInstanceState(selectedFiltersListState)
        }

        // Both lists get the same accessibility delegate, each built with its own RecyclerView.
        binding.selectedRV.setAccessibilityDelegateCompat(AccessibleRecyclerDelegate(binding.selectedRV))
        binding.allFiltersRV.setAccessibilityDelegateCompat(AccessibleRecyclerDelegate(binding.allFiltersRV))
    }

    fun selectFilter(filterData: FilterData) {
        // The loader stays visible, and the apply button stays disabled, until the observer gets
        // the count produced by applyFilters.
        setLoadingVisibility(View.VISIBLE)
        // The filter is added to the list and the melreTro flag set before the search is rerun,
        // so applyFilters sees the new selection.
        l_2.C {
            selectedFilters.add(filterData)
            melreTro.setFiltered(true)
        }
            .Z(gu.b_2.e())
            .K(gu.b_2.e())
            .V {
                // applyFilters copies the enlarged selectedFilters into the category and reruns
                // the search.
                applyFilters()
                updateSelectedVisibility()
                binding.announcementView.announceForAccessibility(resources.getString(R.string.filter_selected))
                selectedAdapter.notifyDataSetChanged()
            }
    }

    fun deselectFilter(filterData: FilterData) {
        // The task removes the given object from selectedFilters by equality, while
        // removeMatchingFilter removes every entry with the same id.
        DeselectTask(WeakReference(this), filterData).execute()
    }

    fun removeMatchingFilter(filterData: FilterData) {
        RemoveMatchingTask(WeakReference(this), filterData).execute()
    }

    /**
     * When the last selection across melreTro is gone, the filtered flag is cleared; it is set to
     * true only in selectFilter. The presenter search then runs with the category's new filters.
     */
    private fun applyFilters() {
        selectedSnapshot.clear()
        selectedSnapshot.addAll(selectedFilters)
        melreTro.getCategories()[filterType].setFilters(selectedSnapshot)
        if (!presenter.hasSelectedFilters(melreTro)) {
            melreTro.setFiltered(false)
        }
        presenter.updateSearch(parksResponse, melreTro, location)
    }

    private fun updateSelectedVisibility() {
        // The "selected" header and list are shown only while at least one filter is selected.
        val visibility = if (selectedFilters.size > 0) View.VISIBLE else View.GONE
        binding.selectedHeader.visibility = visibility
        binding.selectedRV.visibility = visibility
    }

    /**
     * Every loading change passes through here. The overlay gets an empty click handler so taps
     * don't reach the views below it, and the apply button is enabled only when loading ends;
     * finishWithResult relies on this flag.
     */
    fun setLoadingVisibility(visibility: Int) {
        binding.loadingIndicator.visibility = visibility
        binding.loadingOverlay.visibility = visibility
        if (visibility == View.VISIBLE) {
            binding.loadingOverlay.setOnClickListener { }
        }
        binding.applyButton.isEnabled = visibility != View.VISIBLE
    }

    private fun clearIfEmpty() {
        // Once the category has no filters left, both lists are emptied and the presenter reloads
        // the category, so the list returns to its state with nothing selected.
        if (melreTro.getCategories()[filterType].getFilters().isEmpty()) {
            visibleFilters.clear()
            allFilters.clear()
            refreshPresenterSelection()
        }
    }

    private fun updateResultsText() {
        val parks = parksResponse.parks
        // With 60 loaded parks and no selection the count is 60; once anything is selected, it is
        // the count stored in melreTro by the observer.
        searchResultsCount = if (parks != null && !parks.isEmpty() && !presenter.hasSelectedFilters(melreTro)) {
            parks.size
        } else {
            melreTro.getResultsCount()
        }

        // The plain "apply" text is shown only when there is no search text, melreTro is not
        // filtered and near me is off; otherwise the plural label shows the count.
        binding.applyTV.text = if (!isSearchTextPresent && !melreTro.isFiltered() && !melreTro.isNearMeEnabled()) {
            getString(R.string.apply)
        } else {
            resources.getQuantityString(R.plurals.result_found, searchResultsCount, searchResultsCount)
        }
    }

    /**
     * The text, its spoken description and the list order are flipped together.
     */
    private fun toggleSortOrder() {
        val sortDescription: Int
        if (sortOrderText == resources.getString(R.string.filter_selection_a_z)) {
            sortOrderText = resources.getString(R.string.filter_selection_z_a)
            sortDescription = R.string.filter_selection_z_to_a
        } else {
            sortOrderText = resources.getString(R.string.filter_selection_a_z)
            sortDescription = R.string.filter_selection_a_to_z
        }
        binding.scrollView.announceForAccessibility(resources.getString(sortDescription))
        binding.sortTV.contentDescription = resources.getString(sortDescription)
        binding.sortTV.text = sortOrderText

        // Long lists reverse allFilters and show its first page again. With 450 filters sorted A
        // to Z, this shows the last 200 names, with Z first.
        if (allFilters.size > PAGE_SIZE) {
            resetVisibleToFirstPage()
        } else {
            // A short list holds every item, so reversing it in place is enough.
            visibleFilters.reverse()
        }
        binding.allFiltersRV.adapter?.notifyDataSetChanged()
    }

    fun observeSearchResults() {
        // A new count is what ends the loading state started by a selection, a deselection or
        // Clear All. The count is also copied into melreTro, where updateResultsText reads it
        // later.
        presenter.getSearchResultCount().observe(this) { results ->
            melreTro.setResultsCount(results)
            searchResultsCount = results
            // Uses the same label rule as updateResultsText, but always with the count just
            // received.
            binding.applyTV.text = if (!isSearchTextPresent && !melreTro.isFiltered() && !melreTro.isNearMeEnabled()) {
                getString(R.string.apply)
            } else {
                resources.getQuantityString(R.plurals.result_found, searchResultsCount, searchResultsCount)
            }
            // This is where the loading state from a selection, deselection or Clear All ends.
            setLoadingVisibility(View.GONE)
        }
    }

    /**
     * Three outcomes are possible: with permission and location on, the last known fix is read;
     * with location off, a settings prompt is shown; without permission, permission is requested.
     */
    private fun checkLocationPermission() {
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                fusedLocationClient.getLastLocation().addOnCompleteListener(
                    this
                ) { task ->
                    location = task.result
                    // getLastLocation can complete with null when the device has no cached fix, so
                    // live updates are requested instead.
                    if (location == null) {
                        requestLocationUpdates()
                    }
                }
            } else {
                OrientationUtils.showLocationSettingsPrompt(this, binding.secondLevelFilterFAPRoot)
            }
        } else {
            requestLocationPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which Android delivers when the request is interrupted, is
        // ignored.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
            } else {
                // A refusal turns near me off and clears its category, then reruns the search and
                // relabels the apply button so the count no longer includes that filter.
                melreTro.setNearMeEnabled(false)
                melreTro.getCategories()[CategoryType.PARKS_NEAR_ME.ordinal].getFilters().clear()
                presenter.updateSearch(parksResponse, melreTro, location)
                updateResultsText()
                // After a refusal, shouldShowRequestPermissionRationale returns false when the
                // user chose not to be asked again, so the snackbar points them to settings
                // instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    val message = getString(R.string.snackbar_turn_on_location)
                    OrientationUtils.showSnackbar(this, message, binding.secondLevelFilterFAPRoot)
                }
            }
        }
    }

    private fun requestLocationUpdates() {
        val locationRequest = LocationRequest.create()
        // The request is built with PRIORITY_HIGH_ACCURACY, and updates are delivered on the main
        // looper, so locationCallback writes location on the main thread.
        locationRequest.g0(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.d0(0)
        locationRequest.c0(0)
        locationRequest.f0(1)

        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )
    }

    override fun onDestroy() {
        // Unregisters locationCallback so no fix is delivered to a destroyed activity.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A screen view is recorded on every resume, including a return from another screen.
        analyticsScreen.trackScreenView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops whatever the superclass stored, so only the keys below are
        // kept.
        outState.clear()
        outState.putInt("searchResultsCount", searchResultsCount)
        outState.putString("sortOrderText", binding.sortTV.text.toString())

        // The non-null assertions require both RecyclerViews to have layout managers, which
        // setupRecyclerViews always sets.
        allFiltersListState = binding.allFiltersRV.layoutManager?.onSaveInstanceState()!!
        outState.putParcelable("allFiltersListState", allFiltersListState)

        selectedFiltersListState = binding.selectedRV.layoutManager?.onSaveInstanceState()!!
        outState.putParcelable("selectedFiltersListState", selectedFiltersListState)

        // The lists go to the preference store as JSON, where restoreState reads them back; the
        // visible and selected lists are taken from the adapters' items.
        getPreferenceStore().setAllFiltersJson(gson.toJson(allFilters, filterListType))
        getPreferenceStore().setVisibleFiltersJson(gson.toJson(allAdapter.getItems(), filterListType))
        getPreferenceStore().setSelectedFiltersJson(gson.toJson(selectedAdapter.getItems(), filterListType))

        outState.putSerializable("newMelreTroData", melreTro)
        outState.putParcelable("location", location)
    }

    /**
     * Appends allFilters from loadedCount up to at most PAGE_SIZE items. With 450 filters and
     * loadedCount 400, end is clamped to 450 and allLoaded is set, so the scroll listener stops
     * asking.
     */
    private fun loadNextPage() {
        val start = loadedCount
        val end = if (start + PAGE_SIZE > allFilters.size) {
            allLoaded = true
            allFilters.size
        } else {
            start + PAGE_SIZE
        }
        for (i in start until end) {
            visibleFilters.add(allFilters[i])
        }
        // Tells the adapter about the range just appended to visibleFilters.
        binding.allFiltersRV.adapter?.r(start, end)
        // Adds a full page even when the last page was shorter; allLoaded stops further loads.
        loadedCount += PAGE_SIZE
        loadingMore = false
    }

    /**
     * Only called when allFilters is longer than PAGE_SIZE, which keeps the 0 until PAGE_SIZE loop
     * in range. Reversing allFilters in place keeps the new order for later pages.
     */
    private fun resetVisibleToFirstPage() {
        visibleFilters.clear()
        allFilters.reverse()
        for (i in 0 until PAGE_SIZE) {
            visibleFilters.add(allFilters[i])
        }
        loadedCount = PAGE_SIZE
        allLoaded = false
    }

    private fun setupScrollListener() {
        // The listener sits on the enclosing scroll view but measures through the full list's
        // layout manager; each call replaces the previous listener.
        binding.scrollView.setOnScrollChangeListener(object : PaginationScrollListener(binding.allFiltersRV.layoutManager) {
            override fun isLastPage(): Boolean {
                return allLoaded
            }

            override fun isLoading(): Boolean {
                return loadingMore
            }

            override fun loadMoreItems() {
                loadingMore = true
                loadNextPage()
            }
        })
    }

    /**
     * An empty or null result still copies the category's saved selections into selectedFilters
     * through addParks and shows them, then ends the loading state here. A non-empty result is
     * built by loadParks, which ends loading itself.
     */
    fun onParksLoaded(filterData: List<ParkDataItem>?) {
        if (filterData == null || filterData.isEmpty()) {
            binding.noResultsTV.text = getString(R.string.no_park_name)
            binding.noResultsTV.visibility = View.VISIBLE
            binding.allFiltersRV.visibility = View.GONE
            addParks(filterData)
            if (melreTro.getCategories()[filterType].getFilters().size > 0) {
                binding.selectedRV.visibility = View.VISIBLE
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            } else {
                binding.selectedRV.visibility = View.GONE
            }
            setLoadingVisibility(View.GONE)
        } else {
            binding.noResultsTV.visibility = View.GONE
            binding.allFiltersRV.visibility = View.VISIBLE
            binding.selectedRV.visibility = View.VISIBLE
            loadParks(filterData)
        }
    }

    /**
     * Same steps as onParksLoaded, with the state message and without building any items on the
     * empty path.
     */
    fun onStatesLoaded(filterData: List<StatesData>?) {
        if (filterData == null || filterData.isEmpty()) {
            binding.noResultsTV.text = getString(R.string.no_state)
            binding.noResultsTV.visibility = View.VISIBLE
            binding.allFiltersRV.visibility = View.GONE
            addCategorySelectionsToSelected()
            if (melreTro.getCategories()[filterType].getFilters().size > 0) {
                binding.selectedRV.visibility = View.VISIBLE
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            } else {
                binding.selectedRV.visibility = View.GONE
            }
            setLoadingVisibility(View.GONE)
        } else {
            binding.noResultsTV.visibility = View.GONE
            binding.allFiltersRV.visibility = View.VISIBLE
            binding.selectedRV.visibility = View.VISIBLE
            loadStates(filterData)
        }
    }

    /**
     * Same steps as onStatesLoaded, with the activities message.
     */
    fun onActivitiesLoaded(filterData: List<ActivitiesDataResponse>?) {
        if (filterData == null || filterData.isEmpty()) {
            binding.noResultsTV.text = getString(R.string.no_activities)
            binding.noResultsTV.visibility = View.VISIBLE
            binding.allFiltersRV.visibility = View.GONE
            addCategorySelectionsToSelected()
            if (melreTro.getCategories()[filterType].getFilters().size > 0) {
                binding.selectedRV.visibility = View.VISIBLE
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            } else {
                binding.selectedRV.visibility = View.GONE
            }
            setLoadingVisibility(View.GONE)
        } else {
            binding.noResultsTV.visibility = View.GONE
            binding.allFiltersRV.visibility = View.VISIBLE
            binding.selectedRV.visibility = View.VISIBLE
            loadActivities(filterData)
        }
    }

    /**
     * Same steps as onStatesLoaded, with the topics message.
     */
    fun onTopicsLoaded(filterData: List<TopicsDataResponse>?) {
        if (filterData == null || filterData.isEmpty()) {
            binding.noResultsTV.text = getString(R.string.no_topics)
            binding.noResultsTV.visibility = View.VISIBLE
            binding.allFiltersRV.visibility = View.GONE
            addCategorySelectionsToSelected()
            if (melreTro.getCategories()[filterType].getFilters().size > 0) {
                binding.selectedRV.visibility = View.VISIBLE
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            } else {
                binding.selectedRV.visibility = View.GONE
            }
            setLoadingVisibility(View.GONE)
        } else {
            binding.noResultsTV.visibility = View.GONE
            binding.allFiltersRV.visibility = View.VISIBLE
            binding.selectedRV.visibility = View.VISIBLE
            loadTopics(filterData)
        }
    }

    /**
     * Unlike the other loaders this takes a non-null list, so only the empty case is checked.
     */
    fun onTypesLoaded(types: List<FilterData>) {
        if (types.isEmpty()) {
            binding.noResultsTV.text = getString(R.string.no_types)
            binding.noResultsTV.visibility = View.VISIBLE
            binding.allFiltersRV.visibility = View.GONE
            addCategorySelectionsToSelected()
            if (melreTro.getCategories()[filterType].getFilters().size > 0) {
                binding.selectedRV.visibility = View.VISIBLE
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            } else {
                binding.selectedRV.visibility = View.GONE
            }
            setLoadingVisibility(View.GONE)
        } else {
            binding.noResultsTV.visibility = View.GONE
            binding.allFiltersRV.visibility = View.VISIBLE
            binding.selectedRV.visibility = View.VISIBLE
            loadTypes(types)
        }
    }

    /**
     * addParks fills the lists through addFilterToAll and sets up the paging counters.
     * applyFilters then reruns the search with the restored selections, and the listener is
     * attached once the list is longer than one page.
     */
    private fun loadParks(filterData: List<ParkDataItem>) {
        setLoadingVisibility(View.VISIBLE)
        l_2.C {
            addParks(filterData)
        }
            .Z(gu.b_2.e())
            .K(gu.b_2.e())
            .V {
                binding.allFiltersRV.adapter?.notifyDataSetChanged()
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                applyFilters()
                setLoadingVisibility(View.GONE)
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            }
    }

    private fun loadActivities(filterData: List<ActivitiesDataResponse>) {
        setLoadingVisibility(View.VISIBLE)
        l_2.C {
            addCategorySelectionsToSelected()
            for (data in filterData) {
                // Each activity becomes a FilterData carrying the source name and id.
                val filter = FilterData().apply {
                    setName(data.name.toString())
                    setId(data.id)
                }
                // An item is marked selected when its id matches a filter already saved in the
                // category, so an activity with a saved id appears checked.
                for (categoryFilter in melreTro.getCategories()[filterType].getFilters()) {
                    if (filter.getId() == categoryFilter.getId()) {
                        filter.setSelected(true)
                    }
                }
                // Activities go straight to visibleFilters and skip allFilters, so they are never
                // paged.
                visibleFilters.add(filter)
            }
        }
            .Z(gu.b_2.e())
            .K(gu.b_2.e())
            .V {
                binding.allFiltersRV.adapter?.notifyDataSetChanged()
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                applyFilters()
                setLoadingVisibility(View.GONE)
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            }
    }

    /**
     * Builds topics the same way loadActivities builds activities, using each topic's name and id.
     */
    private fun loadTopics(filterData: List<TopicsDataResponse>) {
        setLoadingVisibility(View.VISIBLE)
        l_2.C {
            addCategorySelectionsToSelected()
            for (data in filterData) {
                val filter = FilterData().apply {
                    setName(data.name.toString())
                    setId(data.id)
                }
                for (categoryFilter in melreTro.getCategories()[filterType].getFilters()) {
                    if (filter.getId() == categoryFilter.getId()) {
                        filter.setSelected(true)
                    }
                }
                visibleFilters.add(filter)
            }
        }
            .Z(gu.b_2.e())
            .K(gu.b_2.e())
            .V {
                binding.allFiltersRV.adapter?.notifyDataSetChanged()
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                applyFilters()
                setLoadingVisibility(View.GONE)
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            }
    }

    /**
     * Type items are the presenter's own FilterData objects, so marking them selected changes
     * those objects.
     */
    private fun loadTypes(types: List<FilterData>) {
        setLoadingVisibility(View.VISIBLE)
        l_2.C {
            addTypes(types)
        }
            .Z(gu.b_2.e())
            .K(gu.b_2.e())
            .V {
                binding.allFiltersRV.adapter?.notifyDataSetChanged()
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                applyFilters()
                setLoadingVisibility(View.GONE)
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            }
    }

    /**
     * States use stateCode as the id, so saved state selections are matched by code, not by name.
     */
    private fun loadStates(filterData: List<StatesData>) {
        setLoadingVisibility(View.VISIBLE)
        l_2.C {
            addCategorySelectionsToSelected()
            for (data in filterData) {
                val filter = FilterData().apply {
                    setName(data.stateName)
                    setId(data.stateCode)
                }
                for (categoryFilter in melreTro.getCategories()[filterType].getFilters()) {
                    if (filter.getId() == categoryFilter.getId()) {
                        filter.setSelected(true)
                    }
                }
                visibleFilters.add(filter)
            }
        }
            .Z(gu.b_2.e())
            .K(gu.b_2.e())
            .V {
                binding.allFiltersRV.adapter?.notifyDataSetChanged()
                updateSelectedVisibility()
                binding.selectedRV.adapter?.notifyDataSetChanged()
                applyFilters()
                setLoadingVisibility(View.GONE)
                if (allFilters.size > PAGE_SIZE) {
                    setupScrollListener()
                }
            }
    }

    /**
     * Marks each filter saved in the category as selected and appends it to selectedFilters,
     * without looking at what the list already holds.
     */
    private fun addCategorySelectionsToSelected() {
        for (filterData in melreTro.getCategories()[filterType].getFilters()) {
            filterData.setSelected(true)
            selectedFilters.add(filterData)
        }
    }

    /**
     * The paging counters are reset after the load because addFilterToAll has already shown the
     * first page. With 450 parks, 200 are visible and loadedCount is 200.
     */
    private fun addParks(filterData: List<ParkDataItem>?) {
        addCategorySelectionsToSelected()
        if (filterData != null) {
            for (data in filterData) {
                val filter = FilterData().apply {
                    setName(data.getName())
                    setId(data.getId())
                }
                for (categoryFilter in melreTro.getCategories()[filterType].getFilters()) {
                    if (filter.getId() == categoryFilter.getId()) {
                        filter.setSelected(true)
                    }
                }
                addFilterToAll(filter)
            }
        }
        loadedCount = PAGE_SIZE
        allLoaded = false
    }

    /**
     * Same counter reset as addParks, for the given type filters.
     */
    private fun addTypes(filterData: List<FilterData>?) {
        addCategorySelectionsToSelected()
        if (filterData != null) {
            for (filter in filterData) {
                for (categoryFilter in melreTro.getCategories()[filterType].getFilters()) {
                    if (filter.getId() == categoryFilter.getId()) {
                        filter.setSelected(true)
                    }
                }
                addFilterToAll(filter)
            }
        }
        loadedCount = PAGE_SIZE
        allLoaded = false
    }

    // Only the first page goes straight into the visible list
    private fun addFilterToAll(filter: FilterData) {
        // The size is checked before adding, so items at indexes 0 to 199 go to visibleFilters and
        // the 201st and later go only to allFilters.
        if (allFilters.size < PAGE_SIZE) {
            visibleFilters.add(filter)
        }
        allFilters.add(filter)
    }

    /**
     * The background step only reads the filter's name; all list and view changes run in
     * onPostExecute on the main thread. Each step reads the weak reference again and is skipped if
     * the activity is gone.
     */
    class DeselectTask(
        private val activityRef: WeakReference<FilterSelectionActivity>,
        private val filterData: FilterData
    ) : AsyncTask<Void, Void, Void>() {
        private var filterName: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
            activityRef.get()?.setLoadingVisibility(View.VISIBLE)
        }

        override fun doInBackground(vararg params: Void?): Void? {
            filterName = filterData.getName()
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // The passed object is unselected first, then every copy with the same id in both
            // lists.
            filterData.setSelected(false)
            activityRef.get()?.deselectEverywhere(filterData)
            // Removes the first entry equal to filterData; other entries with the same id stay.
            activityRef.get()?.selectedFilters?.remove(filterData)
            activityRef.get()?.applyFilters()
            activityRef.get()?.updateSelectedVisibility()
            activityRef.get()?.binding?.announcementView?.announceForAccessibility(
                filterName + activityRef.get()?.resources?.getString(R.string.filter_deselected)
            )
            // Runs after applyFilters, so the category already holds the smaller selection when
            // its emptiness is checked.
            activityRef.get()?.clearIfEmpty()
            activityRef.get()?.allAdapter?.notifyDataSetChanged()
            activityRef.get()?.binding?.selectedRV?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Matching by id clears the selection on every copy of a filter, not only on the one that was
     * tapped.
     */
    private fun deselectEverywhere(filterData: FilterData) {
        for (filter in visibleFilters) {
            if (filter.getId() == filterData.getId()) {
                filter.setSelected(false)
            }
        }
        for (filter in allFilters) {
            if (filter.getId() == filterData.getId()) {
                filter.setSelected(false)
            }
        }
    }

    /**
     * Unlike DeselectTask, this removes every selected entry whose id matches, not just an equal
     * object.
     */
    open class RemoveMatchingTask(
        private val activityRef: WeakReference<FilterSelectionActivity>,
        private val filterData: FilterData
    ) : AsyncTask<Void, Void, Void>() {
        private var filterName: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
            activityRef.get()?.setLoadingVisibility(View.VISIBLE)
        }

        override fun doInBackground(vararg params: Void?): Void? {
            filterName = filterData.getName()
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // Removing while iterating selectedFilters itself would throw
            // ConcurrentModificationException, so a copy is iterated instead. With two entries of
            // id "x", both are removed.
            val copyOfFilters = ArrayList<FilterData>()
            activityRef.get()?.let { copyOfFilters.addAll(it.selectedFilters) }
            for (filter in copyOfFilters) {
                if (filter.getId() == filterData.getId()) {
                    activityRef.get()?.selectedFilters?.remove(filter)
                }
            }
            activityRef.get()?.deselectEverywhere(filterData)
            activityRef.get()?.applyFilters()
            activityRef.get()?.updateSelectedVisibility()
            activityRef.get()?.binding?.announcementView?.announceForAccessibility(
                filterName + activityRef.get()?.resources?.getString(R.string.filter_deselected)
            )
            activityRef.get()?.clearIfEmpty()
            activityRef.get()?.allAdapter?.notifyDataSetChanged()
            activityRef.get()?.selectedAdapter?.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        // Sets the cancel result before the default back handling.
        finishWithResult(false)
        super.onBackPressed()
    }

    companion object {
        /**
         * The request code that onRequestPermissionsResult compares against.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 10
    }
}
