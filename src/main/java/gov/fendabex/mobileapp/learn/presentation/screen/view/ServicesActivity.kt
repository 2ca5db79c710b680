/*
 * Shows the services screen in the app theme, backed by a view model that is given the injected
 * router.
 */
package gov.fendabex.mobileapp.learn.presentation.screen.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import javax.inject.Inject
import navigation.Router
import services.ServicesScreen
import services.ServicesViewModel
import theme.AppTheme

class ServicesActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var router: Router

    /**
     * Created lazily on first access through the injected factory, so viewModelFactory must be set
     * by then.
     */
    private val viewModel: ServicesViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before setContent so the screen is composed with the router already in place.
        viewModel.setRouter(router)
        setContent {
            AppTheme {
                ServicesScreen(viewModel)
            }
        }
    }
}
