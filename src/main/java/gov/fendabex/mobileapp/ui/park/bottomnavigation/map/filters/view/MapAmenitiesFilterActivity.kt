/*
 * Shows the filter strings passed in through the intent as a vertical list and hands the chosen
 * one back to the caller as the activity result. onCreate inflates the binding, restores the saved
 * position, reads the intent extras and only then builds the toolbar, list and apply button, so
 * the list is built from the final filterItems. The selected index lives in selectedPosition,
 * which is saved and restored across recreation under one bundle key. Tapping apply finishes with
 * RESULT_OK plus the adapter's selected item, or with RESULT_CANCELED when no index is set.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.filters.view

import analytics.AnalyticsLogger

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import common.ClickListener
import common.DeviceHelper
import common.RecyclerAccessibilityDelegate

import databinding.ActivityMapAmenitiesFilterBinding

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity

import javax.inject.Inject

import mapdata.MapDataSource

import mapfilters.MapFilterAdapter

/*
 * Lets the user pick one map filter item and returns it as the activity result.
 */
class MapAmenitiesFilterActivity : BaseActivity() {

    @Inject
    lateinit var mapDataSource: MapDataSource

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    private var adapter: MapFilterAdapter? = null
    private lateinit var binding: ActivityMapAmenitiesFilterBinding
    private var filterItems = arrayListOf<String>()
    private var selectedItem: String? = null
    private var parkCode: String? = null
    /**
     * Index into filterItems, or -1 when nothing is selected; the apply button treats -1 as a
     * cancel.
     */
    var selectedPosition = -1
    companion object
    /**
     * Lazy, so the screen is created on the first onResume, after onCreate has read parkCode from
     * the intent.
     */
    private val screenTracker by lazy {
            analyticsLogger.createScreen("Park/Map/Filters", parkCode)
        }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Uses the same key that onSaveInstanceState writes.
            selectedPosition = it.getInt("selectedMapFilterPosition")
        }
    }

    private fun readIntentExtras() {
        filterItems = intent.getSerializableExtra("mapFilterItems") as ArrayList<String>
        selectedItem = intent.getStringExtra("mapFilterSelectedItem")
        parkCode = intent.getStringExtra("parkCode")
    }

    private fun initialize(savedInstanceState: Bundle?) {
        // Tablets are pinned to portrait, while phones follow the user's rotation setting.
        requestedOrientation = if (DeviceHelper.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else
            ActivityInfo.SCREEN_ORIENTATION_USER

        setupToolbar()
        // Runs only on first launch, so a position restored from saved state is not replaced by
        // one derived from the intent.
        if (savedInstanceState == null) {
            findSelectedPosition()
        }
        setupRecyclerView()
        setupConfirmButton()
    }

    private fun findSelectedPosition() {
        if (selectedItem == null || filterItems.isEmpty())
            return
        // Linear scan for the first exact match: with items [A, B, C] and selectedItem B,
        // selectedPosition becomes 1, and with no match it stays -1.
        for (index: Int in filterItems.indices) {
            val item: String = filterItems[index]
            if (item == selectedItem) {
                selectedPosition = index
                break
            }
        }
    }

    private fun setupConfirmButton() {
        binding.applyButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                val intent = Intent()
                // The result extra is added only on the RESULT_OK branch, so a cancel returns an
                // empty intent.
                setResult(if (selectedPosition != -1) {
                    intent.putExtra("mapFilterSelectedItem", adapter?.getSelectedItem())
                    RESULT_OK
                } else RESULT_CANCELED, intent)
                finish()
            }
        })
    }

    private fun setupRecyclerView() {
        val dividerDecoration = DividerItemDecoration(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.vertical_divider)
        // If the drawable does not resolve, the decoration keeps its default divider.
        if (drawable != null) {
            dividerDecoration.setDrawable(drawable)
        }
        binding.allFiltersRV.h(dividerDecoration)
        binding.allFiltersRV.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        adapter = MapFilterAdapter(filterItems, this)
        binding.allFiltersRV.adapter = adapter
        RecyclerAccessibilityDelegate(binding.allFiltersRV).run { binding.allFiltersRV.setAccessibilityDelegateCompat(this) }
    }

    private fun setupToolbar() {
        B0(binding.toolbar)
        val actionBar = r0()
        setTitle(getString(R.string.filter_by_amenities))
        actionBar!!.run {
            v(true)
            u(true)
            t(true)
        }
    }

    override fun z0(): Boolean {
        // Sets RESULT_CANCELED with an empty intent before going back.
        val returnIntent = Intent()
        setResult(RESULT_CANCELED, returnIntent)
        onBackPressed()

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapAmenitiesFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        restoreState(savedInstanceState)
        readIntentExtras()
        initialize(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        screenTracker.log()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
        outState.putInt("selectedMapFilterPosition", selectedPosition)
    }
}
