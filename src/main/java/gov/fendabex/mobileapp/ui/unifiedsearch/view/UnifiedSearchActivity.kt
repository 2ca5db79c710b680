/*
 * Compose screen for unified search whose scope comes from the launching intent. The companion's
 * Context extensions build that intent with a type and, for a single park, a parkCode. onCreate
 * reads both lazily, initializes the view model with the router, then sets UnifiedSearchScreen as
 * content.
 */
package gov.fendabex.mobileapp.ui.unifiedsearch.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import bs.UnifiedSearchRouter

import js.UnifiedSearchScreen

import ns.UnifiedSearchViewModel

import pe.BaseComponentActivity

import xr.UnifiedSearchType

import javax.inject.Inject

class UnifiedSearchActivity : BaseComponentActivity() {

    companion object UnifiedSearchLauncher {
        fun Context.launchAllParks() {
            val intent = Intent(this, UnifiedSearchActivity::class.java).apply {
                putExtra("type", UnifiedSearchType.ALL_PARKS)
            }
            startActivity(intent)
        }

        fun Context.launchGlobal() {
            val intent = Intent(this, UnifiedSearchActivity::class.java).apply {
                putExtra("type", UnifiedSearchType.GLOBAL)
            }
            startActivity(intent)
        }

        /**
         * The only launcher that sets parkCode; the other two leave it null.
         */
        fun Context.launchForPark(parkId: String) {
            val intent = Intent(this, UnifiedSearchActivity::class.java).apply {
                putExtra("type", UnifiedSearchType.THIS_PARK_ONLY)
                putExtra("parkCode", parkId)
            }
            startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var unifiedSearchRouter: UnifiedSearchRouter

    private val searchType: UnifiedSearchType by lazy {
        // A missing extra, or one that is not a UnifiedSearchType, falls back to ALL_PARKS.
        intent.getSerializableExtra("type") as? UnifiedSearchType ?: UnifiedSearchType.ALL_PARKS
    }
    private val parkCode: String? by lazy { intent.getStringExtra("parkCode") }

    private val viewModel: UnifiedSearchViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including after rotation, on a view model that viewModels keeps
        // across configuration changes.
        viewModel.initialize(unifiedSearchRouter, searchType, parkCode)

        setContent {
            UnifiedSearchScreen(viewModel)
        }
    }
}
