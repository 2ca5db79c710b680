package gov.fendabex.mobileapp

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.fendabex.mobileapp.data.db.NPSDatabase
import app.presenters.UserListRepositoryImpl
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The user's own content sheets, opened from the global home the way the app opens them: S2 the
 * create-list sheet of the Saved tab, S4 its edit-list sheet.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SavedContentJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    private fun waitForText(text: String, timeout: Long = 20_000) {
        try {
            compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("\"$text\" not shown; the screen holds:\n$shown", e)
        }
    }

    @Test
    fun s2_newListFromTheSavedTabIsCreatedAndListed() {
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav saved")
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            waitForText("New list")
            compose.onAllNodesWithText("New list")[0].performClick()

            // The create-list sheet: a name, then Done.
            waitForText("Create list")
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Canyon weekend")
            compose.onAllNodesWithText("Done")[0].performClick()

            // The sheet closes and the Saved tab lists the new list.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Create list").fetchSemanticsNodes().isEmpty() }
            waitForText("Canyon weekend")
        }
    }

    /** Room refuses the main thread; the test thread is Robolectric's main thread. */
    private fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        val worker = Thread { result = runCatching(block) }
        worker.start()
        worker.join()
        return result!!.getOrThrow()
    }

    @Test
    fun s4_listRenamedFromTheSavedTabIsListedUnderItsNewName() {
        io { UserListRepositoryImpl(NPSDatabase.getInstance(app).userListDao()).addList("Canyon weekend", null).blockingAwait() }
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav saved")
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            waitForText("Canyon weekend")

            // A long press selects the list; the edit icon (left of the delete icon) opens the sheet.
            compose.onAllNodesWithText("Canyon weekend")[0].performTouchInput { longClick() }
            val header = compose.onAllNodesWithText("User lists")[0].fetchSemanticsNode().boundsInRoot
            val icons = compose.onAllNodes(hasContentDescription("Content description") and hasClickAction())
            val inHeader = { icons.fetchSemanticsNodes().indices.filter { icons[it].fetchSemanticsNode().boundsInRoot.center.y < header.bottom + 60 } }
            compose.waitUntil(10_000) { inHeader().size >= 2 }
            icons[inHeader().minBy { icons[it].fetchSemanticsNode().boundsInRoot.left }].performClick()

            waitForText("Edit list title")
            val name = compose.onAllNodes(hasSetTextAction())[0]
            name.performTextClearance()
            name.performTextInput("Canyon long weekend")
            compose.onAllNodesWithText("Save")[0].performClick()

            waitForText("Canyon long weekend")
        }
    }
}
