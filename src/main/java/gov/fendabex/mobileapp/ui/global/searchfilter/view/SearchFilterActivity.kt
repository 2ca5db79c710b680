/*
 * Shows a searchable list whose data and behavior depend on the "fromScreen" intent extra: webcam
 * parks passed in the intent, park and place names for search, or park type-ahead entries for
 * find-a-park. onCreate reads the intent, sets up the toolbar and keyboard, then
 * configureForSource either builds the adapter at once (webcams) or asks the presenter to load
 * data, which arrives through onParkTypeAheadLoaded and onPlaceTypeAheadLoaded. Those callbacks
 * build the adapter, attach listeners, and then either filter or restore the saved query. Each
 * source keeps a full list and a displayed list handed to the adapter. An empty query pages the
 * full list in blocks of 200 on scroll, while a non-empty query replaces the displayed list with
 * the matches.
 */
package gov.fendabex.mobileapp.ui.global.searchfilter.view

import util.DeviceHelper
import util.EndlessScrollBase
import util.NetworkUtil
import util.RecyclerAccessibilityDelegate
import util.TextNormalizer
import databinding.SearchFilterBinding
import presentation.SearchPresenter
import model.SearchItem
import adapters.SearchFilterAdapter
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.ui.typeahead.entities.ParkTypeAheadDataResponse
import gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadDataResponse

/**
 * Most methods branch on sourceScreen, so it must be set by initFromIntent before any list or
 * adapter work runs.
 */
class SearchFilterActivity : BaseActivity() {

    companion object

    private lateinit var binding: SearchFilterBinding
    private lateinit var actionbar: ActionBar

    private lateinit var searchFilterAdapter: SearchFilterAdapter

    /**
     * Holds "fromWebcams", "fromSearch" or "fromFindAPark"; stays empty when the extra is missing,
     * in which case no branch in configureForSource or setupAdapter matches.
     */
    private var sourceScreen = ""
    /**
     * Passed to the adapter for the webcam and find-a-park lists; the search list passes a single
     * space instead.
     */
    private var selectedItem = ""

    /**
     * Current query text; while it is non-empty, filterResults drives the list and scroll paging
     * is skipped.
     */
    private var searchText = ""
    /**
     * "park", "place" or "both" selects which loads the search screen starts; any other value,
     * including null, starts none.
     */
    private var searchRequirement: String? = null
    private var parkCode: String? = null

    lateinit var presenter: SearchPresenter

    /**
     * Full lists and the displayed lists paired with them: searchResults feeds displayedResults,
     * webCamParks feeds webCamResults, parkTypeAheadResults feeds parkResults. The displayed lists
     * are changed in place with clear, add and addAll, followed by an adapter notification.
     */
    private var searchResults = ArrayList<SearchItem>()
    private var parkResults = ArrayList<Any>()
    private var parkTypeAheadResults = ArrayList<ParkTypeAheadDataResponse>()
    private var webCamResults = ArrayList<Any>()
    private var webCamParks = ArrayList<PlaceRelatedParks>()

    private var displayedResults = ArrayList<Any>()

    /**
     * Index in the full list of the next item to page in.
     */
    private var pageOffset = 0
    /**
     * Read by EndlessScrollListener so it stops asking for pages after the last one, or while one
     * is being added.
     */
    private var endReached = false
    private var isLoading = false

    /**
     * True when recreated from saved state; the load callbacks then put the saved query back
     * instead of refreshing the list directly.
     */
    private var isRestored = false

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // clear runs after super, so it drops what super saved and only "searchString" survives;
        // restoreState reads it back with "" as default.
        outState.apply {
            clear()
            putString("searchString", binding.searchEditText.text.toString())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SearchFilterBinding.inflate(layoutInflater)
        val view = binding.root
        setView(view)

        // Must precede configureForSource, which reads sourceScreen and, for a park code, the
        // actionbar set in setupToolbar.
        initFromIntent()

        // Offline search and find-a-park screens show the empty state at once but still configure
        // and request data.
        if (!NetworkUtil.isConnected(this)
            && (sourceScreen == "fromSearch" || sourceScreen == "fromFindAPark")
        ) {
            showEmptyState()
        }

        configureForSource()

        if (savedInstanceState != null) {
            isRestored = true
            restoreState(savedInstanceState)
        } else {
            isRestored = false
            // On a fresh launch only the two search sources take an initial query from the intent.
            if (sourceScreen == "fromSearch" || sourceScreen == "fromFindAPark") {
                if (intent.getStringExtra("searchString") != null) {
                    searchText = intent.getStringExtra("searchString")!!
                    restoreSearchText()
                }
            }
        }

        // Webcam data already arrived in the intent, so listeners can be attached now; the other
        // sources attach them in the load callbacks.
        if (sourceScreen == "fromWebcams") {
            setupListeners()
        }
    }

    private fun initFromIntent() {
        // Tablets are locked to portrait; phones follow the user's rotation setting.
        requestedOrientation = if (DeviceHelper.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
        if (intent.getStringExtra("fromScreen") != null) {
            sourceScreen = intent.getStringExtra("fromScreen")!!
        }
        setupToolbar()
        binding.searchEditText.requestFocus()
        showKeyboard()
    }

    private fun configureForSource() {
        when (sourceScreen) {
            "fromWebcams" -> {

                // DONE only hides the keyboard, because the webcam list already filters as the
                // user types.
                binding.searchEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.searchEditText.hint = getString(R.string.filter_list_web_cam_hint)

                if (intent.getStringExtra("searchFilterSelectedItem") != null) {
                    selectedItem = intent.getStringExtra("searchFilterSelectedItem")!!
                }
                // The park list comes whole from the intent, so the adapter is built here with no
                // presenter call.
                webCamParks = intent.getSerializableExtra("webCamParkList") as ArrayList<PlaceRelatedParks>
                setupAdapter()
            }

            "fromSearch" -> {
                binding.searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
                styleHintText()

                parkCode = intent.getStringExtra("parkCode")
                searchRequirement = intent.getStringExtra("requiredSearch")

                // A park code switches the screen to filtering that park, with its own hint and
                // action bar color.
                when {
                    parkCode != null -> {
                        binding.searchEditText.hint = getString(R.string.title_search_by_park_code)
                        actionbar.setBackgroundDrawable(
                            ColorDrawable(resources.getColor(R.color.calendar_day_selected_background, null))
                        )
                        presenter.filterByParkCode(parkCode!!)
                    }
                    else -> {
                        binding.searchEditText.hint = getString(R.string.search_by_park_or_place)

                        when (searchRequirement) {
                            "park" -> presenter.loadInitialData()
                            "place" -> presenter.loadPlaces()
                            "both" -> presenter.loadInitialData()
                        }
                    }
                }
            }

            "fromFindAPark" -> {
                binding.searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
                binding.searchEditText.hint = getString(R.string.filter_list_web_cam_hint)
                styleHintText()
                presenter.loadInitialData()
            }
        }
    }

    /**
     * Builds the adapter for the current source and shows the first page; an unknown source leaves
     * searchFilterAdapter unset.
     */
    private fun setupAdapter() {
        binding.searchFilterRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        when (sourceScreen) {
            "fromSearch" -> {
                // Keeps the first item for each name, then sorts by name; for example names B, A,
                // B become A, B. Park and place entries sharing a name collapse to one.
                val seen = HashSet<String>()
                val distinctResults = ArrayList<SearchItem>()

                for (item in searchResults) {
                    if (seen.add(item.name)) {
                        distinctResults.add(item)
                    }
                }

                searchResults = distinctResults
                // Sorting before resetPagedList makes the first page of 200 alphabetical.
                searchResults.sortWith(NameComparator)

                searchFilterAdapter = SearchFilterAdapter(
                    searchPresenter = presenter,
                    dataSource = displayedResults,
                    activity = this@SearchFilterActivity,
                    sourceScreen = sourceScreen,
                    selectedItem = " "
                )
            }

            "fromWebcams" -> {
                searchFilterAdapter = SearchFilterAdapter(
                    searchPresenter = presenter,
                    dataSource = webCamResults,
                    activity = this@SearchFilterActivity,
                    sourceScreen = sourceScreen,
                    selectedItem = selectedItem
                )
            }

            "fromFindAPark" -> {
                searchFilterAdapter = SearchFilterAdapter(
                    searchPresenter = presenter,
                    dataSource = parkResults,
                    activity = this@SearchFilterActivity,
                    sourceScreen = sourceScreen,
                    selectedItem = selectedItem
                )
            }
        }

        binding.searchFilterRV.adapter = searchFilterAdapter
        val recyclerView: RecyclerView = binding.searchFilterRV
        recyclerView.setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(recyclerView))

        resetPagedList()
    }

    /**
     * Attaches the text, editor-action and clear-button listeners; the scroll check here only
     * looks at webCamParks, while the load callbacks add scroll listeners for the other sources.
     */
    private fun setupListeners() {

        if (webCamParks.size > 200) {
            addScrollListener()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                searchText = text.toString()

                // The webcam list filters offline because its data is local; other sources show
                // the empty state while offline.
                if (sourceScreen == "fromWebcams" || NetworkUtil.isConnected(this@SearchFilterActivity)) {
                    refreshFilter()
                } else {
                    showEmptyState()
                }
            }

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Empty or blank input only hides the keyboard; returning true still marks
                        // the action as handled.
                        if (binding.searchEditText.text.isNullOrEmpty()
                            || !binding.searchEditText.text.trim().isNotEmpty()) {
                            hideKeyboard()
                            return true
                        } else {
                            hideKeyboard()
                            // Non-blank input is sent to the presenter as a full search for the
                            // two search sources.
                            if (sourceScreen == "fromFindAPark") {
                                presenter.searchParks(binding.searchEditText.text.toString())
                            } else if (sourceScreen == "fromSearch") {
                                presenter.search(binding.searchEditText.text.toString(), null)
                            }
                            return true
                        }
                    }

                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboard()
                        return true
                    }

                    else -> return false
                }
            }
        })

        binding.clearButton.setOnClickListener {
            // Clearing the text fires afterTextChanged, which resets the list to its first page
            // before the button is hidden.
            binding.searchEditText.text.clear()
            searchText = binding.searchEditText.text.toString()
            binding.clearButton.visibility = View.GONE
        }
    }

    // Shows the first page (at most 200 items) of the list for the current source screen.
    private fun resetPagedList() {
        val pagedList: ArrayList<Any>
        // Picks the displayed list to fill and the full list to read; an unknown source returns
        // without touching any list or view.
        val sourceList: List<Any> = when (sourceScreen) {
            "fromSearch" -> {
                pagedList = displayedResults
                searchResults
            }
            "fromWebcams" -> {
                pagedList = webCamResults
                webCamParks
            }
            "fromFindAPark" -> {
                pagedList = parkResults
                parkTypeAheadResults
            }
            else -> return
        }

        pagedList.clear()
        pageOffset = 0
        endReached = false

        // For example, 450 source items fill 200 and set pageOffset to 200; 50 items fill all 50
        // and set pageOffset to 50.
        val pageSize = if (sourceList.size < 200) sourceList.size else 200
        pagedList.addAll(sourceList.subList(0, pageSize))

        pageOffset = pageSize
        updateEmptyState(pagedList.size)
    }

    /**
     * Called from the scroll listener; appends source items from pageOffset up to the computed end
     * to the displayed list, then notifies the adapter.
     */
    private fun loadMoreFromScroll() {
        // While a query is active the list shows matches rather than pages, so paging is skipped
        // and isLoading is reset so a later scroll can ask again.
        if (searchText.isNotEmpty()) {
            isLoading = false
            return
        }
        // For example, with 450 items and pageOffset 200 the end is 400; with pageOffset 400 it is
        // 450, and endReached becomes true.
        val end = computePageEnd()

        for (index in pageOffset until end) {
            val pagedList: ArrayList<Any>
            val sourceList: List<Any> = when (sourceScreen) {
                "fromSearch" -> {
                    pagedList = displayedResults
                    searchResults
                }
                "fromWebcams" -> {
                    pagedList = webCamResults
                    webCamParks
                }
                "fromFindAPark" -> {
                    pagedList = parkResults
                    parkTypeAheadResults
                }
                else -> continue
            }
            pagedList.add(sourceList[index])
        }

        appendItems(end)
    }

    private fun addScrollListener() {
        val recyclerView = binding.searchFilterRV
        recyclerView.addOnScrollListener(EndlessScrollListener(recyclerView.layoutManager as LinearLayoutManager))
    }

    // End index of the next page of 200 items; marks the end when the source list is exhausted.
    private fun computePageEnd(): Int {
        val total = when (sourceScreen) {
            "fromSearch" -> searchResults.size
            "fromFindAPark" -> parkTypeAheadResults.size
            "fromWebcams" -> webCamParks.size
            else -> 0
        }

        // With exactly 400 items and pageOffset 200 this returns 400 without marking the end; the
        // next call gets 400 with the end marked and adds nothing.
        return if (pageOffset + 200 > total) {
            endReached = true
            total
        } else {
            pageOffset + 200
        }
    }

    /**
     * Notifies the inserted range starting at the old pageOffset, then moves the offset a full
     * page ahead and allows the next load.
     */
    private fun appendItems(end: Int) {
        binding.searchFilterRV.adapter?.notifyItemRangeInserted(pageOffset, end - pageOffset)
        pageOffset += 200
        isLoading = false
    }

    /**
     * Gives the scroll base class its stop conditions from the activity's endReached and isLoading
     * flags.
     */
    private inner class EndlessScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollBase(layoutManager) {

        override val isEndReached: Boolean
            get() = endReached

        override val isLoadingPage: Boolean
            get() = isLoading

        override fun loadMore() {
            // Set before paging starts; loadMoreFromScroll clears it through appendItems, or
            // directly when a query is active.
            isLoading = true
            loadMoreFromScroll()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Non-null here because setSupportActionBar was called on the line above.
        actionbar = supportActionBar!!
        actionbar.title = getTitleForSource()
        setTitle(getTitleForSource())

        actionbar.setDisplayHomeAsUpEnabled(true)
        actionbar.setDisplayShowHomeEnabled(true)
        actionbar.setDisplayShowTitleEnabled(true)
    }

    private fun getTitleForSource(): String {
        return when (sourceScreen) {
            "fromWebcams" -> resources.getString(R.string.title_activity_search_filter_webcam)
            else -> resources.getString(R.string.title_activity_search_filter)
        }
    }

    /**
     * Receives park type-ahead results and appends them to the full list for the current source.
     * Setup runs only when the last index is reached, so an empty response builds no adapter and
     * attaches no listeners.
     */
    fun onParkTypeAheadLoaded(parksTypeAheadDataResponse: List<ParkTypeAheadDataResponse>) {
        parksTypeAheadDataResponse.forEachIndexed { index, response ->
            if (sourceScreen == "fromSearch") {
                searchResults.add(SearchItem(response.name))

                if (index == parksTypeAheadDataResponse.size - 1) {
                    // With "both", setup waits for places, and onPlaceTypeAheadLoaded finishes it
                    // with parks and places together in searchResults.
                    if (searchRequirement == "both") {
                        presenter.loadPlaces()
                    } else {
                        setupAdapter()
                        if (searchResults.size > 200) addScrollListener()
                        if (NetworkUtil.isConnected(this)) presenter.loadRemoteData()
                        setupListeners()

                        // Fresh screens filter by any query taken from the intent. Restored
                        // screens set the saved text, and because the text watcher is already
                        // attached, that change refreshes the list.
                        if (!isRestored) {
                            refreshFilter()
                        } else {
                            restoreSearchText()
                        }
                    }
                }
            } else if (sourceScreen == "fromFindAPark") {
                parkTypeAheadResults.add(response)

                if (index == parksTypeAheadDataResponse.size - 1) {
                    setupAdapter()
                    if (parkTypeAheadResults.size > 200) addScrollListener()
                    if (NetworkUtil.isConnected(this)) presenter.loadRemoteData()
                    setupListeners()

                    if (!isRestored) {
                        refreshFilter()
                    } else {
                        restoreSearchText()
                    }
                }
            }
        }
    }

    /**
     * Adds every child of every place, tagged with the parent's park code; a null placesList adds
     * nothing. Unlike the park callback, setup runs even for an empty response.
     */
    fun onPlaceTypeAheadLoaded(placeTypeAheadDataResponse: List<PlaceTypeAheadDataResponse>) {
        placeTypeAheadDataResponse.forEach { place ->
            place.placesList?.forEach { child ->
                searchResults.add(SearchItem(child.name, place.parkCode))
            }
        }

        setupAdapter()
        if (searchResults.size > 200) addScrollListener()

        if (NetworkUtil.isConnected(this)) {
            presenter.loadRemoteData()
            presenter.loadPlaceRelatedParks()
        }

        setupListeners()

        if (isRestored) {
            restoreSearchText()
        } else {
            refreshFilter()
        }
    }

    /**
     * A non-empty query filters the list and shows the clear button; an empty one goes back to the
     * first page of the full list.
     */
    private fun refreshFilter() {
        if (searchText.isNotEmpty()) {
            binding.clearButton.visibility = View.VISIBLE
            filterResults(searchText)
        } else {
            binding.clearButton.visibility = View.GONE
            resetPagedList()
            searchFilterAdapter.notifyDataSetChanged()
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
    }

    private fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard for the focused search field as the screen starts.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Each item name is normalized with TextNormalizer, then matched by a case-insensitive
     * contains; the query itself is not normalized. The matches replace the displayed list, then
     * the adapter is notified.
     */
    private fun filterResults(query: String) {
        val filteredResults = when (sourceScreen) {
            "fromWebcams" -> {
                val results = webCamParks.filter { place ->
                    TextNormalizer.normalize(place.fullName).contains(query, true)
                }
                webCamResults.clear()
                webCamResults.addAll(results)

                // The webcam entry whose name equals the all-parks string is removed from the
                // filtered matches.
                for (place in results) {
                    if (place.fullName == getString(R.string.filter_list_web_cam_all_parks)) {
                        webCamResults.remove(place)
                    }
                }
                searchFilterAdapter.notifyDataSetChanged()
                webCamResults
            }

            "fromFindAPark" -> {
                val results = parkTypeAheadResults.filter { place ->
                    TextNormalizer.normalize(place.name).contains(query, true)
                }
                parkResults.clear()
                parkResults.addAll(results)
                searchFilterAdapter.notifyDataSetChanged()
                parkResults
            }

            "fromSearch" -> {
                val results = searchResults.filter { place ->
                    TextNormalizer.normalize(place.name).contains(query, true)
                }
                displayedResults.clear()
                displayedResults.addAll(results)
                searchFilterAdapter.notifyDataSetChanged()
                displayedResults
            }

            else -> return
        }

        updateEmptyState(filteredResults.size)
    }

    /**
     * Online: the list shows when it has items; otherwise it hides, and webcams also show their
     * message. Offline: non-webcam screens show the empty state and return early, while webcams
     * keep the list visible.
     */
    private fun updateEmptyState(dataSize: Int) {
        if (NetworkUtil.isConnected(this)) {
            if (dataSize > 0) {
                binding.searchFilterRV.visibility = View.VISIBLE
                binding.webCamMessage.visibility = View.GONE
            } else {
                binding.searchFilterRV.visibility = View.GONE
                if (sourceScreen == "fromWebcams") {
                    binding.webCamMessage.visibility = View.VISIBLE
                } else {
                    binding.webCamMessage.visibility = View.GONE
                }
            }
        } else {
            if (sourceScreen != "fromWebcams") {
                showEmptyState()
                return
            }
            binding.searchFilterRV.visibility = View.VISIBLE
            binding.webCamMessage.visibility = View.GONE
        }

        binding.emptyStateView.visibility = View.GONE
    }

    /**
     * Hides the list and the webcam message, leaving only the empty-state view visible.
     */
    private fun showEmptyState() {
        binding.emptyStateView.visibility = View.VISIBLE
        binding.searchFilterRV.visibility = View.GONE
        binding.webCamMessage.visibility = View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // The search screen passes the current text and park code to the presenter before leaving.
        if (sourceScreen == "fromSearch") {
            presenter.saveSearch(binding.searchEditText.text.toString(), parkCode, true)
        }
        super.onBackPressed()
    }

    /**
     * Webcams restore and filter right away because their data is already present; other sources
     * wait for a load callback, which checks isRestored.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            searchText = it.getString("searchString", "")
            if (sourceScreen == "fromWebcams") {
                restoreSearchText()
                refreshFilter()
            }
        }
    }

    private fun styleHintText() {
        // Bolds a fixed character range of the hint string resource, so that range must match the
        // resource text.
        val text = SpannableString(getString(R.string.filter_list_hint_with_bold))
        text.setSpan(StyleSpan(Typeface.BOLD), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.hintText.text = text
    }

    private fun restoreSearchText() {
        binding.searchEditText.setText(searchText)
        // Places the cursor after the last character; the clear button shows only for non-blank
        // text.
        binding.searchEditText.setSelection(searchText.length)

        if (binding.searchEditText.text.trim().isNotEmpty()) {
            binding.clearButton.visibility = View.VISIBLE
        } else {
            binding.clearButton.visibility = View.GONE
        }
    }

    /**
     * Orders items by String.compareTo on name, which is case-sensitive, so all uppercase letters
     * sort before lowercase ones.
     */
    private object NameComparator : Comparator<SearchItem?> {
        override fun compare(o1: SearchItem?, o2: SearchItem?): Int {
            return o1?.name!!.compareTo(o2?.name!!)
        }
    }
}
