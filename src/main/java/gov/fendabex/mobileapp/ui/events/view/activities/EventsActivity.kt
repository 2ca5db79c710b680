/*
 * Shows a day-by-day list of events, either for one park (when a park code extra is passed) or
 * across all parks, optionally filtered to favorites. Picking a date, tapping next/previous,
 * toggling favorites or refreshing clears the list and goes through showProgress to requestEvents,
 * which asks the presenter for a page when online and otherwise falls back to reloadEvents for
 * stored events. Responses arrive through handleResponse, processResponse and appendEvents, which
 * grow the adapter 20 items at a time and update the paging fields that the inner
 * EndlessScrollListener reads to fetch further pages. Across recreation, small state goes into the
 * Bundle while the adapter's events go into preferenceStore as JSON. setupViews fixes the setup
 * order, and setupDatePicker must run before restoreState because restoreState updates the dialog.
 */
package gov.fendabex.mobileapp.ui.events.view.activities

import adapters.EventsAdapter
import analytics.AnalyticsLogger
import android.app.DatePickerDialog
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.ActivityEventsBinding
import globalmessage.GlobalMessageIndicatorPresenter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.base.Refreshable
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsResponse
import gov.fendabex.mobileapp.ui.toolbar.MenuItemSettingsBinding
import gov.fendabex.mobileapp.ui.toolbar.ToolbarView
import java.lang.reflect.Type
import java.util.Calendar
import javax.inject.Inject
import presentation.EventsPresenter
import util.DateUtils
import util.DeviceHelper
import util.EndlessScrollBase
import util.NetworkUtil
import util.RecyclerAccessibilityDelegate

/**
 * Implements Refreshable through refreshEvents and DeviceHelper.ConnectivityListener through
 * onConnectivityChanged.
 */
class EventsActivity : BaseActivity(), Refreshable, DeviceHelper.ConnectivityListener {
    private lateinit var binding : ActivityEventsBinding
    @Inject
    lateinit var presenter: EventsPresenter
    @Inject
    lateinit var globalMessageIndicatorPresenter: GlobalMessageIndicatorPresenter
    @Inject
    lateinit var analyticsLogger: AnalyticsLogger
    /**
     * Lazy, so the screen is created on first use in onResume, after setupViews has read parkCode
     * from the intent; a null parkCode selects the all-parks screen name.
     */
    private val analyticsScreen by lazy {
        analyticsLogger.createScreen(
            if (parkCode == null) "NPS Calendar" else "Park/Calendar", parkCode
        )
    }
    private lateinit var adapter : EventsAdapter
    /**
     * Bound to the global message indicator in onCreate and to the options menu each time
     * onPrepareOptionsMenu runs.
     */
    private val toolbar = ToolbarView.Standard()

    companion object

    /**
     * Handed to the adapter in setupRecyclerView; restoreState runs first and may replace it with
     * the list deserialized from preferenceStore, so restored events become the adapter's initial
     * data.
     */
    var events : ArrayList<EventsDataResponse> = ArrayList()
    /**
     * A date string in DateUtils' format, compared by plain string equality against event dates in
     * handleResponse and against the new date in applyDate.
     */
    private var selectedDate = DateUtils.today()
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    private val calendar = Calendar.getInstance()
    private val gson = Gson()
    /**
     * The TypeToken keeps the generic element type, which a plain List class would lose to
     * erasure, so Gson writes and reads EventsDataResponse items rather than untyped maps.
     */
    private val listType: Type = object : TypeToken<List<EventsDataResponse>>() {}.type
    private lateinit var listState: Parcelable
    /**
     * When true, appendEvents clears the adapter before adding a page and showProgress leaves the
     * progress bar hidden; it is also passed through to the presenter.
     */
    private var isSwipeToRefresh = false
    /**
     * True while a network request is outstanding; it is saved so restoreDialogs can resend the
     * request after recreation instead of only showing the restored list.
     */
    private var isApiCall = false
    private var isDatePickerShowing : Boolean = false
    private var parkCode : String? = null
    private var parkName : String? = null
    /**
     * Read from the intent; when true and the device is offline, park events are reloaded from
     * stored data instead of being taken from the response.
     */
    var isOfflineSaveEnabled: Boolean = false
        private set

    /**Endless Scroll Params**/
    private var startPosition = 0
    /**
     * currentPage numbers network pages from 1, while startPosition advances by 20 per appended
     * page and serves as the offset for stored-data loads. lastPage stops the scroll listener from
     * fetching more, and loading blocks overlapping page requests.
     */
    private var currentPage = 1
    private var lastPage = false
    private var loading = false
    /**Endless Scroll Params**/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews, which reaches every view through it.
        binding = ActivityEventsBinding.inflate(layoutInflater)
        val view = binding.root
        setView(view)
        setupViews(savedInstanceState)
        globalMessageIndicatorPresenter.bind(toolbar)

    }

    override fun onDestroy() {
        // The dialog is dismissed so its window is not left attached to the destroyed activity.
        if (datePickerDialog.isShowing) {
            datePickerDialog.dismiss()
        }
        presenter.onDestroy()
        super.onDestroy()
    }

    private var wasConnected = false

    override fun onPause() {
        // Recorded so onConnectivityChanged can tell whether connectivity changed while the
        // activity was paused.
        wasConnected = NetworkUtil.isConnected(this)
        val eventsToSave = adapter.eventsForSave
        // The adapter's events are persisted on every pause, not only on save-state, so
        // restoreState can rebuild the list from preferenceStore.
        val eventItemsJson: String = gson.toJson(eventsToSave, listType)
        preferenceStore.eventsJson = eventItemsJson
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Rebinds the toolbar menu on each prepare, wiring the indicator refresh and item
        // selection back into this activity.
        toolbar.onBind(menu,MenuItemSettingsBinding::White,globalMessageIndicatorPresenter::refreshIndicatorState,this::onOptionsItemSelected)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        // During onCreate, restoreState runs before setupRecyclerView assigns the layout manager.
        // This second pass, which the platform makes after onStart with the same bundle, is the
        // one that can hand listState to the layout manager this class sets.
        restoreState(bundle)
    }

    override fun onResume() {
        super.onResume()
        analyticsScreen.trackView()
        if (toolbar.hasGlobalMessageIndicator) {
            globalMessageIndicatorPresenter.refreshIndicatorState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing discards everything the superclass just stored, so only the keys written below
        // survive recreation.
        outState.clear()
        outState.putString("dateSet", selectedDate)
        outState.putInt("startPosition", startPosition)
        outState.putInt("currentPage", currentPage)
        outState.putBoolean("lastPage", lastPage)
        outState.putBoolean("loading", loading)
        // Captures the list's scroll position so restoreState can return the user to the same row.
        listState = binding.eventsRV.layoutManager?.onSaveInstanceState()!!
        outState.putParcelable("listState", listState)
        val eventsToSave = adapter.eventsForSave
        val eventItemsJson: String = gson.toJson(eventsToSave, listType)
        // The events are kept as JSON in preferenceStore rather than in the Bundle, and
        // restoreState reads them back from there.
        preferenceStore.eventsJson = eventItemsJson
        outState.putBoolean("isSwipeToRefresh",isSwipeToRefresh)
        outState.putBoolean("isAPICall",isApiCall)
        outState.putBoolean("isProgressBarVisible",binding.progressBar.visibility == View.VISIBLE)
        outState.putBoolean("isDatePickerDialogShowing",datePickerDialog.isShowing)
        // The picker's own fields are saved, so a date the user has scrolled to but not yet
        // confirmed is restored into the reopened dialog.
        outState.putInt("year",datePickerDialog.datePicker.year)
        outState.putInt("month",datePickerDialog.datePicker.month)
        outState.putInt("day",datePickerDialog.datePicker.dayOfMonth)
        outState.putString("emptyViewText",binding.emptyView.text.toString())
        binding.favoriteSwitch.let { outState.putBoolean("favoriteSwitchStatus", it.isChecked) }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Restarts paging at page 1 and marks the load as a refresh, so appendEvents replaces the list
     * rather than appending to it.
     */
    override fun refreshEvents() {
        binding.progressBar.visibility = View.VISIBLE
        resetPaging()
        isSwipeToRefresh = true
        requestEvents()
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // Acts only on a change of state. For example, with wasConnected false, a true callback
        // shows the snackbar, and a second true callback does nothing because wasConnected was
        // updated to true.
        if (wasConnected != isConnected) {
            if (isConnected) {
                DeviceHelper.showConnectionSnackbar(this, binding.eventsRoot, this)
            } else DeviceHelper.dismissConnectionSnackbar(
                this,
                binding.eventsRoot
            )
        }
        wasConnected = isConnected
    }
    /**
     * Recomputed on every read as the current moment minus seven days, matching the seven-day
     * window in isDateTooOld.
     */
    private val minDateMillis: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -7)
            return calendar.timeInMillis
        }
    private fun setupViews(savedInstanceState: Bundle?) {
        // Tablets are locked to portrait; other devices follow the user's rotation setting.
        this.requestedOrientation =
            if (DeviceHelper.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER
        wasConnected = NetworkUtil.isConnected(this)

        val isFromGlobalHome = intent.getBooleanExtra("fromGlobalHome", false)
        if (isFromGlobalHome) {
            binding.globalHomeIndicator.visibility = View.VISIBLE
            binding.globalHomeBanner.visibility = View.VISIBLE
        } else {
            binding.globalHomeIndicator.visibility = View.GONE
            binding.globalHomeBanner.visibility = View.GONE
        }
        // Extras are read before setupRecyclerView, which passes parkName to the adapter, and
        // before the first request, which sends parkCode.
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")
        isOfflineSaveEnabled = intent.getBooleanExtra("isPArkOptedForOfflineSave",false)
        setupDatePicker()
        // Runs after setupDatePicker because it updates the dialog, and before the date label and
        // setupRecyclerView so the restored date and events reach both.
        restoreState(savedInstanceState)
        binding.dateTV.text = DateUtils.formatDisplay(selectedDate)
        setupToolbar()
        observeErrors()
        setupRecyclerView()
        // Comes after setupRecyclerView because the paths it triggers read adapter.itemCount.
        restoreDialogs(savedInstanceState)
        setupListeners()
    }



    private fun restoreState(savedInstanceState : Bundle?) {
        // A null bundle on a fresh start leaves every field at its default: today's date, page 1
        // and offset 0.
        if (savedInstanceState != null) {
            selectedDate = savedInstanceState.getString("dateSet", DateUtils.today())
            isDatePickerShowing = savedInstanceState.getBoolean("isDatePickerDialogShowing",false)
            datePickerDialog.updateDate(
                savedInstanceState.getInt("year"),
                savedInstanceState.getInt("month"),
                savedInstanceState.getInt("day")
            )

            startPosition = savedInstanceState.getInt("startPosition", 0)
            currentPage = savedInstanceState.getInt("currentPage", 1)
            lastPage = savedInstanceState.getBoolean("lastPage", false)
            loading = savedInstanceState.getBoolean("loading", false)
            binding.emptyView.text = savedInstanceState.getString("emptyViewText")
            listState = savedInstanceState.getParcelable("listState")!!
            binding.eventsRV.layoutManager?.onRestoreInstanceState(listState)
            // The event list comes from preferenceStore (written in onPause and
            // onSaveInstanceState), not from the bundle.
            if (preferenceStore.eventsJson != null) {
                this.events = gson.fromJson(preferenceStore.eventsJson, listType)
            }
            isApiCall = savedInstanceState.getBoolean("isAPICall",false)

            isSwipeToRefresh = savedInstanceState.getBoolean("isSwipeToRefresh",false)
            // A refresh in progress at save time is resumed by posting the spinner and a new fetch
            // to the swipe layout's message queue, so they run once the current setup has
            // finished.
            if (isSwipeToRefresh && binding.eventsRV.layoutManager != null) {
                binding.swipeRefresh.post(Runnable {
                    binding.swipeRefresh.isRefreshing = true
                    fetchEvents()
                })
            }
            if (savedInstanceState.getBoolean("isProgressBarVisible",false)) binding.progressBar.visibility = View.VISIBLE else binding.progressBar.visibility = View.GONE
            binding.favoriteSwitch.isChecked = savedInstanceState.getBoolean("favoriteSwitchStatus",false)
        }
    }
    private fun hideRefreshing() {
        // isSwipeToRefresh is cleared here only when the spinner was showing; a refresh started by
        // refreshEvents shows the progress bar instead and keeps the flag until applyDate or
        // onLoadMore resets it.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
            isSwipeToRefresh = false
        }
    }
    private fun isDateTooOld(date: String): Boolean {
        // True only for dates strictly before today minus seven days. For example, if today is the
        // 10th, the cutoff is the 3rd: the 2nd is too old and the 3rd is not.
        val today = DateUtils.addDays(DateUtils.parseDate(DateUtils.today()), -7)
        val dateObj = DateUtils.parseDate(date)
        return dateObj.before(today)
    }



    /**
     * Called by the swipe-to-refresh listener and the resumed refresh. When online, showProgress
     * skips the progress bar because isSwipeToRefresh is set. When offline, it shows an error only
     * when past the first page, otherwise the empty or list view, then stops the spinner.
     */
    private fun fetchEvents() {
        binding.announcementView.announceForAccessibility(resources.getString(R.string.refreshing_calendar_events))
        isSwipeToRefresh = true
        if (NetworkUtil.isConnected(this)) {
            showProgress()
        } else {
            if (currentPage != 1) DeviceHelper.showErrorMessage(
                this,
                getString(R.string.home_connection_message_first_line)
            )
            else showEmptyOrList()
            hideRefreshing()
        }
    }
    private fun requestEvents() {
        if (NetworkUtil.isConnected(this)) {
            isApiCall = true
            if (binding.favoriteSwitch.isChecked){
                // During a swipe refresh the first page is requested, whatever currentPage says;
                // the favorites call takes no park code.
                presenter.loadFavoriteEvents(selectedDate, if (binding.swipeRefresh.isRefreshing) 1 else currentPage, isSwipeToRefresh)
            }else{
                presenter.loadEvents(selectedDate, if (binding.swipeRefresh.isRefreshing) 1 else currentPage, isSwipeToRefresh,parkCode)
            }
        } else reloadEvents()
    }
    /**
     * Used when offline and when the presenter reports an error. It reloads stored events from
     * startPosition and then updates the empty view. isApiCall stays true while the spinner is
     * showing.
     */
    fun reloadEvents() {
        if (!binding.swipeRefresh.isRefreshing) isApiCall = false
        if (currentPage != 1) adapter.hideLoading()
        loading = false
        if (parkCode == null) {
            if (binding.favoriteSwitch.isChecked) {
                presenter.loadFavoriteEventsFromStart(selectedDate, startPosition)
            } else {
                presenter.loadEventsFromStart(selectedDate, startPosition, null)
            }
        } else presenter.loadEventsFromStart(selectedDate, startPosition, parkCode)
        updateEmptyView()
    }
    private fun resetPaging() {
        startPosition = 0
        currentPage = 1
        lastPage = false
        loading = false
    }

    /**
     * Always ends in requestEvents; the progress bar and empty-view hiding are skipped during a
     * swipe refresh, where the spinner already shows progress.
     */
    private fun showProgress() {
        if (!isSwipeToRefresh) {
            binding.progressBar.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
        requestEvents()
    }

    private fun applyDate(newDate : String) {
        // The adapter and pagination are cleared even when the date is unchanged, so reselecting
        // the same day reloads it.
        adapter.setDate(newDate)
        presenter.clearPagination()
        adapter.clearEvents()
        events.clear()
        binding.dateTV.text = DateUtils.formatDisplay(newDate)
        // Paging and selectedDate change only for a different date. For a repeated date, the
        // existing counters are reused for the reload.
        if (newDate != selectedDate) {
            isSwipeToRefresh = false
            resetPaging()
            hideRefreshing()
            selectedDate = newDate
            var nextDate = DateUtils.nextDay(selectedDate)
            // The next button is disabled and dimmed to half opacity when the day after the new
            // date falls before the seven-day cutoff.
            binding.nextDayButton.isEnabled = !isDateTooOld(nextDate)
            binding.nextDayButton.alpha =
                (if (binding.nextDayButton.isEnabled) 1.0f else 0.5f)
            // Keeps the picker showing the date chosen by the buttons, so reopening the dialog
            // starts on the displayed day.
            calendar.time = DateUtils.parseDate(selectedDate)
            datePickerDialog.updateDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        }
        showProgress()
    }
    private fun setupDatePicker() {
        // Writes the chosen fields into the shared calendar and formats its time, so the calendar
        // also holds the picked date for later updates.
        dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day
            val date: String = DateUtils.formatDate(calendar.time)
            binding.dateTV.text = DateUtils.formatDisplay(date)

            applyDate(date)
            analyticsScreen.logEvent("Select a Date")

        }
        // Starts at the calendar's current date; restoreState and applyDate move it to
        // selectedDate later.
        datePickerDialog = DatePickerDialog(
            this,
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Restricts picking to the last seven days onward.
        datePickerDialog.datePicker.minDate = minDateMillis
    }
    private fun restoreDialogs(savedInstanceState: Bundle?) {
        // On a fresh start, the first page is loaded at once. After recreation, an outstanding
        // request is resent; otherwise the restored list or empty view is shown and the picker is
        // reopened if it was open.
        if (savedInstanceState == null) {
            binding.progressBar.visibility = View.VISIBLE
            showProgress()
        } else {
            if (isApiCall) showProgress()
            else showEmptyOrList()
            if(isDatePickerShowing){
                datePickerDialog.show()
            }else{
                datePickerDialog.dismiss()
            }
        }
    }
    private fun setupRecyclerView() {
        val linearLayoutManager= LinearLayoutManager(this)
        binding.eventsRV.layoutManager = linearLayoutManager
        val itemDecor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.eventsRV.addItemDecoration(itemDecor)
        val drawableDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.recycler_divider)
        if (drawableDrawable != null) {
            itemDecor.setDrawable(drawableDrawable)
        }

        val isFromGlobalHome = intent.getBooleanExtra("fromGlobalHome", false)
        // loading is passed by value, so later changes to the field are not seen through this
        // argument.
        adapter = EventsAdapter(this, isFromGlobalHome,events, loading ,presenter,parkName)
        adapter.setDate(selectedDate)
        binding.eventsRV.adapter = adapter
        binding.eventsRV.setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(binding.eventsRV))
        binding.swipeRefresh.setOnRefreshListener { fetchEvents() }
        // The listener's cast needs a LinearLayoutManager, which is the manager assigned above.
        binding.eventsRV.addOnScrollListener(
            EndlessScrollListener(binding.eventsRV.layoutManager)
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.appToolbar)
        val actionBar = supportActionBar!!
        val isFromGlobalHome = intent.getBooleanExtra("fromGlobalHome", false)
        // Global-home entry uses the global title; otherwise the subtitle is shown on the primary
        // color background.
        if (isFromGlobalHome) {
            actionBar.title = getString(R.string.events_global_title)
            title = getString(R.string.events_global_title)
        } else {
            actionBar.title = getString(R.string.events_subtitle)
            title = getString(R.string.events_subtitle)
            actionBar.setBackgroundDrawable(
                ColorDrawable(resources.getColor(R.color.primary, null))
            )
        }
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.setDisplayShowTitleEnabled(true)
    }
    private fun setupListeners() {
        binding.nextDayButton.setOnClickListener {
            applyDate(DateUtils.nextDay(selectedDate))
                binding.announcementView.announceForAccessibility(resources.getString(R.string.showing_events_for_next_day))
            analyticsScreen.logEvent("Select a Date")

        }
        binding.previousDayButton.setOnClickListener {
            applyDate(DateUtils.previousDay(selectedDate))
            binding.announcementView.announceForAccessibility(resources.getString(R.string.showing_events_for_previous_day))
            analyticsScreen.logEvent("Select a Date")
        }
        DeviceHelper.setAccessibilityHeading(binding.dateTV)
        binding.dateTV.setOnClickListener { datePickerDialog.show() }


        // Toggling favorites fully resets paging, pagination and the list, then reloads;
        // requestEvents reads the switch's new state itself.
        binding.favoriteSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.progressBar.visibility = View.VISIBLE
            resetPaging()
            presenter.clearPagination()
            adapter.clearEvents()
            events.clear()
            showProgress()
        }
    }

    /**
     * Hides the progress bar and spinner. When the list is empty, it picks a message: the
     * favorites text when online with the switch on, R.string.home_nointernet_view_message when
     * online otherwise, or the connection message when offline.
     */
    private fun updateEmptyView() {
        binding.progressBar.visibility = View.GONE
        if (adapter.itemCount == 0) {
          if (NetworkUtil.isConnected(this)) binding.emptyView.text = getString(
              if(binding.favoriteSwitch.isChecked){ R.string.home_favorites_message }
              else R.string.home_nointernet_view_message
          ) else binding.emptyView.text =
              getString(R.string.home_connection_message_first_line)
            binding.emptyView.visibility = View.VISIBLE
            binding.eventsRV.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.eventsRV.visibility = View.VISIBLE
            adapter.hideLoading()
        }
        hideRefreshing()
    }
    /**
     * Like updateEmptyView but leaves the progress bar and spinner alone; only the offline empty
     * case pins the app bar.
     */
    private fun showEmptyOrList() {
        if (NetworkUtil.isConnected(this) && adapter.itemCount == 0) {
             binding.emptyView.text = getString(
                 if(binding.favoriteSwitch.isChecked){ R.string.home_favorites_message }
                 else R.string.home_nointernet_view_message
                 )
            binding.emptyView.visibility = View.VISIBLE
            binding.eventsRV.visibility = View.GONE
        } else if (adapter.itemCount == 0) {
            binding.emptyView.text = getString(R.string.home_connection_message_first_line)
            binding.emptyView.visibility = View.VISIBLE
            binding.eventsRV.visibility = View.GONE
            setAppBarCollapsible(false)
        } else {
            binding.emptyView.visibility = View.GONE
            binding.eventsRV.visibility = View.VISIBLE
        }
    }
    private fun setAppBarCollapsible(collapsible: Boolean) {
        val params = binding.appToolbar.layoutParams as AppBarLayout.LayoutParams
        if (collapsible) {
            // Scroll plus enter-always lets the toolbar scroll away with the list and come back on
            // any upward scroll; zero flags keep it fixed.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            params.scrollFlags = 0
        }
        // Reassigning the params makes the toolbar pick up the new flags.
        binding.appToolbar.layoutParams = params
    }

    fun observeErrors() {
        // Bound to this activity's lifecycle. Each error emission falls back to stored events
        // before showing the message.
        presenter.error.observe(
            this
        ) { s ->
            reloadEvents()
            DeviceHelper.showErrorMessage(this, s!!)
        }
    }
    fun handleResponse(obj: EventsResponse) {
        // A spinner-driven refresh resets paging first, so the response is counted as page 1.
        if (binding.swipeRefresh.isRefreshing) {
            resetPaging()
        }

        // A missing or empty event list also counts as a response for the selected date
        val eventList = obj.events
        // An event matches if its start, end or any listed date equals selectedDate. For example,
        // an event whose dates list holds the selected day matches even when date and dateend
        // differ. A response whose events all belong to another day does not match.
        val hasValidEventsForSelectedDate = eventList.isNullOrEmpty() || eventList.any { event ->
            event.date == selectedDate ||
                    event.dateend == selectedDate ||
                    event.dates?.contains(selectedDate) == true
        }


        processResponse(hasValidEventsForSelectedDate, obj)
    }

    private fun processResponse(
        isCurrentSelectedDate: Boolean,
        obj: EventsResponse
    ) {
        // A matching response is shown. A non-matching one during a page load ends paging, and
        // otherwise only the empty or list view is refreshed.
        if (isCurrentSelectedDate) {
            /**if There Is No Item In List**/
            if (adapter.itemCount == 0) {
                // The empty message is set unless restored events exist and no swipe refresh is
                // running; startPosition is reset to 0 with it.
                if (!(events.isNotEmpty() && !binding.swipeRefresh.isRefreshing)) {
                    startPosition = 0
                    binding.emptyView.text =
                        getString(
                            if(binding.favoriteSwitch.isChecked){ R.string.home_favorites_message }
                        else
                             R.string.home_nointernet_view_message

                        )
                }
            }
            // The all-parks list is always drawn from stored events through the presenter, while a
            // park list uses the response unless offline saving is on and the device is offline.
            if (parkCode == null) {
                if (binding.favoriteSwitch.isChecked) {
                    presenter.loadFavoriteEventsFromStart(selectedDate, startPosition)
                } else {
                    presenter.loadEventsFromStart(selectedDate, startPosition, null)
                }
            } else {
                if (isOfflineSaveEnabled && !NetworkUtil.isConnected(this)) {
                    presenter.loadEventsFromStart(
                        selectedDate,
                        startPosition,
                        parkCode
                    )
                } else obj.events?.let {
                    appendEvents(it)
                }
            }
            isApiCall = false
        } else if (loading) {
            if (currentPage != 1) {
                adapter.hideLoading()
            }
            lastPage = true
            loading = false
        } else {
            showEmptyOrList()
            binding.progressBar.visibility = View.GONE
        }
    }
    fun appendEvents(eventsDataResponseList: List<EventsDataResponse>) {
        // Shows the empty view when neither the adapter nor this page has any events.
        if (adapter.itemCount == 0 && (eventsDataResponseList.isEmpty())) {
            binding.emptyView.visibility = View.VISIBLE
            binding.eventsRV.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            setAppBarCollapsible(false)
        }
        if (eventsDataResponseList.isEmpty()) {
            if (adapter.itemCount != 0 && currentPage == 1) {
                binding.progressBar.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.eventsRV.visibility = View.GONE
                setAppBarCollapsible(false)
            }
            adapter.hideLoading()
        } else {
            // Each non-empty page advances the page number by one and the offset by 20. For
            // example, after the first page, currentPage goes 1 to 2 and startPosition 0 to 20.
            currentPage++
            startPosition += 20
            binding.progressBar.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.eventsRV.visibility = View.VISIBLE
            setAppBarCollapsible(true)
            if (isSwipeToRefresh) adapter.clearEvents()
            if (currentPage != 1) adapter.hideLoading()
            // A page with other than 20 items is taken as the last one. For example, 7 items set
            // lastPage, while 20 leave more pages to fetch.
            if (eventsDataResponseList.size != 20) {
                lastPage = true
                adapter.addEvents(eventsDataResponseList as ArrayList<EventsDataResponse>, false)
            } else {
                lastPage = false
                adapter.addEvents(eventsDataResponseList as ArrayList<EventsDataResponse>, true)
            }
        }
        loading = false
        hideRefreshing()
    }

    /**
     * Exposes the activity's lastPage and loading fields to EndlessScrollBase, and onLoadMore
     * fetches the next page.
     */
    inner class EndlessScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollBase(
            layoutManager as LinearLayoutManager
        ) {
        override fun isLastPage(): Boolean {
            return lastPage
        }

        override val isLoading: Boolean
            get() = loading

        override fun onLoadMore() {
            binding.announcementView.announceForAccessibility(resources.getString(R.string.loading_more_items))

            // Set before any request so a second scroll callback sees a load in progress.
            loading = true
            /**Check If Internet Is Available**/
            if (NetworkUtil.isConnected(this@EventsActivity)) {
                hideRefreshing()
                // currentPage is still 1 only when no page has gone through appendEvents, for
                // example when the list came from a stored load. Moving to page 2 and offset 20
                // makes the request below ask for the second page.
                if (currentPage == 1) {
                    currentPage++
                    startPosition += 20
                }
                isSwipeToRefresh = false
                isApiCall = true
                adapter.showLoading()
                // Posted so the insert notification for the loading row runs after the current
                // scroll callback rather than during it.
                binding.eventsRV.post {
                        adapter.notifyItemInserted(events.size)
                }
                if (binding.favoriteSwitch.isChecked) {
                    presenter.loadFavoriteEvents(selectedDate, currentPage, isSwipeToRefresh)
                } else {
                    presenter.loadEvents(selectedDate, currentPage, isSwipeToRefresh,parkCode)
                }
            } else {
                // Offline, more events come from stored data at startPosition. A park list without
                // offline saving instead clears loading, so a later scroll can try again.
                DeviceHelper.showErrorMessage(this@EventsActivity, getString(R.string.home_connection_message_first_line))
                if (parkCode == null) {
                    if (binding.favoriteSwitch.isChecked) {
                        presenter.loadFavoriteEventsFromStart(selectedDate, startPosition)
                    } else {
                        presenter.loadEventsFromStart(selectedDate, startPosition, null)
                    }
                } else {
                    if (isOfflineSaveEnabled) presenter.loadEventsFromStart(
                        selectedDate,
                        startPosition,
                        parkCode
                    ) else loading = false
                }
            }
        }

    }
}
