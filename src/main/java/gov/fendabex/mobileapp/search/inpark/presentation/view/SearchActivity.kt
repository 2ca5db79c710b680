/*
 * Older in-park search screen. It starts a search for the park code given in the intent and gives
 * the view model its router and permission provider. It then shows SearchScreen inside NpsTheme.
 */
package gov.fendabex.mobileapp.search.inpark.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity2
import dagger.hilt.android.AndroidEntryPoint
import app.search.screen.SearchScreen
import javax.inject.Inject
import app.park.viewmodel.ParkSearchViewModel
import app.permission.PermissionFlow
import searchrouting.SearchRouter
import app.theme3.NpsTheme

@Deprecated("")
@AndroidEntryPoint
class SearchActivity : BaseActivity2() {

    companion object

    // *******************************************************************
    // region Lifecycle
    // *******************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a parkCode extra, onCreate returns here, so no router, permission provider or
        // content is set. parkName may be null.
        viewModel.startSearchForPark(intent.getStringExtra("parkCode") ?: return, intent.getStringExtra("parkName"), false)
        viewModel.setSearchRouter(searchRouter)
        viewModel.setPermissionProvider(permissionProvider)

        setContent {
            NpsTheme {
                SearchScreen(viewModel = viewModel)
            }
        }
    }
    // endregion // Lifecycle

    // *******************************************************************
    // region Dependencies
    // *******************************************************************
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var permissionProvider: PermissionFlow

    @Inject lateinit var searchRouter: SearchRouter

    /**
     * Created on first access at the startSearchForPark call, after super.onCreate has let Hilt
     * inject viewModelFactory. The factory is used only if no view model exists yet.
     */
    private val viewModel: ParkSearchViewModel by viewModels { viewModelFactory  }
    // endregion // Dependencies
}
