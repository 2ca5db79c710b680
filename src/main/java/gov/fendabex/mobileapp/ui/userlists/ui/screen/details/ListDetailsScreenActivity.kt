/*
 * Hosts the Compose screen that shows one saved list. The ViewModel is built from an injected
 * factory, using the list and list type passed as intent extras. onCreate attaches the router and
 * sets the content, wiring its callbacks to the ViewModel, the note and options dialogs, and the
 * add-park activity. Park codes returned by that activity go to viewModel.addParks. The list
 * reloads after each resume and after each note-edit result.
 */
package gov.fendabex.mobileapp.ui.userlists.ui.screen.details

import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import base.BaseScreenActivity
import dagger.hilt.android.AndroidEntryPoint
import gov.fendabex.mobileapp.ui.global.mylists.entity.ParkCodeParent
import gov.fendabex.mobileapp.ui.global.mylists.view.activities.MyListAddParkActivity
import image.ImageViewProvider
import javax.inject.Inject
import listmodel.EntryType
import listmodel.UserList
import listoptions.ListOptionsDialogFragment
import note.NoteDialogFragment
import router.ListDetailsRouter

@AndroidEntryPoint
class ListDetailsScreenActivity : BaseScreenActivity() {

    @Inject
    lateinit var viewModelFactory: ListDetailsViewModel.Factory

    @Inject
    lateinit var listDetailsRouter: ListDetailsRouter

    @Inject
    lateinit var imageViewProvider: ImageViewProvider

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * The factory lambda runs on first access, in onCreate; missing extras make getParcelableExtra
     * return null, and those nulls are passed on in Params.
     */
    @Suppress("DEPRECATION")
    private val viewModel: ListDetailsViewModel by viewModels {
        ListDetailsViewModel.provideFactory(
            viewModelFactory = viewModelFactory,
            owner = this,
            params = ListDetailsViewModel.Params(
                userList = intent.getParcelableExtra<UserList>("EXTRA_USER_LIST"),
                userListType = intent.getParcelableExtra<UserList.ListType>("EXTRA_USER_LIST_TYPE")
            )
        )
    }

    /**
     * Registration has to happen before the activity reaches STARTED; a property initializer runs
     * during construction, which meets that rule.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { handleMyListResult(it) }

    /**
     * The tracker is created lazily, so analyticsLogger is only read at first use, after
     * injection.
     */
    private val savedListScreen by lazy {
        analyticsLogger.getScreen("Saved List")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router is attached before setContent, so it is already set when the composable first
        // runs.
        viewModel.setRouter(listDetailsRouter)
        setContent {
            // The note callback logs "Show Note/Park" for PARK entries and "Show Note/Place" for
            // all others; the more callback opens options only when currentList() is not null.
            ListDetailsScreen(
                viewModel = viewModel,
                imageViewProvider = imageViewProvider,
                onPressedBack = { onBackPressed() },
                onPressedAdd = {
                    resultLauncher.launch(
                        Intent(
                            this,
                            MyListAddParkActivity::class.java
                        )
                    )
                },
                onLocationOrderChanged = { parkEntry, targetEntry ->
                    viewModel.moveEntry(parkEntry, targetEntry)
                },
                onPressedNote = {
                    val screenName = if (it.type == EntryType.PARK) "Show Note/Park" else "Show Note/Place"
                    savedListScreen.logAction(screenName)
                    NoteDialogFragment.newInstance(it).show(
                        supportFragmentManager,
                        null
                    )
                },
                onPressedMore = {
                    viewModel.currentList()?.let { name ->
                        ListOptionsDialogFragment.newInstance(name)
                            .show(
                                supportFragmentManager,
                                null
                            )
                    }
                }
            )
        }

        // Any fragment result posted under this key reloads the list; the listener is tied to this
        // activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("EditNoteRequestKey", this) { _, _ ->
            viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        savedListScreen.logScreenView()
        // Refreshing on every resume also reloads the list after returning from the add-park
        // screen.
        viewModel.refresh()
    }

    private fun handleMyListResult(result: ActivityResult) {
        // Results other than RESULT_OK are ignored; a missing extra or a null parkCodeList also
        // adds nothing.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            @Suppress("DEPRECATION")
            val codeParent = data?.getSerializableExtra(MY_LIST_PARK_DATA) as ParkCodeParent?
            codeParent?.parkCodeList?.let { viewModel.addParks(it) }
        }
    }

    companion object {
        /**
         * This is the extra key under which the add-park result carries its ParkCodeParent.
         */
        private const val MY_LIST_PARK_DATA = "myListParkData"
    }
}
