package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import app.presenters.UserListRepositoryImpl
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The edit-note sheet, opened from a saved entry of a list's details (reached from the
 * Saved tab's user lists): the note typed there is stored with the entry and shown on the list.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NoteJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private val db: NPSDatabase get() = NPSDatabase.getInstance(app)

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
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

    private fun waitForText(text: String, timeout: Long = 60_000) {
        try {
            compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("\"$text\" not shown; the screen holds:\n$shown", e)
        }
    }

    @Test
    fun noteTypedInTheSheetIsStoredAndShownOnTheList() {
        // A list holding the stand-in's trail TL-1 and its park, as AddItemUseCase stores a saved trail.
        io {
            UserListRepositoryImpl(db.userListDao()).addList("Ridge hikes", null).blockingAwait()
            val id = db.userListDao().getAllUserLists().blockingGet().first { it.name == "Ridge hikes" }.id
            db.userListDao().insertUserEntry(
                UserListEntryEntity("TL-1", UserListItemType.TRAILS, "Bristle Lake Trail", null, null, 0, "brcr", "", id)).blockingAwait()
            db.userListDao().insertUserEntry(
                UserListEntryEntity("brcr", UserListItemType.PARK, "Bristle Creek National Park", null, null, 1, "brcr", "", id)).blockingAwait()
        }
        runLaunchSync(app)
        var started: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Nav saved")
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            waitForText("Ridge hikes")
            compose.onAllNodesWithText("Ridge hikes")[0].performClick()
            scenario.onActivity { home -> started = shadowOf(home).nextStartedActivity }
        }
        assertEquals(ListDetailsScreenActivity::class.java.name, started!!.component!!.className)
        ActivityScenario.launch<Activity>(started!!).use {
            waitForText("Bristle Lake Trail")
            // Edit mode shows each saved entry's note and delete buttons; the trail row's edit (note)
            // icon is the left one of the pair inside the row.
            compose.onAllNodesWithText(app.getString(R.string.edit))[0].performClick()
            val trailRow = compose.onAllNodesWithText("Bristle Lake Trail")[0].fetchSemanticsNode().boundsInRoot
            val icons = compose.onAllNodes(hasContentDescription(app.getString(R.string.icon_content_description)) and hasClickAction() and !hasText("Bristle Lake Trail"))
            val inRow = { icons.fetchSemanticsNodes().indices.filter { icons[it].fetchSemanticsNode().boundsInRoot.center.y in trailRow.top..trailRow.bottom } }
            compose.waitUntil(10_000) { inRow().size >= 2 }
            icons[inRow().minBy { icons[it].fetchSemanticsNode().boundsInRoot.left }].performClick()

            // The sheet: the entry's name and an empty note; Exit saves the note.
            waitForText(app.getString(R.string.note_placeholder))
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Start early, bring water")
            compose.onAllNodesWithContentDescription(app.getString(R.string.exit))[0].performClick()

            // The sheet closes and the list reloads with the note under the trail.
            compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            waitForText("Start early, bring water")
        }
        val stored = io { db.userListDao().getUserEntriesOfItem("TL-1", UserListItemType.TRAILS).blockingGet() }
        assertEquals(listOf("Start early, bring water"), stored!!.map { it.note })
    }
}
