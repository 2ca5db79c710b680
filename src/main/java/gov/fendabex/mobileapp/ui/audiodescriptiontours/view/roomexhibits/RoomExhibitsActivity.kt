/*
 * Shows the exhibits of one room, described by a RoomExhibitsParams passed in the intent, and
 * opens ExhibitActivity for a chosen exhibit. RoomExhibitsViewModel supplies the list, a loading
 * flag and selection events. The ItemList adapter receives the view model directly, and selections
 * come back as Event<ExhibitParams> on models. The params are read and the load is started in
 * onCreate, before the observers on models and loadingState are registered.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseActivity2 as BaseActivity
import app.ui.binding.MainListBinding
import app.exhibit2.ExhibitParams
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity
import javax.inject.Inject
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import analytics2.observeNotNull
import app.exhibits2.RoomExhibitsParams
import app.exhibits2.RoomExhibitsViewModel
import menu.ItemList
import app.ui2.Event
import app.ui2.applyInsetPadding
import androidx.core.content.ContextCompat

class RoomExhibitsActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the serialized RoomExhibitsParams.
         */
        const val PARAMS = "params"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RoomExhibitsViewModel by viewModels { viewModelFactory }

    private val binding by lazy { MainListBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.footer.toolbar)

        setupInsets()
        setupExhibitsList()
        loadRoomParams()

        // Selections arrive here as Event-wrapped ExhibitParams, not through an adapter callback.
        viewModel.models.observeNotNull(this) { event -> handleExhibitEvent(event) }
        viewModel.loadingState.observeNotNull(this) { state -> updateProgress(state) }
    }

    private fun handleExhibitEvent(event: Event<ExhibitParams>) {
        // Nothing is opened when getContentIfNotHandled returns null.
        event.getContentIfNotHandled()?.let { params ->
            startExhibitActivity(params)
        }
    }

    private fun updateProgress(state: Boolean) {
        // searchBar.root serves as this screen's progress view; the exhibits observer also sets
        // it, so whichever of the two emits last decides its visibility.
        binding.searchBar.root.visibility =
            if (state) View.VISIBLE else View.GONE
    }

    @Suppress("DEPRECATION")
    private fun loadRoomParams() {
        // The intent must carry a RoomExhibitsParams under PARAMS; a missing extra makes this cast
        // throw.
        val params = intent.getSerializableExtra(PARAMS) as RoomExhibitsParams
        binding.footer.titleText.text = params.title
        viewModel.loadRoomExhibits(params)
    }

    private fun setupInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyInsetPadding(binding.appBar, WindowInsetsCompat.Type.statusBars())
        applyInsetPadding(binding.nestedScrollView, WindowInsetsCompat.Type.navigationBars())
        applyInsetPadding(binding.searchBar.root, WindowInsetsCompat.Type.navigationBars())
    }

    private fun setupExhibitsList() {
        // The adapter gets the view model itself, rather than a callback object.
        val items = ItemList(viewModel)
        with(binding.recyclerView) {
            this.adapter = items
            ContextCompat.getDrawable(context, R.drawable.divider)?.let { drawable ->
                val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(drawable)
                addItemDecoration(decoration)
            }
        }
        viewModel.exhibits.observe(this) { list ->
            with(binding.searchBar.root) {
                // A null list keeps the indicator visible and submits nothing; any non-null list,
                // even an empty one, hides it and replaces the rows.
                visibility = if (list == null) View.VISIBLE else View.GONE
            }
            if (list != null) items.submitItems(list)
        }
    }

    private fun startExhibitActivity(params: ExhibitParams) {
        Intent(this, ExhibitActivity::class.java).apply {
            // The params go into the intent under a literal key, not a shared constant.
            putExtra("exhibit_description_params_key", params)
            startActivity(this)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
