/*
 * Shows a park's exhibit list, loaded by the park code passed in the intent, using IemViewModel as
 * the only data source. onCreate sets up the views and registers observers on the view model's
 * list, loading flag and error message, then asks it to load. Tapping a row opens
 * ExhibitRoomsActivity with an ExhibitRoomsParams built from the park code and the row's id. The
 * toolbar refresh action and the error container's retry both call viewModel.refresh().
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseActivity2 as BaseActivity
import app.ui.binding.MainScreenBinding2 as MainScreenBinding
import app.exhibits.ExhibitAdapter
import app.exhibits.ExhibitCallback
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity
import iem.alerts.IemViewModel
import javax.inject.Inject
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import analytics2.observeNotNull
import exhibits.ExhibitRoomsParams
import app.ui2.applyInsetPadding
import androidx.core.content.ContextCompat

class IndoorExhibitsActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra holding the park code; it is read both to load data and on each tap, so
         * without it nothing loads and taps do nothing.
         */
        const val PARK_CODE_KEY = "park_code_key"
    }

    /**
     * viewModels resolves this factory lazily on the first access of viewModel, so it has to be
     * injected before onCreate's setup calls use viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: IemViewModel by viewModels { viewModelFactory }

    /**
     * Inflated on first access, which happens in setContentView.
     */
    private val binding by lazy { MainScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The toolbar inside the included layout becomes the action bar, so the options menu and
        // up navigation below are attached to it.
        setSupportActionBar(binding.includedToolbar.toolbar)

        setupInsets()
        setToolbarTitle()
        setupExhibitsList()
        observeProgress()
        observeSelectedExhibit()
        
        loadParkData()
    }

    private fun setupExhibitsList() {
        val adapter = ExhibitAdapter(object : ExhibitCallback {
            override fun onExhibit(exhibitId: String, exhibitTitle: String) {
                // The park code is read again from the intent at tap time; if it is null the tap
                // is ignored.
                intent.getStringExtra(PARK_CODE_KEY)?.let { parkCode ->
                    val context: Context = this@IndoorExhibitsActivity
                    val roomsIntent = Intent(context.applicationContext, ExhibitRoomsActivity::class.java)
                    roomsIntent.putExtra("exhibit_params_key", ExhibitRoomsParams(parkCode, exhibitId))
                    context.startActivity(roomsIntent)
                }
            }
        })
        with(binding.recyclerView) {
            this.adapter = adapter
            // The divider is added only if the drawable resolves; otherwise rows show no
            // separator.
            ContextCompat.getDrawable(context, R.drawable.divider)?.let { drawable ->
                val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(drawable)
                addItemDecoration(decoration)
            }
        }
        // Each list the view model emits is handed to the adapter through submitItems.
        viewModel.getAlerts().observeNotNull(this) { adapter.submitItems(it) }
    }

    private fun setupInsets() {
        // The window draws behind the system bars, so the app bar is padded by the status bar
        // height and the bottom content, error and progress views by the navigation bar height.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyInsetPadding(binding.appBar, WindowInsetsCompat.Type.statusBars())

        applyInsetPadding(binding.scrollView, WindowInsetsCompat.Type.navigationBars())
        applyInsetPadding(binding.errorContainer, WindowInsetsCompat.Type.navigationBars())
        applyInsetPadding(binding.includedProgress.root, WindowInsetsCompat.Type.navigationBars())
    }

    private fun observeSelectedExhibit() {
        // The error message drives the visibility of both the list and the error container.
        viewModel.getErrorMessage().observe(this) { errorMessage ->
            updateExhibitInfo(errorMessage)
        }
    }

    // The exhibit info is hidden while an error message is shown.
    private fun updateExhibitInfo(error : String?) {
        // For example, null or "  " keeps the list visible and hides the error container, while
        // "Network error" hides the list and shows that text with a retry action.
        val showView = !error.isNullOrBlank()
        binding.scrollView.visibility = if (showView) View.GONE else View.VISIBLE
        if (showView) {
            // The !! cannot fail here, because isNullOrBlank returned false only for a non-null
            // value.
            showError(error!!)
        } else {
            binding.errorContainer.hide()
        }
    }

    private fun observeProgress() {
        viewModel.getLoading().observeNotNull(this) { value ->
            updateProgress(value)
        }
    }

    private fun updateProgress(show: Boolean) {
        binding.includedProgress.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setToolbarTitle() {
        binding.includedToolbar.titleText.text = getString(R.string.indoor_exhibits)
    }

    private fun showError(error: String) {
        // The lambda is the retry action; it triggers the same refresh as the toolbar item.
        binding.errorContainer.show(error, ContextCompat.getColor(this, R.color.serv_color)) {
            retryLoad()
        }
    }

    private fun retryLoad() {
        viewModel.refresh()
    }

    private fun loadParkData() {
        intent.getStringExtra(PARK_CODE_KEY)?.let {
            viewModel.loadAlerts(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The refresh item is consumed here by returning true; every other item is passed to
            // the superclass.
            R.id.action_refresh -> {
                viewModel.refresh()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow is sent through the back dispatcher, so it acts like the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
