package gov.fendabex.mobileapp.userlists.presentation.view.lists

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import javax.inject.Inject
import listscreen.UserListsScreen
import theme.AppTheme

/**
 * Hosts the Compose screen that shows the user's lists.
 */
class UserListsScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                UserListsScreen(
                    viewModelFactory = viewModelFactory,
                    lifecycleOwner = this@UserListsScreenActivity,
                    navigateBack = { onBackClicked() }
                )
            }
        }
    }

    /**
     * Closes this activity directly instead of going through system back handling.
     */
    private fun onBackClicked() {
        finish()
    }

    /**
     * Read only when the composition first runs, so it must be set before setContent; reading it
     * unset throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
