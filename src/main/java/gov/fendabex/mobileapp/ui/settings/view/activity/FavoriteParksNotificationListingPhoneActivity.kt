/*
 * Shows the user's favourite parks and a notifications switch. onCreate builds the views, wires
 * the taps and observes the presenter's LiveData. Each onResume compares the system notification
 * permission with the stored isNotificationEnabled preference, sets the switch from them, and
 * calls presenter.refresh only when the system allows notifications. Lists from loadingLiveData
 * are sorted into the parks field, which the adapter shares. A park from errorLiveData becomes
 * selectedPark, which a tap on labelOne sends back to the presenter. The footer tap reverses the
 * shared list in place, and a settings-permission dialog handles blocked notifications.
 */
package gov.fendabex.mobileapp.ui.settings.view.activity

import app.ui.adapter.FavoriteParksAdapter
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScreenCollapsingBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import javax.inject.Inject
import favorite.FavouriteParkDataResponse as FavouriteParkData
import app.data.presenter.ParkListsViewModel
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate as RecyclerAccessibilityDelegate
import app.ui2.SafeClickListener

class FavoriteParksNotificationListingPhoneActivity : BaseActivity() {

    /**
     * Null until errorLiveData delivers a park, and a labelOne tap does nothing while it is null.
     */
    private var selectedPark:FavouriteParkData? = null
    private lateinit var binding: ScreenCollapsingBinding
    /**
     * Set true in showPermissionDialog and cleared by either dialog button.
     */
    private var permissionDialogShown = false
    private var dialog: AlertDialog? = null
    /**
     * Set by the dialog's settings button and consumed by the next refreshNotificationState that
     * finds notifications enabled.
     */
    private var returnedFromSettings = false
    /**
     * This same list instance is handed to FavoriteParksAdapter, so in-place sorting, reversing
     * and selected changes appear after notifyDataSetChanged without a new adapter.
     */
    private val parks = ArrayList<FavouriteParkData>()
    /**
     * When true, parks is kept in reverse name order, and renderParks reapplies this to every new
     * list.
     */
    private var selectAllEnabled = false

    @Inject
    lateinit var presenter: ParkListsViewModel


    /**
     * Runs right after each selected park is stored and forwards to presenter.clearResult.
     */
    private fun loadFavoriteParks() {
        presenter.clearResult()
    }

    private fun loadNotificationSettings() {
        presenter.refresh()
    }


    /**
     * After the user returns, onResume sees returnedFromSettings and, if notifications are now on,
     * stores isNotificationEnabled = true. The package URI opens this app's own details page.
     */
    private fun onOpenSettingsClicked(di: DialogInterface, i: Int) {
        permissionDialogShown = false
        returnedFromSettings = true

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun onCancelPermissionClicked(di: DialogInterface, i: Int) {
        permissionDialogShown = false
        dialog?.dismiss()
    }

    /**
     * Callers pass the opposite of the switch state, so a checked switch calls this with false,
     * which hides the divider and shows headerContainer.
     */
    private fun updateListVisibility(isOn: Boolean) {
        if (isOn) {
            binding.dividerView.visibility = View.VISIBLE
            binding.headerContainer.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.GONE
            binding.headerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * An empty list hides the RecyclerView and footer and shows titleView in their place.
     */
    private fun updateParksVisibility(hasParks: Boolean) {
        if (hasParks) {
            binding.titleView.visibility = View.GONE
            binding.favoriteParkRV.visibility = View.VISIBLE
            binding.footerContainer.visibility = View.VISIBLE

        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.favoriteParkRV.visibility = View.GONE
            binding.footerContainer.visibility = View.GONE
        }
    }

    // Syncs the switch with the system notification setting and the stored preference
    private fun refreshNotificationState() {
        // This is the system-level permission, separate from the stored preference.
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (notificationManagerCompat.areNotificationsEnabled()) {
            // Set only when the user left for system settings from the dialog; once notifications
            // are found enabled, isNotificationEnabled is set once and the flag is cleared.
            if (returnedFromSettings) {
                sharedPreferencesStorage.isNotificationEnabled = true
                returnedFromSettings = false
            }
            binding.switchView.isChecked = sharedPreferencesStorage.isNotificationEnabled
            if(binding.switchView.isChecked){
                updateListVisibility(false)
            } else {
                updateListVisibility(true)
            }

            // Data is requested only on this branch, so with notifications blocked nothing is
            // loaded on resume.
            loadNotificationSettings()

        } else {
            // The stored preference is left untouched here, so a true value shows the switch on
            // again once the system allows notifications.
            updateListVisibility(true)
            binding.switchView.isChecked = false
        }
    }

    private fun setupClickListeners() {
        binding.labelOne.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                selectedPark?.let {
                    setFavoritePark(it)
                }

            }
        })

        binding.secondDivider.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                val notificationManagerCompat = NotificationManagerCompat.from(this@FavoriteParksNotificationListingPhoneActivity)
                // With notifications blocked, a tap shows the permission dialog instead of
                // toggling, so isNotificationEnabled stays unchanged.
                if (notificationManagerCompat.areNotificationsEnabled()) {
                    // The switch flips first, and the stored preference and visibility then follow
                    // its new state.
                    binding.switchView.isChecked = !binding.switchView.isChecked
                    if(!binding.switchView.isChecked) {
                        updateListVisibility(true)
                    } else {
                        updateListVisibility(false)
                    }
                    sharedPreferencesStorage.isNotificationEnabled = binding.switchView.isChecked
                } else {
                    showPermissionDialog()
                }
            }
        })

        // Toggles the flag, reverses the list order and marks the first item
        binding.footerContainer.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                // Example: parks sorted A, B, C. The first tap sets the flag, gives C, B, A and
                // marks C selected. A second tap gives A, B, C and marks A selected.
                if (selectAllEnabled) {
                    selectAllEnabled = false
                    // The announcement and the contentDescription use the same string, so spoken
                    // feedback matches the described caption.
                    binding.scrollView.announceForAccessibility(resources.getString(R.string.favorite_parks_notification_listing_phone_activity_get_string))
                    binding.captionTwo.contentDescription = resources.getString(R.string.favorite_parks_notification_listing_phone_activity_get_string).toString()
                    binding.captionTwo.text = getString(R.string.favorite_parks_notification_listing_phone_activity_text)
                    parks.reverse()
                    parks[0].selected = true
                    binding.favoriteParkRV.adapter?.notifyDataSetChanged()
                } else {
                    selectAllEnabled = true
                    binding.scrollView.announceForAccessibility(resources.getString(R.string.favorite_parks_notification_listing_phone_activity_get_string_021d))
                    binding.captionTwo.contentDescription = resources.getString(R.string.favorite_parks_notification_listing_phone_activity_get_string_021d).toString()
                    binding.captionTwo.text = getString(R.string.favorite_parks_notification_listing_phone_activity_text_021c)
                    parks.reverse()
                    parks[0].selected = true

                    binding.favoriteParkRV.adapter?.notifyDataSetChanged()
                }
            }
        })


    }

    private fun observeViewModel() {
        // Each value is cast to an ArrayList of parks and rendered.
        presenter.loadingLiveData.observe(this) {
           renderParks(it as ArrayList<FavouriteParkData>?)
        }
        // Each value is cast to a single park and stored as the selection.
        presenter.errorLiveData.observe(this) {
            storeSelectedPark(it as FavouriteParkData?)
        }
    }

    private fun renderParks(list: ArrayList<FavouriteParkData>?) {
        // A null list and an empty list both take the else branch.
        if (!list.isNullOrEmpty()) {
            updateParksVisibility(true)
            parks.clear()
            parks.addAll(list)
            // Example: names Zion, Acadia give Acadia, Zion, or Zion, Acadia when selectAllEnabled
            // is true, so the footer's order survives a reload.
            parks.sortWith(Comparator { a, b -> compareParkNames(a, b) })
            if (selectAllEnabled) {
                parks.reverse()
            }
            // A new layout manager and adapter are installed on every delivery, both wrapping the
            // shared parks list.
            binding.favoriteParkRV.layoutManager = LinearLayoutManager(this)
            binding.favoriteParkRV.adapter = FavoriteParksAdapter(this,parks)
            val delegate = RecyclerAccessibilityDelegate(binding.favoriteParkRV)
            binding.favoriteParkRV.setAccessibilityDelegateCompat(delegate)
        } else {
            // The cleared list still gets an adapter, so no rows from an earlier list remain on
            // screen.
            parks.clear()
            binding.favoriteParkRV.layoutManager = LinearLayoutManager(this)
            binding.favoriteParkRV.adapter = FavoriteParksAdapter(this,parks)
            updateParksVisibility(false)
        }
    }

    private fun compareParkNames(a: FavouriteParkData?, b: FavouriteParkData?): Int {
        // Precondition: both parks and their parkName must be non-null, otherwise !! throws
        // NullPointerException during the sort.
        return a?.parkName!!.compareTo(b?.parkName!!)
    }



    private fun storeSelectedPark(park: FavouriteParkData?) {
        selectedPark = park
        loadFavoriteParks()
    }

    /**
     * The up arrow enabled here is handled by onSupportNavigateUp.
     */
    private fun setupToolbar() {
        title = getString(R.string.favorite_parks_notification_listing_phone_activity_title)
        binding.iconView.contentDescription = getString(R.string.favorite_parks_notification_listing_phone_activity_content_description)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    /**
     * The dialog is not cancelable, so it closes only through a button or onPause. It is kept in a
     * field so onPause can dismiss it.
     */
    fun showPermissionDialog() {
        permissionDialogShown = true
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.favorite_parks_notification_listing_phone_activity_get_string_026b))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.favorite_parks_notification_listing_phone_activity_set_positive_but)) { di, i ->
                onOpenSettingsClicked(di, i)
            }
            .setNegativeButton(getString(R.string.favorite_parks_notification_listing_phone_activity_set_negative_but)) { di, i ->
                onCancelPermissionClicked(di, i)
            }
        dialog = builder.create()
        dialog?.show()
    }

/**
 * Called by the labelOne tap with selectedPark, and hands the park to presenter.observeResult.
 */
fun setFavoritePark(favouriteParkDataResponse: FavouriteParkData) {
    presenter.observeResult(favouriteParkDataResponse)
}

/**
 * The binding must be inflated before setupToolbar and setupClickListeners, which both read it.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ScreenCollapsingBinding.inflate(layoutInflater, null, false)
    setView(binding.root)
    setupToolbar()
    setupClickListeners()
    observeViewModel()
}

override fun onPause() {
    // A dismissed dialog is not rebuilt on resume; it reappears only on another tap on
    // secondDivider while notifications are blocked.
    if (dialog != null && dialog!!.isShowing) {
        dialog!!.dismiss()
    }
    super.onPause()
}

override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    // The park info item is hidden, and returning true keeps the menu displayed.
    menu?.let { it.findItem(R.id.menu_item_park_info)?.isVisible = false }
    return true
}

override fun onResume() {
    // Runs on every return to the screen, including coming back from the system settings page.
    refreshNotificationState()
    super.onResume()
}

override fun onSupportNavigateUp(): Boolean {
    // The up arrow behaves exactly like the back button.
    onBackPressed()
    return true
}
}
