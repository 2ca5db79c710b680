/*
 * Shows the user's favourite parks as a sortable list, with an alert-settings fragment in
 * contentFrame for whichever park is selected, behind a notifications switch that depends on the
 * system notification permission. The presenter's two LiveData streams feed it: one delivers the
 * park list, which onFavouriteParksLoaded sorts by name, hands to a new adapter and uses to pick a
 * park; the other delivers a separate pending park. selectFavoritePark swaps the fragment, and
 * public callbacks such as onRemoved and updateFavoriteParkData change the list in place.
 * favouriteParks, pendingPark and currentSelectedItem are shared by every path, and the pending
 * park and the listed parks are kept so that only one side shows as selected. onCreate restores
 * state before observing, and each onResume re-checks the permission and refreshes the presenter.
 */
package gov.fendabex.mobileapp.ui.settings.view.activity

import app.ui.adapter.FavoriteParksAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScreenCollapsingBinding
import favorite.FavouriteParkDataResponse as FavouriteParkData
import app.settings.favpark.FavoriteParkAlertFragment
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import timber.log.Timber as DebugLog
import androidx.core.app.NotificationManagerCompat as PermissionChecker
import app.data.presenter.ParkListsState
import androidx.core.content.ContextCompat as AndroidResources
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate as RecyclerAccessibilityDelegate
import app.ui2.SafeClickListener
import app.ui2.UiHelper
import javax.inject.Inject

class FavoriteParksNotificationListingTabActivity : BaseActivity() {

    companion object

    /**
     * Read in observeData during onCreate, so it must already be injected by then or the lateinit
     * access throws.
     */
    @Inject
    lateinit var presenter: ParkListsState

    private lateinit var binding: ScreenCollapsingBinding

    /**
     * The same list instance is given to FavoriteParksAdapter; every in-place change here is
     * followed by notifyDataSetChanged so the recycler shows it.
     */
    private val favouriteParks = ArrayList<FavouriteParkData>()
    /**
     * The park delivered through errorLiveData, or an update whose parkCode is empty; its selected
     * flag drives the look of labelOne.
     */
    private var pendingPark: FavouriteParkData? = null
    /**
     * Last park shown; updateFavoriteParkData also reuses it as the replacement it inserts.
     */
    private var selectedPark: FavouriteParkData? = null
    private var isAppInfoDialogVisible = false
    private var isFromAPPInfo = false
    private var isSorted = false
    private var isRemoveFromFavAlertVisible = false
    /**
     * parkCode of the shown park; it is saved across recreation and used to reselect or remove
     * that park.
     */
    private var currentSelectedItem: String? = null
    /**
     * Most recently created alert fragment; the removal paths act on this reference.
     */
    private var alertFragment: FavoriteParkAlertFragment? = null
    private var dialog: AlertDialog? = null

    //******************************* State and presenter methods start *********************************

    private fun restoreState(bundle: Bundle?) {
        // Null on a first launch, so the field defaults stay in place.
        if (bundle != null) {
            currentSelectedItem = bundle.getString("currentSelectedItem")
            isRemoveFromFavAlertVisible = bundle.getBoolean("isRemoveFromFavAlertVisible")
            isAppInfoDialogVisible = bundle.getBoolean("isAppInfoDialogVisible")
            isFromAPPInfo = bundle.getBoolean("isFromAPPInfo")
            isSorted = bundle.getBoolean("isSorted")
        }
    }

    private fun clearPresenterResult() {
        presenter.clearResult()
    }

    private fun refreshPresenter() {
        presenter.refresh()
    }

    //******************************* State and presenter methods end *********************************

    //******************************* Dialogs start *********************************

    fun showSettingsDialog() {
        // Set before showing so that, if onPause dismisses the dialog, onResume can reopen it
        // while notifications are still off.
        isAppInfoDialogVisible = true
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so only the two buttons close it and each resets the visibility flag.
        builder.setMessage(getString(R.string.fav_no_push_notification_msg))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.settings_label)) { di, _ ->
                onSettingsClick(di)
            }
            .setNegativeButton(getString(R.string.cancel_label)) { di, _ -> onCancelClick(di) }
        // Kept so that onPause and onCancelClick can dismiss it.
        dialog = builder.create().also { it.show() }
    }

    private fun onSettingsClick(di: DialogInterface) {
        isAppInfoDialogVisible = false
        // Marks the trip to system settings, so the next resume with notifications allowed turns
        // the stored preference on.
        isFromAPPInfo = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package URI for this app's own package opens its details page, where notifications can
        // be allowed.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun onCancelClick(di: DialogInterface) {
        isAppInfoDialogVisible = false
        dialog?.dismiss()
    }

    //******************************* Dialogs end *********************************

    //******************************* UI methods start *********************************

    private fun setContentVisible(show: Boolean) {
        // true shows bodyText and drops the alert fragment; false shows contentFrame and selects a
        // park for it.
        if (show) {
            // Committing after state is saved throws IllegalStateException, so the removal is
            // skipped at that point.
            if (!supportFragmentManager.isStateSaved) {
                supportFragmentManager.beginTransaction().apply {
                    alertFragment?.let { remove(it).commit() }
                }
            }

            binding.bodyText.visibility = View.VISIBLE
            binding.contentFrame.visibility = View.GONE
            binding.dividerView.visibility = View.VISIBLE
            binding.headerContainer.visibility = View.GONE
        } else {
            binding.bodyText.visibility = View.GONE
            binding.contentFrame.visibility = View.VISIBLE

            // For a list [A, B], A is flagged and its fragment shown; with no listed parks, the
            // pending park is used if there is one.
            if (favouriteParks.isNotEmpty()) {
                favouriteParks[0].selected = true
                binding.favoriteParkRV.adapter?.notifyDataSetChanged()
                selectFavoritePark(favouriteParks[0])
            } else {
                pendingPark?.apply {
                    selected = true
                    updateFavoriteButton()
                    selectFavoritePark(pendingPark, true)
                }
            }

            binding.dividerView.visibility = View.GONE
            binding.headerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * false hides the recycler and footer and shows titleView instead.
     */
    private fun setListVisible(show: Boolean) {
        if (!show) {
            binding.titleView.visibility = View.VISIBLE
            binding.favoriteParkRV.visibility = View.GONE
            binding.footerContainer.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.GONE
            binding.favoriteParkRV.visibility = View.VISIBLE
            binding.footerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every resume, including the return from the app-details screen.
     */
    private fun updateNotificationState() {
        if (PermissionChecker.from(this).areNotificationsEnabled()) {
            // isFromAPPInfo is set only when the user leaves for the system app-details screen. On
            // the first resume with notifications enabled, isNotificationEnabled is set once and the
            // flag is cleared.
            if (isFromAPPInfo) {
                sharedPreferencesStorage.isNotificationEnabled = true
                isFromAPPInfo = false
            }
            // When the system allows notifications, the switch mirrors the stored preference and
            // decides whether park content is shown.
            binding.switchView.isChecked = sharedPreferencesStorage.isNotificationEnabled

            if (binding.switchView.isChecked) {
                setContentVisible(false)
            } else {
                setContentVisible(true)
            }

            // Each resume with notifications allowed asks the presenter to refresh; the list comes
            // back through the LiveData watched in observeData.
            refreshPresenter()
        } else {
            // Reopens the prompt if it was open when the activity paused.
            if (isAppInfoDialogVisible) {
                showSettingsDialog()
            }
            setContentVisible(true)
            // The switch is forced off while the permission is missing, but the stored preference
            // is left unchanged.
            binding.switchView.isChecked = false
        }
    }

    private fun setupClickListeners() {
        // Tapping labelOne selects the pending park; with no pending park, apply on null does
        // nothing.
        binding.labelOne.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                pendingPark?.apply {
                    selected = true
                    updateFavoriteButton()
                    selectFavoritePark(this, true)
                }
            }
        })

        // Flips the switch and stores the new value together; without the system permission it
        // only shows the prompt.
        binding.secondDivider.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                if (PermissionChecker.from(this@FavoriteParksNotificationListingTabActivity).areNotificationsEnabled()) {
                    binding.switchView.isChecked = binding.switchView.isChecked.not()
                    sharedPreferencesStorage.isNotificationEnabled = binding.switchView.isChecked

                    if (!binding.switchView.isChecked) {
                        setContentVisible(true)
                    } else {
                        setContentVisible(false)
                    }
                } else {
                    showSettingsDialog()
                }
            }
        })

        // Toggles the list order; reverse is its own inverse, so both branches reverse and differ
        // only in the flag and captions. Example: [A, B, C] with isSorted false becomes [C, B, A]
        // with isSorted true, and C becomes the only selected park.
        binding.footerContainer.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                if (isSorted) {
                    isSorted = false
                    binding.scrollView.announceForAccessibility(resources.getString(R.string.talkback_sort_descending))
                    DebugLog.toString()
                    binding.captionTwo.contentDescription = resources.getString(R.string.talkback_sort_descending)
                    binding.captionTwo.text = getString(R.string.sort_descending)
                    favouriteParks.reverse()
                    // If the pending park is selected, the list flags are left as they are and the
                    // fragment is not changed.
                    if (pendingPark?.selected != true) {
                        favouriteParks[0].selected = true
                        favouriteParks.forEachIndexed { i, p ->
                            if (i != 0)
                                p.selected = false
                        }
                    }
                    binding.favoriteParkRV.adapter?.notifyDataSetChanged()

                    if (pendingPark?.selected != true) {
                        selectFavoritePark(favouriteParks[0])
                    }
                } else {
                    isSorted = true
                    binding.scrollView.announceForAccessibility(resources.getString(R.string.talkback_sort_ascending))
                    DebugLog.toString()
                    binding.captionTwo.contentDescription = resources.getString(R.string.talkback_sort_ascending)
                    binding.captionTwo.text = getString(R.string.sort_ascending)
                    favouriteParks.reverse()
                    if (pendingPark?.selected != true) {
                        favouriteParks[0].selected = true
                        favouriteParks.forEachIndexed { i, p ->
                            if (i != 0)
                                p.selected = false
                        }
                    }
                    binding.favoriteParkRV.adapter?.notifyDataSetChanged()

                    if (pendingPark?.selected != true) {
                        selectFavoritePark(favouriteParks[0])
                    }
                }
            }
        })
    }

    private fun observeData() {
        // Observed with the activity as lifecycle owner, so values arrive only while it is started
        // and observers go away on destroy; the casts assume these payload types.
        presenter.loadingLiveData.observe(this) {
            onFavouriteParksLoaded(it as java.util.ArrayList<FavouriteParkData>?)
        }

        presenter.errorLiveData.observe(this) {
            onParkResult(it as FavouriteParkData?)
        }
    }

    /**
     * Rebuilds the list from a presenter delivery and restores the selection saved in
     * currentSelectedItem.
     */
    private fun onFavouriteParksLoaded(list: java.util.ArrayList<FavouriteParkData>?) {
        if (list.isNullOrEmpty().not()) {
            setListVisible(true)
            favouriteParks.clear()
            favouriteParks.addAll(list!!)
            // Sorts by parkName ascending; every listed park needs a non-null parkName for this
            // comparison.
            favouriteParks.sortWith(Comparator { lhs, rhs -> lhs.parkName!!.compareTo(rhs.parkName!!) })
            // Restores the reversed order after recreation: [A, B, C] is shown as [C, B, A].
            if (isSorted) {
                favouriteParks.reverse()
                binding.captionTwo.text = getString(R.string.sort_ascending)
            }

            // A new layout manager and adapter are created on every delivery, bound to the
            // refilled list.
            binding.favoriteParkRV.apply {
                layoutManager = LinearLayoutManager(this@FavoriteParksNotificationListingTabActivity)
                adapter = FavoriteParksAdapter(this@FavoriteParksNotificationListingTabActivity, favouriteParks)
                setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(this))
            }

            // currentSelectedItem has three states: null means nothing chosen yet, so the first
            // park is shown; an empty string means the pending park, whose parkCode is empty (see
            // updateFavoriteParkData); any other value is matched against parkCode.
            if (currentSelectedItem == null) {
                favouriteParks[0].selected = true
                binding.favoriteParkRV.adapter?.notifyDataSetChanged()
                selectFavoritePark(favouriteParks[0])
            } else if (currentSelectedItem.equals("")) {
                pendingPark?.apply {
                    selected = true
                    updateFavoriteButton()
                    selectFavoritePark(pendingPark, true)
                }
            } else {
                // No match leaves every park unselected and the fragment unchanged.
                favouriteParks.forEach { data ->
                    if (currentSelectedItem.equals(data.parkCode)) {
                        data.selected = true
                        binding.favoriteParkRV.adapter?.notifyDataSetChanged()
                        selectFavoritePark(data)
                    }
                }
            }
        } else {
            // A null or empty delivery hides the list and falls back to the pending park.
            setListVisible(false)
            favouriteParks.clear()
            binding.favoriteParkRV.adapter?.notifyDataSetChanged()

            pendingPark?.apply {
                selected = true
                updateFavoriteButton()
                selectFavoritePark(pendingPark, true)
            }
        }
    }

    private fun onParkResult(park: FavouriteParkData?) {
        // Stores the park, even null, and then calls clearResult after each delivery.
        pendingPark = park
        clearPresenterResult()
    }

    /**
     * Keeps one selection: highlighting labelOne for the pending park also deselects every listed
     * park.
     */
    private fun updateFavoriteButton() {
        if (pendingPark?.selected == true) {
            binding.labelOne.background = AndroidResources.getDrawable(this, R.color.colorToggleTrue)
            binding.labelOne.typeface = Typeface.DEFAULT_BOLD
            favouriteParks.forEach {
                it.selected = false
            }
            binding.favoriteParkRV.adapter?.notifyDataSetChanged()
        } else {
            binding.labelOne.typeface = Typeface.DEFAULT
            binding.labelOne.background = AndroidResources.getDrawable(this, android.R.color.white)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar up arrow act like the back button.
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Not null here because setSupportActionBar was just given the toolbar.
        supportActionBar!!.also {
            it.setTitle(getString(R.string.settings_notifications_text))
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
        UiHelper.bindToolbarScrim(binding.appBar, binding.collapsingToolbar, binding.toolbar, this)
    }

    //******************************* UI methods end *********************************

    //******************************* Callback methods start *********************************

    /**
     * Passes the alert switch state on to the alert fragment of the selected park
     * @param isChecked Switch value
     */
    fun onAlertsChanged(isChecked: Boolean) {
        // Ignored while no alert fragment exists.
        alertFragment?.toggleAlertEnabled(isChecked)
    }

    /**
     * Passes the favourite state on to the alert fragment of the selected park
     * @param isChecked Favourite value
     */
    fun onNotificationsChanged(isChecked: Boolean) {
        alertFragment?.toggleFavoriteEnabled(isChecked)
    }

    /**
     * Removes the selected park from the list and shows the first remaining park,
     * or the pending park when the list is empty
     */
    fun onRemoved(isUnFavorite: Boolean) {
        // Removes the current fragment first; a new one is created below for the park that is
        // selected next.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction().apply {
                alertFragment?.let { remove(it).commit() }
            }
        }

        var favParkForRemoval: FavouriteParkData? = null

        // Finds the shown park by code; if none matches, nothing is removed but the first park is
        // still reselected.
        favouriteParks.forEach { data ->
            if (currentSelectedItem.equals(data.parkCode)) {
                favParkForRemoval = data
            }
        }

        favParkForRemoval?.let {
            favouriteParks.remove(it)
        }

        binding.favoriteParkRV.adapter?.notifyDataSetChanged()

        // Example: [A, B, C] with B shown becomes [A, C], and A is selected and shown.
        if (favouriteParks.isNotEmpty()) {
            setListVisible(true)
            favouriteParks[0].selected = true
            binding.favoriteParkRV.adapter?.notifyDataSetChanged()
            selectFavoritePark(favouriteParks[0])
        } else {
            // With no pending park, selectFavoritePark(null) only removes the fragment, leaving
            // contentFrame empty.
            pendingPark?.selected = true
            updateFavoriteButton()
            selectFavoritePark(pendingPark, true)
            setListVisible(false)
        }
    }

    /**
     * Shows the alert fragment for the given park, or removes the current one when the park is null
     * @param park Park to show
     * @param shouldDiscardPendingPark true to clear the selection of the listed parks, false to deselect the pending park
     */
    fun selectFavoritePark(park: FavouriteParkData?, shouldDiscardPendingPark: Boolean = false) {
        if (park != null) {
            selectedPark = park
            // Recorded so that onSaveInstanceState, onRemoved and the next list load can find this
            // park again.
            currentSelectedItem = park.parkCode

            // Either way, only one side stays selected: the pending park is cleared for a listed
            // park, or the list flags are cleared for the pending park.
            if (shouldDiscardPendingPark.not()) {
                pendingPark?.selected = false
                updateFavoriteButton()
            } else {
                favouriteParks.forEach {
                    it.selected = false
                }
                binding.favoriteParkRV.adapter?.notifyDataSetChanged()
            }

            // A new fragment is built on each call and carries the current remove-from-favourites
            // flag.
            alertFragment = FavoriteParkAlertFragment.newInstance(park, isRemoveFromFavAlertVisible)

            // Skipped after state is saved; alertFragment still points to the new instance even
            // though it was never attached.
            if (!supportFragmentManager.isStateSaved) {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.contentFrame, alertFragment!!)
                }.commit()
            }
        } else if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction().apply {
                alertFragment?.let { remove(it).commit() }
            }
        }
    }

    /**
     * Replaces the park with the same code in the favourite parks list, or keeps a park without code as the pending park
     * @param favouriteParkDataResponse Park for replacement
     */
    fun updateFavoriteParkData(favouriteParkDataResponse: FavouriteParkData) {
        // A non-empty code means a listed park. Example: in [A(a), B(b)], an update with code b
        // gives index 1, so B is removed and the new object is inserted at 1.
        if (favouriteParkDataResponse.parkCode.length > 0) {
            var index = 0
            favouriteParks.forEachIndexed { i, item ->
                if (item.parkCode == favouriteParkDataResponse.parkCode) {
                    selectedPark = favouriteParkDataResponse
                    index = i
                }
            }
            favouriteParks.removeAt(index)
            selectedPark?.let {
                favouriteParks.add(index, it)
            }
            binding.favoriteParkRV.adapter?.notifyDataSetChanged()
        } else {
            pendingPark = favouriteParkDataResponse
        }
    }

    /**
     * This value is passed to every alert fragment created afterwards in selectFavoritePark.
     */
    fun setRemoveFromFavAlertVisible(visible: Boolean) {
        isRemoveFromFavAlertVisible = visible
    }

    //******************************* Callback methods end *********************************

    //******************************* Lifecycle methods start *********************************

    override fun onCreate(savedInstanceState: Bundle?) {
        // restoreState runs before observeData so that currentSelectedItem and isSorted are ready
        // when LiveData delivers its current value as the activity starts.
        super.onCreate(savedInstanceState)
        binding = ScreenCollapsingBinding.inflate(layoutInflater, null, false).also { setView(it.root) }
        setupToolbar()
        restoreState(savedInstanceState)
        setupClickListeners()
        observeData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onPause() {
        // Dismissed so the dialog does not outlive the window; isAppInfoDialogVisible stays set,
        // so onResume can show it again.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // Hides the settings entry of the shared main menu on this screen.
            menu.findItem(R.id.action_settings).isVisible = false
        }
        return true
    }

    override fun onResume() {
        // Re-checks the permission each time the screen returns, such as after the user leaves for
        // system settings.
        updateNotificationState()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing drops the fragment and view state that super saved, so recreation relies on
        // these five keys and the next list load to rebuild the screen.
        outState.clear()
        outState.putString("currentSelectedItem", currentSelectedItem)
        outState.putBoolean("isRemoveFromFavAlertVisible", isRemoveFromFavAlertVisible)
        outState.putBoolean("isAppInfoDialogVisible", isAppInfoDialogVisible)
        outState.putBoolean("isFromAPPInfo", isFromAPPInfo)
        outState.putBoolean("isSorted", isSorted)
    }

    //******************************* Lifecycle methods end *********************************
}
