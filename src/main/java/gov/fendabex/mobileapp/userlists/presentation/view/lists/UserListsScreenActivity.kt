/*
 * Runs the user lists Compose screen inside the app theme. The screen gets the injected view model
 * factory and this activity as its view model store owner, so its view models last as long as the
 * activity does. Its back callback finishes the activity.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.lists

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import gov.fendabex.mobileapp.base.BaseActivity
import javax.inject.Inject
import app.userlists3.UserListsScreen
import app.theme3.applyNpsTheme as AppTheme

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
                    viewModelStoreOwner = this@UserListsScreenActivity,
                    onBack = { onBackClicked() }
                )
            }
        }
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * The composition reads this during onCreate, so it must be set by then; reading an unset
     * lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
