/*
 * Shows the notification settings of one favourite park passed in the launching intent and lets
 * the user change them through the injected presenter. onCreate reads the intent data first, then
 * sets up the toolbar and fills the views, wires the click listeners and subscribes to the
 * presenter's two LiveData streams. A row tap only sends the requested state to the presenter; the
 * matching switch flips when its stream emits true, and the new value is copied back into
 * notificationData. The action button opens a Yes/No dialog that is kept in a field so it can be
 * dismissed later.
 */
package gov.fendabex.mobileapp.ui.settings.view.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.binding.SettingsScreenBinding
import app.format.TextFormatter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import javax.inject.Inject
import app.ui2.SafeClickListener
import favorite.FavouriteParkDataResponse as FavouriteParkData
import app.data.presenter.ParkListsPresenterView

class FavoriteParksNotificationDetailsPhoneActivity : BaseActivity() {

    @Inject
    lateinit var presenter: ParkListsPresenterView
    
    /**
     * Set only from the "notificationData" intent extra; stays null when that extra is absent.
     */
    private var notificationData: FavouriteParkData? = null
    /**
     * Held so that onPause and the No button can dismiss the same dialog that was shown.
     */
    private var dialog: AlertDialog? = null
    private lateinit var binding: SettingsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsScreenBinding.inflate(layoutInflater, null, false)
        setView(binding.coordinatorLayout)

        // Must run before updateViews, which force-unwraps notificationData's fields and throws
        // NullPointerException if the extra was missing or a flag is null.
        loadNotificationData()
        setupToolbar()
        updateViews()
        setupClickListeners()
        observeViewModel()
    }

    override fun onPause() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // The star, where the menu has one, is hidden each time the menu is prepared.
            menu.findItem(R.id.menu_star)?.isVisible = false
        }
        return true
    }

    override fun onResume() {
        // On every resume with a non-empty park code, that code is passed to presenter.removeItem;
        // a null or empty code skips the call.
        notificationData?.parkCode?.let { code ->
            if (code.isNotEmpty()) {
                presenter.removeItem(code)
            }
        }
        super.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun loadNotificationData() {
        val data = intent.getSerializableExtra("notificationData")
        if (data != null) {
            notificationData = data as FavouriteParkData
        }
    }

    private fun updateViews() {
        binding.summaryText.text = TextFormatter.toSpanned(notificationData?.parkName)
        // vibrationSwitch mirrors newsNotificationsOn, while notificationSwitch mirrors
        // alertsNotificationsOn.
        binding.vibrationSwitch.isChecked = notificationData?.newsNotificationsOn!!

        val parkCode = notificationData?.parkCode!!
        if (parkCode.isNotEmpty()) {
            title = TextFormatter.toSpanned(notificationData?.parkName)
            binding.iconImage.contentDescription = getString(R.string.general_title_icon)
            binding.notificationSwitch.isChecked = notificationData?.alertsNotificationsOn!!
        } else {
            title = getString(R.string.content_no_data_description)
            binding.iconImage.contentDescription = getString(R.string.general_title_icon)
            binding.settingsContainer.visibility = View.GONE
            binding.notificationDivider.visibility = View.GONE
            binding.footerText.visibility = View.GONE
            binding.footerTitle.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        binding.notificationRow.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                // The switch is not changed here; the request asks for the inverse of its current
                // state, so a checked switch sends setSelected(code, false). It only flips when
                // errorLiveData emits true.
                val parkCode = notificationData?.parkCode ?: return
                presenter.setSelected(parkCode, !binding.notificationSwitch.isChecked)
            }
        })

        binding.locationRow.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                // Same pattern as notificationRow, but it pairs vibrationSwitch with setFavorite
                // and loadingLiveData.
                val parkCode = notificationData?.parkCode ?: return
                presenter.setFavorite(parkCode, !binding.vibrationSwitch.isChecked)
            }
        })

        binding.actionButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                showDeleteConfirmDialog()
            }
        })
    }

    private fun observeViewModel() {
        // Each value is cast to Boolean, so a non-Boolean emission throws ClassCastException.
        presenter.errorLiveData.observe(this) { error ->
            handleFirstToggleResult(error as Boolean)
        }
        presenter.loadingLiveData.observe(this) { loading ->
            handleSecondToggleResult(loading as Boolean)
        }
    }

    private fun handleFirstToggleResult(error: Boolean) {
        // A true value inverts the switch and stores the result in alertsNotificationsOn so the
        // data matches the screen; false leaves both unchanged.
        if (error) {
            binding.notificationSwitch.isChecked = !binding.notificationSwitch.isChecked
            notificationData?.alertsNotificationsOn = binding.notificationSwitch.isChecked
        }
    }

    private fun handleSecondToggleResult(loading: Boolean) {
        // Same as handleFirstToggleResult, but for vibrationSwitch and newsNotificationsOn.
        if (loading) {
            binding.vibrationSwitch.isChecked = !binding.vibrationSwitch.isChecked
            notificationData?.newsNotificationsOn = binding.vibrationSwitch.isChecked
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(true)
    }

    fun showDeleteConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        // The dialog is not cancelable, so it closes only through Yes, No or onPause.
        builder.setMessage(getString(R.string.content_notifications_remove_description))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.general_text_yes)) { di, i -> onDeleteConfirmed(di, i) }
            .setNegativeButton(getString(R.string.general_text_no)) { di, i -> onDeleteCancelled(di, i) }
        dialog = builder.create()
        dialog?.show()
    }

    private fun onDeleteConfirmed(di: DialogInterface, i: Int) {
        // Yes passes the park code to presenter.showMessage; a null code sends nothing.
        val parkCode = notificationData?.parkCode
        if (parkCode != null) {
            presenter.showMessage(parkCode)
        }
    }

    private fun onDeleteCancelled(di: DialogInterface, i: Int) {
        dialog?.dismiss()
    }
}
