/*
 * Shows a park's entrance details as a list, passing the launch extras to EntranceDetailsPresenter
 * and drawing whatever list and side effects it sends back. onCreate must attach the view through
 * start and install the ChecklistAdapter before asking for content, because showItems only reaches
 * a ChecklistAdapter. Collapses are tied to list inserts: the presenter queues a marker when an
 * item collapses, and the adapter observer takes one marker per insert to decide whether to
 * scroll.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import entrance.items.ChecklistAdapter
import app.entrance.view.EntranceDetailsView
import app.park.analytics.ParkFeesPassesTracking
import app.typed.Typed
import app.ui.binding.ListActivityBinding
import gov.fendabex.mobileapp.base.RoundedWhiteToolbarActivity
import orientation.OrientationLocker

class EntranceDetailsActivity : RoundedWhiteToolbarActivity(), EntranceDetailsView {

    private val binding by lazy {
        ListActivityBinding.inflate(layoutInflater)
    }

    private val orientationLocker = OrientationLocker()

    lateinit var parkFeesPassesTracking: ParkFeesPassesTracking

    /**
     * Must be assigned before onCreate runs; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entranceDetailsPresenter: EntranceDetailsPresenter

    // Scrolls to the updated range when the presenter has a pending collapse request.
    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (entranceDetailsPresenter.removePendingSideEffect()) {
                binding.recyclerView.scrollToPosition(positionStart)
            }
        }
    }

    fun lockOrientation(target: Activity) {
        orientationLocker.lockOrientation(target)
    }

    /**
     * Dismissed draws nothing here; it is only a marker that the presenter queues and the scroll
     * observer consumes.
     */
    override fun renderSideEffect(sideEffect: EntranceEvent) {
        when (sideEffect) {
            is EntranceEvent.ScrollToItem -> {
                binding.recyclerView.scrollToPosition(sideEffect.position)
                binding.appBar.setExpanded(false, true)
            }
            EntranceEvent.Refreshed.INSTANCE -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            EntranceEvent.Dismissed.INSTANCE -> Unit
        }
    }

    override fun showItems(items: List<Typed>) {
        // Any delivered list, including the empty one sent after a failed load, hides the bar
        // shown on Refreshed; if the adapter is not a ChecklistAdapter the items are dropped.
        binding.progressBar.visibility = View.GONE
        (binding.recyclerView.adapter as? ChecklistAdapter)?.submitItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lockOrientation(this)
        // Attaches this view and stores the extras; missing extras become empty strings inside the
        // presenter.
        entranceDetailsPresenter.start(this,
            intent.getStringExtra("parkCode"),
            intent.getStringExtra("parkName")
        )
        binding.recyclerView.adapter = ChecklistAdapter(entranceDetailsPresenter).apply {
            registerAdapterDataObserver(scrollObserver)
        }
        entranceDetailsPresenter.loadEntranceContent()
        binding.titleText.text = intent.getStringExtra("parkFullName")
        // Tracking runs only when the parkCode extra exists, although the presenter has already
        // accepted a missing code as an empty string.
        intent.getStringExtra("parkCode")?.let { parkCode ->
            parkFeesPassesTracking.trackFees(parkCode)
        }
    }

    override fun onDestroy() {
        // Unregisters from the same adapter the observer was registered on, before
        // super.onDestroy.
        binding.recyclerView.adapter?.unregisterAdapterDataObserver(scrollObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        parkFeesPassesTracking.flush()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        /**
         * Writes the three extras under the keys onCreate reads: parkCode and parkName go to the
         * presenter, and parkFullName becomes the title.
         */
        fun createIntent(context: Context, parkCode: String, parkName: String, parkFullName: String): Intent {
            return Intent(context, EntranceDetailsActivity::class.java).apply {
                putExtra("parkCode", parkCode)
                putExtra("parkName", parkName)
                putExtra("parkFullName", parkFullName)
            }
        }

    }

}
