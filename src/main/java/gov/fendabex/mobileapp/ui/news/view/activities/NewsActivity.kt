/*
 * Shows a paged list of news items: pages come from the presenter when the device is online and
 * from locally saved copies when it is offline, with a switch that limits the list to favorites.
 * The paging fields pageStart, startPosition, lastPage and loading are advanced by showNews,
 * cleared by resetPaging and read by PagingScrollListener to decide when the next page is
 * requested. The presenter reports back through showNews, onNewsLoaded, setNews and
 * updateFavoriteLabel, and its error LiveData leads to showError, which falls back to saved news.
 * Across recreation, paging flags and scroll state go into the Bundle, while the adapter's items
 * are written as JSON to the PreferenceStore and read back in restoreState.
 */
package gov.fendabex.mobileapp.ui.news.view.activities

import util.DeviceHelper
import util.EndlessScrollBase
import util.NetworkUtil
import util.RecyclerAccessibilityDelegate
import databinding.ActivityNewsBinding
import adapters.NewsAdapter
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.base.RetryListener
import gov.fendabex.mobileapp.ui.news.entity.NewsDataResponse
import gov.fendabex.mobileapp.ui.news.entity.NewsResponse
import gov.fendabex.mobileapp.ui.toolbar.MenuItemSettingsBinding
import gov.fendabex.mobileapp.ui.toolbar.ToolbarView
import java.util.ArrayList
import java.util.Locale
import globalmessage.GlobalMessageIndicatorPresenter
import analytics.AnalyticsLogger
import preferences.PreferenceStore
import presenters.NewsPresenter

/**
 * As a RetryListener, onRetry restarts loading from the first page; as a ConnectionListener,
 * onConnectionChanged shows or hides a network message.
 */
class NewsActivity : BaseActivity(), RetryListener, DeviceHelper.ConnectionListener {
    private lateinit var binding: ActivityNewsBinding
    /**
     * Last known connectivity. onConnectionChanged acts only when a new value differs from it;
     * initialize and onPause also refresh it.
     */
    private var wasConnected = false
    private lateinit var adapter: NewsAdapter
    /**
     * Items handed to the adapter when it is built. updateListVisibility decides empty or
     * non-empty from this list, not from the adapter.
     */
    private var news = arrayListOf<NewsDataResponse>()
    /**
     * Offset sent to the presenter for network pages. It grows by PARK_RESPONSE_PAGE_COUNT for
     * each non-empty page, e.g. 0, 20, 40.
     */
    private var pageStart = 0
    /**
     * Offset used for saved-news queries while offline. It moves in step with pageStart, but
     * onNewsLoaded may set it back to 0 on its own.
     */
    private var startPosition = 0
    /**
     * True while a page request is outstanding; the scroll listener will not ask for more while it
     * is set.
     */
    private var loading = false
    /**
     * Set once a page arrives with fewer than PARK_RESPONSE_PAGE_COUNT items, or with none.
     */
    private var lastPage = false
    /**
     * Passed to the presenter with each request. When it is true, showNews clears the adapter
     * before adding the new page, so a refresh replaces the list.
     */
    private var swipeToRefresh = false
    private var offlineSaveAllowed = false
    private lateinit var listState: Parcelable
    private var parkCode: String? = null
    private var parkName: String? = null
    /**
     * Saved in the Bundle. If it is true on recreation, initialize fetches again instead of only
     * showing the restored list.
     */
    private var apiCallInProgress = false
    lateinit var presenter: NewsPresenter

    lateinit var globalMessageIndicatorPresenter: GlobalMessageIndicatorPresenter
    private val toolbarView = ToolbarView.Standard()
    lateinit var analyticsLogger: AnalyticsLogger


    /**
     * Calls getAppPreferences on every access rather than caching the store.
     */
    private val preferenceStore: PreferenceStore
        get() = getAppPreferences()
    private val gson = Gson()
    /**
     * One generic list type shared by toJson and fromJson, so the saved JSON reads back as a list
     * of NewsDataResponse.
     */
    private val newsListType = object : TypeToken<List<NewsDataResponse?>?>() {}.type


    /**
     * Lazy so that the session is built only after initialize has read parkCode from the intent;
     * the first access is in setUpRecyclerView. No park code gives "NPS News"; a code such as
     * "abcd" gives "Park/News" with "ABCD".
     */
    private val lazyAnalyticsParams = lazy {
        analyticsLogger.createScreenSession(
                if (parkCode == null) "NPS News" else "Park/News",
                parkCode?.uppercase(Locale.ROOT)
        )
    }

    private val analyticsConfig by lazyAnalyticsParams



    /**
     * Runs only when there is a Bundle, and before setUpRecyclerView, so the restored news list is
     * ready when the adapter is built.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            startPosition = it.getInt("startPosition", 0)
            pageStart = it.getInt("start", 0)
            lastPage = it.getBoolean("lastPage", false)
            loading = it.getBoolean("loading", false)
            binding.emptyView.text = it.getString("emptyViewText")
            listState = it.getParcelable("listState")!!
            // onRestoreInstanceState applies the same saved list state again once the layout
            // manager is set.
            binding.newsRV.layoutManager?.onRestoreInstanceState(listState)

            // The items themselves come from preferences, not the Bundle; onPause and
            // onSaveInstanceState write them there.
            if (preferenceStore.getSavedNewsJson() != null) {
                news =
                    gson.fromJson(preferenceStore.getSavedNewsJson(), newsListType) as ArrayList<NewsDataResponse>
            }

            apiCallInProgress = it.getBoolean("isAPICall", false)
            swipeToRefresh = it.getBoolean(
                "isSwipeToRefresh",
                false
            )

            // post waits until the view is attached, then shows the spinner and re-issues the
            // refresh that was running when the state was saved.
            if (swipeToRefresh) {
                binding.swipeRefresh.post {
                    binding.swipeRefresh.setRefreshing(true)
                    requestNews()
                }

            }

            if (it.getBoolean("isProgressBarVisible", false)) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }

            // Set before setUpFavoriteSwitch adds its listener, so restoring the switch does not
            // start a reload.
            binding.favoriteSwitch.isChecked = it.getBoolean("favoriteSwitchStatus", false)
        }


    }

    /**
     * Acts only when binding.swipeRefresh.j() returns true; it then clears both the spinner and
     * the swipeToRefresh flag.
     */
    private fun stopRefreshing() {
        if (binding.swipeRefresh.j()) {
            binding.swipeRefresh.setRefreshing(false)
            swipeToRefresh = false
        }
    }

    /**
     * Tablets are locked to portrait and phones follow the user's orientation. The extras are read
     * before setUpRecyclerView, because the adapter needs parkCode and parkName.
     */
    private fun initialize(savedInstanceState: Bundle?) {
        //Set orientation of device based on Tablet or Phone
        requestedOrientation = if (DeviceHelper.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }

        wasConnected = NetworkUtil.isConnected(this)

        // Checks origin of activity from GlobalHome screen
        if (intent.getBooleanExtra("fromGlobalHome", false)) {
            binding.favoriteLayout.visibility = View.VISIBLE
        } else {
            binding.favoriteLayout.visibility = View.GONE
        }
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")

        offlineSaveAllowed = intent.getBooleanExtra("isPArkOptedForOfflineSave", false)

        restoreState(savedInstanceState)
        setUpToolbar()
        observeError()
        setUpRecyclerView()


        // A fresh start shows the progress bar and fetches the first page. A recreated activity
        // fetches again only if a call was still in flight; otherwise it just shows or hides the
        // restored list.
        if (savedInstanceState == null) {
            binding.progressBar.visibility = View.VISIBLE
            fetchNews()
        } else {
            if (!apiCallInProgress) {
                updateListVisibility()
            } else {
                fetchNews()
            }

        }
        setUpFavoriteSwitch()
    }


    /**
     * Pull-to-refresh handler. Offline with pages already loaded, it only shows a toast and keeps
     * the list. Offline on the first page, a park asks the presenter to check the saved park,
     * while the all-parks view shows the no-network text; either way the list or empty view is
     * then updated.
     */
    private fun requestNews() {
        binding.appBar.announceForAccessibility(
            getString(R.string.pull_down_feedback)
        )
        swipeToRefresh = true
        if (NetworkUtil.isConnected(this)) {
            fetchNews()
        } else {
            if (pageStart != 0) {
                DeviceHelper.showToast(
                    this,
                    getString(R.string.no_network_connection)
                )
            } else {
                if (parkCode != null) {
                    presenter.checkParkSaved(parkCode)

                } else {
                    binding.emptyView.text = getString(R.string.no_network_connection)
                }
                updateListVisibility()
            }
            stopRefreshing()

        }
    }

    /**
     * Returns all four paging fields to the first-page state used for a reload.
     */
    private fun resetPaging() {
        startPosition = 0
        pageStart = 0
        lastPage = false
        loading = false
    }

    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.newsRV.layoutManager = layoutManager

        val divider =
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        binding.newsRV.h(divider)

        val dividerDrawable = ContextCompat.getDrawable(
            this, R.drawable.recyclerview_divider_line
        )

        dividerDrawable?.let { divider.setDrawable(it) }

        val fromGlobalHome =
            intent
                .getBooleanExtra("fromGlobalHome", false)

        // The adapter receives the news list, the current loading flag and the presenter at
        // construction.
        adapter = NewsAdapter(
            this@NewsActivity, fromGlobalHome, news, loading, presenter,
            parkName, parkCode, analyticsConfig
        )
        binding.newsRV.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { requestNews() }
        // The cast relies on the LinearLayoutManager set at the top of this method.
        binding.newsRV.l(
            PagingScrollListener(
                binding.newsRV.layoutManager as LinearLayoutManager
            )
        )
        binding.newsRV.setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(binding.newsRV))
    }

    /**
     * Collapsible uses SCROLL or ENTER_ALWAYS, so the toolbar scrolls away with the list and comes
     * back on any upward scroll. Otherwise it stays fixed. The params are assigned back so the
     * change takes effect.
     */
    private fun setAppBarCollapsible(isCollapsible: Boolean) {

        val toolBarParams = binding.toolbar.layoutParams as AppBarLayout.LayoutParams

        toolBarParams.d(
            if (isCollapsible) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        )
        binding.toolbar.layoutParams = toolBarParams
    }

    /**
     * Each toggle drops all items and paging, then fetches from offset 0 using the other source,
     * favorites or all news.
     */
    private fun setUpFavoriteSwitch() {
        binding.favoriteSwitch.setOnCheckedChangeListener { _, _ ->

            binding.progressBar.visibility = View.VISIBLE
            resetPaging()
            adapter.clear()
            news.clear()
            fetchNews()
        }
    }

    /**
     * Whatever binding.swipeRefresh.j() returns, an empty adapter shows the empty view, and a
     * non-empty one shows the list with its loading footer removed. It always hides the progress
     * bar and ends with stopRefreshing.
     */
    private fun updateEmptyState() {
        binding.progressBar.visibility = View.GONE
        if (!binding.swipeRefresh.j()) {
            if (adapter.itemCount == 0) {
                binding.emptyView.visibility = View.VISIBLE
                binding.newsRV.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.newsRV.visibility = View.VISIBLE
                adapter.removeLoadingFooter()
            }
        } else {
            if (adapter.itemCount > 0) {
                binding.emptyView.visibility = View.GONE
                binding.newsRV.visibility = View.VISIBLE
                adapter.removeLoadingFooter()

            } else {
                binding.emptyView.visibility = View.VISIBLE
                binding.newsRV.visibility = View.GONE
            }
        }
        stopRefreshing()
    }

    /**
     * Decides from the news list rather than the adapter count.
     */
    private fun updateListVisibility() {
        if (news.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.newsRV.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.newsRV.visibility = View.VISIBLE
        }
    }

    /**
     * The title depends on whether the screen was opened from the global home. The blue background
     * is set only when it was not.
     */
    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar!!.apply {
            val headerTitle = if (intent.getBooleanExtra("fromGlobalHome", false)) {
                getString(R.string.nps_news)
            } else {
                getString(R.string.my_park_news)

            }
            x(headerTitle)
            this@NewsActivity.title = headerTitle


            if (!intent.getBooleanExtra("fromGlobalHome", false)) {
                r(ColorDrawable(resources.getColor(R.color.colorBlue, null)))
            }

            v(true)
            u(true)
            t(true)
        }
    }

    /**
     * Connects EndlessScrollBase to this activity's paging fields. The base class reads isLastPage
     * and isLoading before calling loadMoreItems.
     */
    inner class PagingScrollListener(layoutManager: LinearLayoutManager?) :
        EndlessScrollBase(layoutManager!!) {
        override fun loadMoreItems() {
            binding.appBar.announceForAccessibility(getString(R.string.loading))
            loading = true
            if (NetworkUtil.isConnected(this@NewsActivity)) {
                stopRefreshing()
                // If no page has been counted yet, both offsets move on by one page first, so the
                // request asks for the second page: 0 becomes 20.
                if (pageStart == 0) {
                    pageStart += PARK_RESPONSE_PAGE_COUNT
                    startPosition += PARK_RESPONSE_PAGE_COUNT
                }

                swipeToRefresh = false
                apiCallInProgress = true
                adapter.addLoadingFooter()

                // Posted so that it runs after the current scroll callback rather than during it.
                binding.newsRV.post { adapter.n(news.size) }


                // The switch picks favorites or all news; pageStart is the offset of the page
                // being asked for.
                if (binding.favoriteSwitch.isChecked) presenter.getFavoriteNews(
                    pageStart,
                    swipeToRefresh
                ) else presenter.getNews(pageStart, parkCode, swipeToRefresh)
            } else {
                DeviceHelper.showToast(this@NewsActivity, getString(R.string.no_network_connection))
                // Offline, the all-parks view reads saved news or saved favorites from
                // startPosition. A park reads saved news only if offline saving is allowed;
                // otherwise only the toast appears.
                if (parkCode == null) {
                    if (binding.favoriteSwitch.isChecked) {
                        presenter.getSavedFavoriteNews(startPosition)
                    } else {
                        presenter.getSavedNews(startPosition, null)
                    }

                } else {
                    if (offlineSaveAllowed) {
                        presenter.getSavedNews(startPosition, parkCode)
                    }
                }
            }
        }

        override fun isLastPage(): Boolean {
            return lastPage
        }

        override fun isLoading(): Boolean {
            return loading
        }
    }

    /**
     * Adds one page to the adapter. With pageStart 20 and a page of 20 items, pageStart becomes
     * 40, lastPage stays false and addAll is called with true. A page of 7 items sets lastPage and
     * calls addAll with false.
     */
    fun showNews(newsDataResponseList: List<NewsDataResponse>) {
        if (adapter.itemCount == 0 && newsDataResponseList.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.newsRV.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
        if (newsDataResponseList.isNotEmpty()) {
            pageStart += PARK_RESPONSE_PAGE_COUNT
            startPosition += PARK_RESPONSE_PAGE_COUNT

            binding.progressBar.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.newsRV.visibility = View.VISIBLE
            setAppBarCollapsible(true)

            // A refresh replaces the list instead of adding to it.
            if (swipeToRefresh) adapter.clear()
            if (pageStart != 0) adapter.removeLoadingFooter()
            // A full page means more items may follow
            if (newsDataResponseList.size == PARK_RESPONSE_PAGE_COUNT) {
                lastPage = false
                adapter.addAll(
                    newsDataResponseList as ArrayList<NewsDataResponse>,
                    true
                )
            } else {
                lastPage = true
                adapter.addAll(
                    newsDataResponseList as ArrayList<NewsDataResponse>, false
                )
            }
        } else {
            // An empty page on the first offset, while the adapter still holds items, shows the
            // empty view and fixes the toolbar.
            if (adapter.itemCount != 0 && pageStart == 0) {
                binding.progressBar.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.newsRV.visibility = View.GONE
                setAppBarCollapsible(false)
            }
            adapter.removeLoadingFooter()
        }
        // Clearing loading lets the scroll listener request the next page.
        loading = false
        stopRefreshing()
    }

    /**
     * Presenter callback for a network response. It clears apiCallInProgress and, when
     * binding.swipeRefresh.j() is true, restarts paging from 0.
     */
    fun onNewsLoaded(obj: NewsResponse) {
        apiCallInProgress = false
        if (binding.swipeRefresh.j()) {
            resetPaging()
        }
        val newsList = obj.news
        if (!newsList.isNullOrEmpty()) {
            if (adapter.itemCount == 0) {
                if (news.isEmpty()) {
                    startPosition = 0
                } else if (binding.swipeRefresh.j()) {
                    startPosition = 0
                }

            }

            // Network results are shown unless a park that allows offline saving is now offline;
            // in that case the saved copy is read from startPosition instead.
            if (parkCode == null || !offlineSaveAllowed || NetworkUtil.isConnected(this@NewsActivity)) {
                showNews(newsList)
            } else {
                presenter.getSavedNews(startPosition, parkCode)
            }
        } else {
            // An empty response ends paging. The empty message depends on the favorites switch,
            // and the list stays visible only if it has items and binding.swipeRefresh.j() is
            // false.
            if (pageStart != 0) {
                adapter.removeLoadingFooter()
            }
            lastPage = true
            loading = false
            if (adapter.itemCount == 0) {
                binding.progressBar.visibility = View.GONE
                binding.emptyView.text =
                    if (binding.favoriteSwitch.isChecked) getString(R.string.favorite_news_empty_msg) else getString(
                        R.string.my_park_news_empty_msg
                    )
                binding.emptyView.visibility = View.VISIBLE
                binding.newsRV.visibility = View.GONE
                setAppBarCollapsible(false)
            } else {
                if (!binding.swipeRefresh.j()) {
                    binding.progressBar.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                    binding.newsRV.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.emptyView.text =
                        if (binding.favoriteSwitch.isChecked) getString(R.string.favorite_news_empty_msg) else getString(
                            R.string.my_park_news_empty_msg
                        )
                    binding.emptyView.visibility = View.VISIBLE
                    binding.newsRV.visibility = View.GONE
                    setAppBarCollapsible(false)
                }
            }

            stopRefreshing()
        }
    }

    /**
     * Read by the presenter side to learn whether this park allows offline saving.
     */
    fun isParkOptedForOfflineSave(): Boolean {
        return offlineSaveAllowed
    }

    /**
     * Replaces the list that updateListVisibility checks and that restoreState filled.
     */
    fun setNews(news: ArrayList<NewsDataResponse>) {
        this.news = news
    }

    /**
     * If the park is saved, the empty view shows the normal empty message; if not, it shows the
     * no-network text.
     */
    fun updateFavoriteLabel(isSaved: Boolean) {
        if (isSaved) {
            binding.emptyView.text =
                if (binding.favoriteSwitch.isChecked) getString(R.string.favorite_news_empty_msg) else getString(
                    R.string.my_park_news_empty_msg
                )
        } else {
            binding.emptyView.text = getString(R.string.no_network_connection)
        }
    }

    /**
     * Observed on this activity's lifecycle; each error message is passed to showError.
     */
    fun observeError() {
        presenter.error.observe(this
        ) { errorMessage: String? ->
            showError(errorMessage!!)
        }
    }

    /**
     * Sets the empty message, falls back to saved data through reloadPage, then shows the error as
     * a toast.
     */
    fun showError(error: String) {

        run {
            binding.emptyView.text =
                if (binding.favoriteSwitch.isChecked) getString(R.string.favorite_news_empty_msg) else getString(
                    R.string.my_park_news_empty_msg
                )
            reloadPage()
            DeviceHelper.showToast(this, error)
        }
    }

    /**
     * Setting swipeToRefresh makes showNews clear the old items when the first page arrives.
     */
    override fun onRetry() {
        binding.progressBar.visibility = View.VISIBLE
        resetPaging()
        swipeToRefresh = true
        fetchNews()
    }

    /**
     * Reacts only to changes: regaining the connection shows the network message with this
     * activity passed in, and losing it hides the message.
     */
    override fun onConnectionChanged(isConnected: Boolean) {
        if (wasConnected != isConnected) {
            if (isConnected) {
                DeviceHelper
                    .showNetworkMessage(
                        this,
                        binding.newsRoot, this
                    )
            } else {
                DeviceHelper
                    .hideNetworkMessage(
                        this,
                        binding.newsRoot
                    )
            }
        }
        wasConnected = isConnected
    }

    override fun onSupportNavigateUp(): Boolean {
        this.onBackPressed()
        return true
    }


    /**
     * Fallback to saved data after an error or while offline. It reads from startPosition (a park
     * also has its saved state checked), clears loading, removes the footer once a page has been
     * counted, then updates the empty state.
     */
    fun reloadPage() {
        if (!binding.swipeRefresh.j()) {
            apiCallInProgress = false
        }

        if (pageStart != 0) {
            adapter.removeLoadingFooter()
        }
        loading = false
        if (parkCode == null) {
            if (binding.favoriteSwitch.isChecked) {
                presenter.getSavedFavoriteNews(startPosition)
            } else {
                presenter.getSavedNews(startPosition, null)
            }
        } else {
            presenter.checkParkSaved(parkCode)
            presenter.getSavedNews(startPosition, parkCode)
        }
        updateEmptyState()

    }

    /**
     * Online, it starts from 0 when binding.swipeRefresh.j() is true, otherwise from pageStart,
     * and the switch picks favorites or all news. Offline, it sets up the empty text or park
     * check, then falls back to reloadPage.
     */
    private fun fetchNews() {
        if (NetworkUtil.isConnected(this)) {
            apiCallInProgress = true
            val start: Int = run {
                if (binding.swipeRefresh.j()) {
                    0
                } else {
                    pageStart
                }
            }
            if (binding.favoriteSwitch.isChecked) {
                presenter.getFavoriteNews(start, swipeToRefresh)
            } else {
                presenter.getNews(start, parkCode, swipeToRefresh)
            }
        } else {
            if (parkCode != null) {
                presenter.checkParkSaved(parkCode)
            } else {
                binding.emptyView.text = getString(R.string.no_network_connection)
            }
            reloadPage()
        }
    }

    /**
     * The binding must exist before initialize touches views; the global message presenter is
     * attached after setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewsBinding.inflate(layoutInflater, null, false)
        setView(binding.root)
        initialize(savedInstanceState)
        globalMessageIndicatorPresenter.attach(toolbarView)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Writes the adapter's items as JSON so restoreState can rebuild the list if the activity is
     * recreated.
     */
    override fun onPause() {
        wasConnected = NetworkUtil.isConnected(this)
        preferenceStore.setSavedNewsJson(
            gson.toJson(
                adapter.getNewsItems(),
                newsListType
            )
        )

        super.onPause()

    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        toolbarView.onBind(
            menu,
            MenuItemSettingsBinding::White,
            globalMessageIndicatorPresenter::refreshIndicatorState,
            ::onOptionsItemSelected
        )

        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * Runs after onCreate, so the layout manager is set and the saved scroll position is applied.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.newsRV.layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable("listState"))
    }

    /**
     * Each resume logs a screen view on the session created once by analyticsConfig.
     */
    override fun onResume() {
        super.onResume()
        analyticsConfig.logScreenView()

        if (toolbarView.hasGlobalMessageIndicator) {
            globalMessageIndicatorPresenter.refreshIndicatorState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Clearing after super drops whatever super wrote, leaving only the keys below, which
        // restoreState reads back.
        outState.clear()
        outState.putInt("startPosition", startPosition)
        outState.putInt("start", pageStart)
        outState.putBoolean("lastPage", lastPage)
        outState.putBoolean("loading", loading)
        listState = binding.newsRV.layoutManager?.onSaveInstanceState()!!
        outState.putParcelable("listState", listState)

        preferenceStore.setSavedNewsJson(
            gson.toJson(
                adapter.getNewsItems(),
                newsListType
            )
        )

        outState.putBoolean("isSwipeToRefresh", swipeToRefresh)
        outState.putBoolean("isAPICall", apiCallInProgress)
        outState.putBoolean(
            "isProgressBarVisible",
            binding.progressBar.visibility == View.VISIBLE
        )
        outState.putString("emptyViewText", binding.emptyView.text.toString())
        outState.putBoolean("favoriteSwitchStatus", binding.favoriteSwitch.isChecked)

    }

    companion object {
        /**
         * Page size for every request. A response of exactly this many items means more may
         * follow.
         */
        private const val PARK_RESPONSE_PAGE_COUNT = 20
    }
}
