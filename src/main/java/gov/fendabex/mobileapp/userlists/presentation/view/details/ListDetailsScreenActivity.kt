/*
 * Hosts the list details screen: it builds ListDetailsViewModel from the launching intent's
 * extras, gives it the injected router and sets the composable screen inside the app theme. Screen
 * clicks go either to the view model or to the router. Editing a note opens a bottom sheet, and a
 * fragment result under the edit-note key reloads the entries. Tracking is initialized in onCreate
 * and closed in onResume, and entries are reloaded on every resume. The lateinit fields must be
 * set before onCreate reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import javax.inject.Inject
import app.userlists.note.EditNoteBottomSheetFragment
import routing.ListDetailsRouter
import app.theme3.applyNpsTheme as AppTheme
import tracking.SavedListTracking

class ListDetailsScreenActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ListDetailsViewModel.ViewModelFactory

    @Inject
    lateinit var listDetailsRouter: ListDetailsRouter

    @Inject
    lateinit var detailsListTracking: SavedListTracking

    /**
     * Lazy, so it is first created at the setRouter call in onCreate, and the intent extras are
     * read at that point; getParcelableExtra yields null for a missing extra.
     */
    private val viewModel: ListDetailsViewModel by viewModels {
        ListDetailsViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            owner = this,
            params = ListDetailsViewModel.Params(
                userList = intent.getParcelableExtra("EXTRA_USER_LIST"),
                type = intent.getParcelableExtra("EXTRA_USER_LIST_TYPE")
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailsListTracking.initialize()
        viewModel.setRouter(listDetailsRouter)
        setContent {
            AppTheme {
                ListDetailsScreenContent()
            }
        }
        // Scoped to this activity's lifecycle; any result posted under this key reloads the
        // entries, and both the key and the bundle passed to the callback are ignored.
        this@ListDetailsScreenActivity.supportFragmentManager.setFragmentResultListener(
            "EditNoteRequestKey", this@ListDetailsScreenActivity
        ) { _, _ -> viewModel.loadEntries() }
    }

    /**
     * Runs after onCreate on first start and again on each return to the foreground, so entries
     * are loaded each time.
     */
    override fun onResume() {
        super.onResume()
        detailsListTracking.close()
        viewModel.loadEntries()
    }

    @Composable
    private fun ListDetailsScreenContent() {
        // Adding an entry asks the router and forwards the park codes it returns to addParks; a
        // map click does nothing when getCurrentUserList returns null.
        ListDetailsScreen(
            viewModel = viewModel,
            onBackClick = { onBackPressed() },
            onAddEntryClick = {
                listDetailsRouter.openRenroRen { parkCodes -> viewModel.addParks(parkCodes) }
            },
            onEntryClick = { parkEntry, entry -> viewModel.onEntryClicked(parkEntry, entry) },
            onEditNoteClicked = { onEntryItemClicked(it) },
            onMapClick = { viewModel.getCurrentUserList()?.let { listDetailsRouter.showListBottomSheet(it) } },
        )
    }

    /**
     * A PARK entry records the park-note event and any other item type records the place-note
     * event, before the note sheet for that entry is shown with no tag.
     */
    private fun onEntryItemClicked(entry: UserList.Entry) {
        when (entry.itemType) {
            UserListItemType.PARK -> detailsListTracking.trackShowNotePark()
            else -> detailsListTracking.trackShowNotePlace()
        }
        EditNoteBottomSheetFragment.newInstance(entry)
            .show(supportFragmentManager, null)
    }

    companion object
}
