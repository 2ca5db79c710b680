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
import base.BaseActivity
import databinding.MainScreenBinding
import app.exhibits.ExhibitAdapter
import app.exhibits.ExhibitCallback
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity
import iem.alerts.IemViewModel
import javax.inject.Inject
import l2.D0_2
import l2.o0_2
import livedata.observeNotNull
import exhibits.ExhibitRoomsParams
import ui.applyInsetPadding
import V1.b_2

class IndoorExhibitsActivity : BaseActivity() {

    companion object {
        const val PARK_CODE_KEY = "park_code_key"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: IemViewModel by viewModels { viewModelFactory }

    private val binding by lazy { MainScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.includedToolbar.toolbar)

        setupInsets()
        setToolbarTitle()
        setupExhibitsList()
        // Observers are attached before loadParkData starts the first request, so its loading and
        // error values reach the views.
        observeProgress()
        observeSelectedExhibit()
        
        loadParkData()
    }

    private fun setupExhibitsList() {
        val adapter = ExhibitAdapter(object : ExhibitCallback {
            override fun onExhibit(exhibitId: String, exhibitTitle: String) {
                // The park code is read again on each tap. If the intent has no park code, the tap
                // does nothing.
                intent.getStringExtra(PARK_CODE_KEY)?.let { parkCode ->
                    val context: Context = this@IndoorExhibitsActivity
                    // The application context only resolves the target class. The launch itself
                    // goes through this activity.
                    val roomsIntent = Intent(context.applicationContext, ExhibitRoomsActivity::class.java)
                    // ExhibitRoomsActivity has to read its parameters under this same key.
                    roomsIntent.putExtra("exhibit_params_key", ExhibitRoomsParams(parkCode, exhibitId))
                    context.startActivity(roomsIntent)
                }
            }
        })
        with(binding.recyclerView) {
            this.adapter = adapter
            // If the divider drawable cannot be resolved, the list is shown without dividers.
            b_2.f(context, R.drawable.divider)?.let { drawable ->
                val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(drawable)
                addItemDecoration(decoration)
            }
        }
        // Null alert values are skipped, so the adapter keeps its last list.
        viewModel.alerts.observeNotNull(this) { adapter.submitItems(it) }
    }

    private fun setupInsets() {
        o0_2.b(window, false)
        binding.appBar.applyInsetPadding(D0_2.p_2.h())

        binding.exhibitInfoScroll.applyInsetPadding(D0_2.p_2.g())
        binding.errorContainer.applyInsetPadding(D0_2.p_2.g())
        binding.includedProgress.progressContainer.applyInsetPadding(D0_2.p_2.g())
    }

    private fun observeSelectedExhibit() {
        viewModel.errorMessage.observe(this) { errorMessage ->
            updateExhibitInfo(errorMessage)
        }
    }

    // The exhibit info is hidden while an error message is shown.
    private fun updateExhibitInfo(error : String?) {
        // A null or blank message counts as no error.
        val showView = !error.isNullOrBlank()
        binding.exhibitInfoScroll.visibility = if (showView) View.GONE else View.VISIBLE
        if (showView) {
            // The value is non-null here because isNullOrBlank returned false.
            showError(error!!)
        } else {
            binding.errorContainer.hide()
        }
    }

    private fun observeProgress() {
        viewModel.loading.observeNotNull(this) { value ->
            updateProgress(value)
        }
    }

    private fun updateProgress(show: Boolean) {
        binding.includedProgress.progressContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setToolbarTitle() {
        binding.includedToolbar.title.text = getString(R.string.indoor_exhibits)
    }

    private fun showError(error: String) {
        // Retry goes through refresh, the same call as the toolbar refresh action.
        binding.errorContainer.show(error, b_2.c(this, R.color.serv_color)) {
            retryLoad()
        }
    }

    private fun retryLoad() {
        viewModel.refresh()
    }

    private fun loadParkData() {
        // Without a park code, no load is started.
        intent.getStringExtra(PARK_CODE_KEY)?.let {
            viewModel.loadAlerts(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_refresh -> {
                viewModel.refresh()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts as back and returns to whatever screen launched this one.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
