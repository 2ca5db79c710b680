/*
 * Shows the saved lists for one park, taking the park code and name from intent extras. onCreate
 * gives the view model the router, records tracking when a park code exists, sets the Compose
 * screen and listens for edit-note results. Lists reload on every resume and on every edit-note
 * result.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.saved

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import javax.inject.Inject
import app.userlists.note.EditNoteBottomSheetFragment
import routing.ParkSavedListRouter
import app.userlists.ui.ParkSavedListScreen
import app.theme3.applyNpsTheme as AppTheme
import tracking.ParkSavedTracking

/**
 * Shows the user lists for the park passed in the intent extras.
 */
class ParkSavedListActivity : BaseActivity() {

    @Inject lateinit var parkSavedListRouter: ParkSavedListRouter

    @Inject lateinit var viewModelFactory: ParkSavedListViewModel.Factory

    @Inject lateinit var parkSavedTracking: ParkSavedTracking

    /**
     * Lazy, so the extra is read on first use; a missing extra gives null, which skips tracking
     * and the map action.
     */
    private val parkCode: String? by lazy {
        readParkCode()
    }

    /**
     * The factory lambda runs on first access in onCreate, so the injected factory must be set
     * before then.
     */
    private val viewModel: ParkSavedListViewModel by viewModels {
        createViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setRouter(parkSavedListRouter)

        parkCode?.let { parkSavedTracking.trackParkSaved(it) }

        setContent {
            AppTheme {
                ParkSavedListScreen(
                    viewModel = viewModel,
                    onEditNoteClicked = { openEntry(it) },
                    onBackClick = { goBack() },
                    onMapClick = { addParkToList() }
                )
            }
        }

        // Reload the lists once a note has been edited
        supportFragmentManager.setFragmentResultListener(
            "EditNoteRequestKey", this
        ) { requestKey, bundle ->
            onEditNoteResult(requestKey, bundle)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one right after trackParkSaved in onCreate.
        parkSavedTracking.close()

        // Reloading here means lists changed on another screen show up when this activity comes
        // back to the front.
        viewModel.loadLists()
    }

    private fun readParkCode() = intent.getStringExtra(PARK_CODE_KEY)
    private fun createViewModel() = ParkSavedListViewModel.provideFactory(
        viewModelFactory,
        this,
        ParkSavedListViewModel.Params(parkCode, intent.getStringExtra(PARK_NAME_KEY))
    )

    private fun openEntry(entry: UserList.Entry) {
        EditNoteBottomSheetFragment.newInstance(entry)
            .show(supportFragmentManager, null)
    }

    private fun goBack() {
        onBackPressed()
    }

    private fun addParkToList() {
        val name = intent.getStringExtra(PARK_NAME_KEY)
        // The dialog opens only when both the code and the name are non-null; otherwise the click
        // does nothing.
        parkCode?.let { code ->
            name?.let { listName ->
                parkSavedListRouter.openParkDialog(code, listName)
            }
        }
    }

    /**
     * The key and bundle are ignored, so any result on that key triggers a reload.
     */
    private fun onEditNoteResult(
        requestKey: String,
        bundle: Bundle
    ) {
        viewModel.loadLists()
    }

    companion object {
        private const val PARK_CODE_KEY = "parkCode"
        private const val PARK_NAME_KEY = "parkName"
    }
}
