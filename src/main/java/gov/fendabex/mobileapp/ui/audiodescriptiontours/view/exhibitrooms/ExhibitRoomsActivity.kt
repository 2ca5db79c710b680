/*
 * Lists the rooms of an exhibit, ranked by proximity when location permission (plus Bluetooth scan
 * on Android 12 and later) is held, and opens a room or exhibit screen when the view model emits a
 * selection. onCreate wires insets, the loading indicator, the list adapter and the event and
 * header observers, then asks PermissionRequester for permissions. The state it reports decides
 * whether loadExhibit starts beacon observation with ranking on or off, or whether the filter is
 * reset. viewModelFactory must be set before onCreate first touches viewModel, and
 * permissionResultTracking must be set before a permission result arrives.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.item.views.ItemListSection
import base.BaseActivity2 as BaseActivity
import app.ui.binding.FeedScreenBinding
import app.exhibit.ExhibitRoomItem
import app.exhibit.ExhibitRoomsListener
import app.exhibit.ProximityOrder
import app.exhibit2.ExhibitParams
import exhibits.ExhibitRoomsParams
import exhibits.ExhibitRoomsViewModel
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.PermissionRequester.PermissionState
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity
import androidx.core.view.WindowInsetsCompat
import analytics2.observeNotNull
import app.permission.Permission
import app.permission.PermissionFlow
import app.exhibits2.RoomExhibitsParams
import app.ui2.Event
import app.ui2.applyInsetPadding

class ExhibitRoomsActivity : BaseActivity() {

    companion object {

        /**
         * The key for this activity's exhibit params.
         */
        const val EXHIBIT_PARAMS_KEY = "exhibit_params_key"
    }

    private val binding by lazy { FeedScreenBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<ExhibitRoomsViewModel> { viewModelFactory }

    /**
     * Built as a field so its result launcher is registered during construction, since
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val permissionRequester = PermissionRequester(
        activity = this,
        permissions = buildList {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            // BLUETOOTH_SCAN is a runtime permission only from API 31 (S), so older devices
            // request fine location alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_SCAN)
            }
        },
        onPermissionsResult = ::onPermissionResult,
    )

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var permissionResultTracking: PermissionFlow.ResultTracker

    init {
        // Observing the lifecycle lets the requester drop its activity reference and pending
        // callback on destroy.
        lifecycle.addObserver(permissionRequester)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.includedBar.toolbar)

        applyWindowInsets()
        observeProgress()
        setupRoomList()

        viewModel.events.observeNotNull(this, ::onItemEvent)
        viewModel.headerText.observeNotNull(this, ::showTitle)

        // The listener is invoked right away with NOT_GRANTED or GRANTED_BEFORE, so loadExhibit
        // always runs here. If the user then grants everything, GRANTED_RECENTLY arrives later and
        // resets the filter rather than reloading.
        permissionRequester.requestPermissions(::handlePermissionState)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Open the screen for the selected room or exhibit.
     */
    private fun openDetail(it: Any) {
        // Content of any other type returns early, so no activity is started.
        val screen = when (it) {
            is RoomExhibitsParams -> Intent(this, RoomExhibitsActivity::class.java)
                .putExtra("params", it)
            is ExhibitParams -> Intent(this, ExhibitActivity::class.java)
                .putExtra(ExhibitActivity.EXHIBIT_DESCRIPTION_PARAMS_KEY, it)
            else -> return
        }
        startActivity(screen)
    }

    private fun onItemEvent(event: Event<*>) =
        event.getContentIfNotHandled()?.let(::openDetail)

    private fun showTitle(title: String) = with(binding.includedBar) {
        titleText.text = title
    }

    /**
     * Example: on first launch without location, NOT_GRANTED loads the list unranked. A later full
     * grant gives GRANTED_RECENTLY, which only calls resetFilter.
     */
    private fun handlePermissionState(state: PermissionState) = when (state) {
        PermissionState.NOT_GRANTED -> loadExhibit(isLocationEnabled = false)
        PermissionState.GRANTED_BEFORE -> loadExhibit(isLocationEnabled = true)
        PermissionState.GRANTED_RECENTLY -> viewModel.resetFilter()
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        // Only the fine location result is tracked. The key is absent when location was already
        // granted and so not requested, and then nothing is tracked.
        results[Manifest.permission.ACCESS_FINE_LOCATION]?.let { isGranted ->
            permissionResultTracking.track(Permission.FINE_LOCATION, isGranted)
        }
    }

    private fun setupRoomList() = with(binding.recycler) {
        val adapter = ItemListSection(
            exhibitRoomsListener = object : ExhibitRoomsListener {
                override fun onItemClick(room: ExhibitRoomItem) = viewModel.onItemClick(room)
                override fun onFilterToggled(item: ProximityOrder) {
                    // An active item toggles with no permission check. An inactive one first goes
                    // through the requester.
                    if (item.isActive) {
                        viewModel.onFilterToggled(item)
                    } else {
                        // When permissions are missing, this gets NOT_GRANTED at once, so there is
                        // no toggle, and the item toggles only if a later full grant sends
                        // GRANTED_RECENTLY. This listener also replaces the onCreate one for later
                        // results.
                        permissionRequester.requestPermissions { state ->
                            // Toggle the filter only when the permissions are not missing.
                            if (state != PermissionState.NOT_GRANTED) {
                                viewModel.onFilterToggled(item)
                            }
                        }
                    }
                }
            },
        )
        this.adapter = adapter
        // The divider is added only if the drawable resolves.
        ContextCompat.getDrawable(context, R.drawable.bg_shape1)?.let { horizontalDivider ->
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                .also { it.setDrawable(horizontalDivider) }
                .also { this.addItemDecoration(it) }
        }

        // Inside with, this is the RecyclerView, so the activity is named explicitly as the
        // lifecycle owner.
        viewModel.roomItems.observeNotNull(this@ExhibitRoomsActivity, adapter::submitItems)
    }

    private fun loadExhibit(isLocationEnabled: Boolean) {
        // Without the extra, no beacons are observed.
        val exhibitParams = intent.getSerializableExtra(EXHIBIT_PARAMS_KEY)
            ?.let { it as ExhibitRoomsParams }
        if (exhibitParams != null) {
            viewModel.observeBeacons(
                parkCode = exhibitParams.parkCode,
                exhibitId = exhibitParams.exhibitId,
                shouldRank = isLocationEnabled,
            )
        }
    }

    private fun applyWindowInsets() = with(binding) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyInsetPadding(appBar, WindowInsetsCompat.Type.statusBars())
        applyInsetPadding(scrollContent, WindowInsetsCompat.Type.navigationBars())
        // The status overlay sits above the navigation bar too, so it gets the same bottom padding
        // as the scroll content.
        applyInsetPadding(includedStatus.root, WindowInsetsCompat.Type.navigationBars())
    }

    private fun observeProgress() {
        viewModel.loading.observeNotNull(this, ::updateProgress)
    }

    private fun updateProgress(isLoading: Boolean) {
        // The status overlay is visible only while loading.
        binding.includedStatus.root.isVisible = isLoading
    }
}
