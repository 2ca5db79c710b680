/*
 * Hosts the Compose screen of the user's lists and turns its callbacks into dialogs, navigation to
 * a list's details, deletion of the selected lists and analytics events. The view model comes from
 * the injected factory and is reloaded on every resume. It is also reloaded when the create or
 * rename dialog posts a fragment result whose flag is true. The analytics screen is created
 * lazily, so the injected logger is only read on first use.
 */
package gov.fendabex.mobileapp.ui.userlists.ui.screen.lists

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import analytics.AnalyticsLogger
import gov.fendabex.mobileapp.ui.userlists.ui.screen.details.ListDetailsScreenActivity
import javax.inject.Inject
import listsscreen.UserListsScreen
import listsscreen.UserListsViewModel
import createlist.CreateListDialog
import renamelist.RenameListDialog

class UserListsScreenActivity : BaseActivity() {

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Lazy so the logger is first read at the first resume or callback, not while the activity is
     * being built.
     */
    private val analyticsScreen: AnalyticsLogger.AnalyticsScreen by lazy {
        analyticsLogger.screen("Saved")
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access of viewModel, so viewModelFactory must be injected
     * before the content or onResume touches it.
     */
    private val viewModel: UserListsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            UserListsScreen(
                viewModel = viewModel,
                onBackPressed = { onBackPressed() },
                onAddNewList = {
                    CreateListDialog.newInstance().let { dialog ->
                        dialog.show(supportFragmentManager, dialog::class.qualifiedName)
                    }
                    analyticsScreen.logEvent("Add New List")
                },
                onListItem = { list ->
                    startActivity(
                        Intent(this, ListDetailsScreenActivity::class.java)
                            .apply { putExtra("EXTRA_USER_LIST", list.list) }
                    )
                },
                onRenameList = {
                    viewModel.selectedLists().firstOrNull()?.let {
                        // Rename works on the first selected list only; with nothing selected the
                        // callback opens no dialog and logs nothing.
                        RenameListDialog.newInstance(it).let { dialog ->
                            dialog.show(supportFragmentManager, dialog::class.qualifiedName)
                        }
                        // Logged inside the let, so the event is recorded only when a dialog was
                        // actually shown.
                        analyticsScreen.logEvent("Rename List/Menu")
                    }
                },
                onDeleteList = {
                    viewModel.deleteSelected()
                    analyticsScreen.logEvent("Delete List/Menu")
                }
            )
        }

        // Reload the lists when a dialog reports that it changed them
        supportFragmentManager.setFragmentResultListener(
            "CreateRequestKey", this
        ) { _, bundle ->
            if (bundle.getBoolean("CreateBundleKey")) viewModel.refresh()
        }

        // A result without the flag reads as false, because Bundle.getBoolean defaults to false,
        // so the lists are not reloaded.
        supportFragmentManager.setFragmentResultListener(
            "EditRequestKey", this
        ) { _, bundle ->
            if (bundle.getBoolean("EditBundleKey")) viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also picks up changes made on other screens, such as the
        // details screen opened from a list item.
        analyticsScreen.resume()
        viewModel.refresh()
    }
}
