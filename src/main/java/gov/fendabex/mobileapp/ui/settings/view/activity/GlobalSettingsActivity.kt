/*
 * Shows the app's settings screen, with an optional message banner above it. onCreate inflates the
 * binding and passes its root to setView. It then calls setupUi, which fixes the screen
 * orientation, configures the toolbar, writes the version label, fills settingsItems and hands
 * them to a SettingsAdapter. Last, onCreate asks the presenter to load. showGlobalMessage is
 * public and shows the banner; tapping the banner opens a dialog whose close listener sends tapped
 * links back to the presenter.
 */
package gov.fendabex.mobileapp.ui.settings.view.activity

import adapter.SettingsAdapter
import analytics.AnalyticsLogger
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.GlobalSettingsBinding
import dialog.GlobalMessageDialog
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.feature.globalmessage.domain.model.GlobalMessage
import gov.fendabex.mobileapp.feature.globalmessage.domain.model.GlobalMessageType
import gov.fendabex.mobileapp.ui.toolbar.ToolbarView
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import model.SettingsItem
import parser.GlobalMessageParser
import presenter.GlobalSettingsPresenter
import util.DateUtils
import util.DeviceHelper
import util.RecyclerAccessibilityDelegate
import util.setOnClick

class GlobalSettingsActivity : BaseActivity() {


    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException; loadSettings and GlobalMessageCloseListener.openLink
     * both read it.
     */
    @Inject
    lateinit var presenter: GlobalSettingsPresenter

    /**
     * This is assigned in onCreate before setupUi runs; every setup method and showGlobalMessage
     * write to its views, so showGlobalMessage throws if it is called before onCreate.
     */
    private lateinit var binding: GlobalSettingsBinding

    /**
     * loadSettingsItems only appends to this list, so running it a second time would add all six
     * rows again.
     */
    private val settingsItems = ArrayList<SettingsItem>()


    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * The tracker is created lazily, on the first onResume, by which point analyticsLogger has
     * already been read as injected.
     */
    private val analyticsScreen: AnalyticsLogger.ScreenInfoTracker by lazy {
        analyticsLogger.getScreen("Settings")
    }

    private val toolbarSettings = ToolbarView.Settings()

    /**
     * setupUi
     *
     * Setup the UI
     */
    private fun setupUi() {
        // Tablets are locked to portrait; phones follow the user's own rotation setting.
        requestedOrientation = if (DeviceHelper.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }

        // setupList must come after loadSettingsItems, because the adapter receives settingsItems
        // when it is built.
        setupToolbar()

        setVersionText()

        // Load settings items
        loadSettingsItems()

        // And setup in list
        setupList()
    }

    /**
     * loadSettingsItems
     *
     * Load settings items list
     */
    private fun loadSettingsItems() {
        // Add options to the list
        settingsItems.add(
            SettingsItem(
                ResourcesCompat.getDrawable(
                    this.resources,
                    2131231298,
                    null
                ), resources.getString(2131886286)
            )
        )
        // Each entry pairs an icon drawable, which ResourcesCompat may return as null, with a
        // label string; the order of these add calls sets the order of the rows.
        settingsItems.add(
            SettingsItem(
                ResourcesCompat.getDrawable(
                    this.resources,
                    2131231296,
                    null
                ), resources.getString(2131886176)
            )
        )
        settingsItems.add(
            SettingsItem(
                ResourcesCompat.getDrawable(
                    this.resources,
                    2131231295,
                    null
                ), resources.getString(2131886116)
            )
        )
        settingsItems.add(
            SettingsItem(
                ResourcesCompat.getDrawable(
                    this.resources,
                    2131231294,
                    null
                ), resources.getString(2131886113)
            )
        )
        settingsItems.add(
            SettingsItem(
                ResourcesCompat.getDrawable(
                    this.resources,
                    2131231297,
                    null
                ), resources.getString(2131886280)
            )
        )
        settingsItems.add(
            SettingsItem(
                ResourcesCompat.getDrawable(
                    this.resources,
                    2131231299,
                    null
                ), resources.getString(2131887118)
            )
        )
    }

    /**
     * OnResume
     *
     * Tracks the settings screen on resume
     */
    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from another screen logs a new view.
        analyticsScreen.logScreenView()
    }

    /**
     * loadSettings
     *
     * Load settings from presenter
     */
    private fun loadSettings() {
        // This runs after setupUi, so the binding and the list already exist when loading starts.
        presenter.load()
    }

    private fun setVersionText() {
        try {
            val date = Date()
            // The timestamp is parsed from a string as epoch milliseconds; a NumberFormatException
            // here, or any other exception in this block, leaves the label unset.
            date.time = "1734463692102".toLong()
            // "MM.dd" pads the month and the day to two digits, so March 5 becomes "03.05"; the
            // default time zone decides which day is shown.
            val sdf = SimpleDateFormat("MM.dd")
            val versionDate = sdf.format(date)
            // The label reads version, then build number, then the formatted date.
            binding.versionTv.text = "1.18.0 - build 91 - $versionDate"
        } catch (e: Exception) {
            //swallow exception
        }
    }

    /**
     * setupList
     *
     * Setup recycler view list
     */
    private fun setupList() {
        // Set layout manager
        binding.globalSettingsListRV.layoutManager = LinearLayoutManager(this)

        // Add data to the list
        binding.globalSettingsListRV.adapter =
            SettingsAdapter(
                settingsItems,
                this
            )

        //Accessibility Delegate
        val delegate = RecyclerAccessibilityDelegate(binding.globalSettingsListRV)
        binding.globalSettingsListRV.setAccessibilityDelegateCompat(delegate)
    }

    /**
     * setupToolbar
     *
     * Setup toolbar
     */
    private fun setupToolbar() {

        // This must run before supportActionBar is read; otherwise supportActionBar is null and
        // the !! below throws.
        setSupportActionBar(binding.toolbar)
        binding.toolbarTitleTv.text = getString(2131886875)
        supportActionBar!!.also {
            // The action bar title is blanked so that toolbarTitleTv is the only title on screen.
            it.setTitle("")
            // The up arrow shown here is handled by onSupportNavigateUp.
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    /**
     * Shows a global message of type OTHER above the settings list; other message types are ignored
     */
    fun showGlobalMessage(message: GlobalMessage) {
        // Check to see if the global message is in fact "other"
        if(message.messageType != GlobalMessageType.OTHER) return

        // Make the container that it all lives in visible
        binding.notificationContainer.visibility = View.VISIBLE

        // Set the content
        binding.notificationTitleTv.text = message.title

        // and set the description
        val parser = GlobalMessageParser.parse(message.message)
        val modifiedMessage = parser.modifiedMessage

        // display the content
        DateUtils.setFormattedText(modifiedMessage, binding.notificationMessageTv, this)
        // and disable scrolling
        binding.notificationMessageTv.movementMethod = null

        // Each tap builds a new dialog showing the full message; its listener forwards link taps
        // to the presenter and does nothing when the dialog closes.
        binding.messageRl.setOnClick {
            // Bring up the global message dialog
            GlobalMessageDialog(this, message, GlobalMessageCloseListener(this)).show()
        }
    }

    /**
     * onSupportNavigateUp
     *
     * Handle back button press
     */
    override fun onSupportNavigateUp(): Boolean {
        // Returning true tells the framework the up navigation has been handled.
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate binding
        binding = GlobalSettingsBinding.inflate(layoutInflater, null, false)
        // The binding's root must be installed before setupUi, which fills in its views.
        setView(binding.root)

        setupUi()

        loadSettings()
    }

}
