/*
 * Shows the saved entries for one park, named by the "parkCode" and "parkName" intent extras that
 * feed both the view model arguments and the analytics screen. The view model is built lazily
 * through its own create helper. It is given the injected router in onCreate before the content is
 * set. It is refreshed on each resume and after the note dialog posts any result, whatever its
 * contents. Editing a note and viewing park info each open a dialog on the fragment manager.
 */
package gov.fendabex.mobileapp.ui.userlists.ui.screen.saved

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import parkinfo.ParkInfoDialog
import editnote.EditNoteDialog
import base.BaseActivity
import analytics.AnalyticsLogger
import javax.inject.Inject
import router.ParkSavedListRouter
import savedscreen.ParkSavedScreen

class ParkSavedListActivity : BaseActivity() {

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * The park code may be null if the launching intent lacks the extra; it is passed on
     * unchecked.
     */
    private val analyticsScreen: AnalyticsLogger.AnalyticsScreen by lazy {
        analyticsLogger.screen(
            "Park/Saved", intent.getStringExtra("parkCode")
        )
    }

    @Inject
    lateinit var viewModelFactory: ParkSavedListViewModel.Factory

    /**
     * Args hold the raw, possibly null extras, so the view model sees exactly what the launching
     * intent supplied.
     */
    private val viewModel: ParkSavedListViewModel by viewModels {
        ParkSavedListViewModel.create(
            viewModelFactory,
            this,
            ParkSavedListViewModel.Args(
                intent.getStringExtra("parkCode"),
                intent.getStringExtra("parkName")
            )
        )
    }

    @Inject
    lateinit var parkSavedListRouter: ParkSavedListRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it, and the router is attached before setContent composes
        // the screen.
        viewModel.attachRouter(parkSavedListRouter)

        setContent {
            ParkSavedScreen(
                viewModel = viewModel,
                onEditNote = { entry -> EditNoteDialog.newInstance(entry).show(supportFragmentManager, null) },
                onBackPressed = { onBackPressed() },
                onParkInfo = {
                    val parkCode = intent.getStringExtra("parkCode")
                    val parkName = intent.getStringExtra("parkName")
                    if (parkCode != null && parkName != null) {
                        // The info dialog opens only when both extras are present; otherwise the
                        // callback does nothing.
                        ParkInfoDialog.newInstance(parkCode, parkName).show(supportFragmentManager, null)
                    }
                }
            )
        }

        // Reload the saved entries whenever a note has been edited
        supportFragmentManager.setFragmentResultListener(
            "EditNoteRequestKey",
            this
        ) { _, _ ->
            viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsScreen.resume()
        // Reloads on every return to this screen, not only after note edits.
        viewModel.refresh()
    }
}
