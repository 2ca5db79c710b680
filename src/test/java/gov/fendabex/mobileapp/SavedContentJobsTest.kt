/*
 * Drives the global home screen through the Compose test rule and checks three jobs: a list
 * created from the Saved tab, a list renamed there, and a visit added from the home tab and stored
 * in the app's database. Each test launches GlobalHomeActivity with ActivityScenario after the
 * preferences mark a returning user, then waits on semantics text with waitForText. Room work runs
 * off the main thread through io. The visit test needs launchSyncDone to run before its launch,
 * and it checks the result by reading the database file through storedVisits.
 */
package gov.fendabex.mobileapp

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.graphics.toArgb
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The user's own content sheets, opened from the global home the way the app opens them: the
 * create-list sheet of the Saved tab, its edit-list sheet, the add-visit sheet of the home tab.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SavedContentJobsTest {
    /**
     * An empty rule has no activity of its own, so it finds the Compose content of whichever
     * activity ActivityScenario launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        // Runs before every test, so each launch starts with both flags already stored.
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /**
     * Matches by substring, so "Nav saved" also finds a longer label that contains it.
     */
    private fun waitForText(text: String, timeout: Long = 60_000) {
        try {
            compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            // Sheets and dialogs are separate roots, so every root's tree is printed to show what
            // was on screen when the wait timed out.
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("\"$text\" not shown; the screen holds:\n$shown", e)
        }
    }

    @Test
    fun newListFromTheSavedTabIsCreatedAndListed() {
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav saved")
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            waitForText("New list")
            compose.onAllNodesWithText("New list")[0].performClick()

            // The create-list sheet: a name, then Done.
            waitForText("Create list")
            // The first node that accepts text is taken to be the sheet's name field.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Canyon weekend")
            compose.onAllNodesWithText("Done")[0].performClick()

            // The sheet closes and the Saved tab lists the new list.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Create list").fetchSemanticsNodes().isEmpty() }
            // This wait starts only after the sheet's title is gone, so the name can only come
            // from the Saved tab's list and not from the sheet's own field.
            waitForText("Canyon weekend")
        }
    }

    /** Room refuses the main thread; the test thread is Robolectric's main thread. */
    private fun <T> io(block: () -> T): T {
        // The block's outcome is kept as a Result, so an exception thrown on the worker is
        // rethrown on the calling thread by getOrThrow. join blocks the caller and the main looper
        // does not run meanwhile, so the block must not wait on it.
        var result: Result<T>? = null
        val worker = Thread { result = runCatching(block) }
        worker.start()
        worker.join()
        return result!!.getOrThrow()
    }

    @Test
    fun listRenamedFromTheSavedTabIsListedUnderItsNewName() {
        // Stores the list before launch; blockingAwait returns only once the insert has completed.
        io { UserListRepositoryImpl(NPSDatabase.getInstance(app).userListDao()).addList("Canyon weekend", null).blockingAwait() }
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav saved")
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            waitForText("Canyon weekend")

            // A long press selects the list; the edit icon (left of the delete icon) opens the sheet.
            compose.onAllNodesWithText("Canyon weekend")[0].performTouchInput { longClick() }
            // The header's bounds define the header row: an icon belongs to it when its centre
            // lies less than 60 px below the header's bottom.
            val header = compose.onAllNodesWithText("User lists")[0].fetchSemanticsNode().boundsInRoot
            val icons = compose.onAllNodes(hasContentDescription("Content description") and hasClickAction())
            val inHeader = { icons.fetchSemanticsNodes().indices.filter { icons[it].fetchSemanticsNode().boundsInRoot.center.y < header.bottom + 60 } }
            // The long press makes the header icons appear, so this waits for at least two of them
            // (edit and delete).
            compose.waitUntil(10_000) { inHeader().size >= 2 }
            // Of the icons in the row, the one with the smallest left edge is taken; for lefts 900
            // and 1000, the icon at 900 is clicked.
            icons[inHeader().minBy { icons[it].fetchSemanticsNode().boundsInRoot.left }].performClick()

            waitForText("Edit list title")
            val name = compose.onAllNodes(hasSetTextAction())[0]
            // Without the clearance, the input would be added to the old name.
            name.performTextClearance()
            name.performTextInput("Canyon long weekend")
            compose.onAllNodesWithText("Save")[0].performClick()

            // "Canyon long weekend" does not contain "Canyon weekend" as a substring, so the old
            // name still on screen cannot satisfy this wait.
            waitForText("Canyon long weekend")
        }
    }

    /** The park codes of the visits the app stored, read from its database file. */
    private fun storedVisits(): List<String> {
        // Until the app has created "nps-db" the list is empty, so a caller that polls keeps
        // waiting instead of failing.
        val file = app.getDatabasePath("nps-db")
        if (!file.exists()) return emptyList()
        // Opens its own read-only connection to the file; the sequence stops at the first null,
        // which comes once moveToNext returns false.
        return android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT parkCode FROM VisitsEntry", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
    }

    /**
     * The launch content sync a returning user's start has run (the parks a visit can name): the
     * worker is built by the app's own WorkManager configuration and run as the job scheduler would.
     */
    private fun launchSyncDone() {
        // The cast requires the application to provide its own WorkManager configuration.
        val config = (app as androidx.work.Configuration.Provider).workManagerConfiguration
        // Gives an already completed future, so the progress and foreground updaters return at
        // once.
        val done = { androidx.work.impl.utils.futures.SettableFuture.create<Void>().apply { set(null) } }
        val worker = gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker::class.java.name
        val params = androidx.work.WorkerParameters(
            java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, listOf(worker), androidx.work.WorkerParameters.RuntimeExtras(),
            0, 0, config.executor, kotlinx.coroutines.Dispatchers.Default,
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.taskExecutor), config.workerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        // The worker is built from its class name by the app's factory; startWork returns a
        // future.
        val result = config.workerFactory.createWorkerWithDefaultFallback(app, worker, params)!!.startWork()
        val deadline = System.currentTimeMillis() + 30_000
        // The main looper is idled between checks, so work the worker posts to the main thread can
        // run; the 30 s deadline is checked before each step.
        while (!result.isDone) {
            assertTrue("timed out waiting for the launch sync", System.currentTimeMillis() < deadline)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // Passes only for a plain success with empty output data.
        assertEquals(androidx.work.ListenableWorker.Result.success(), result.get())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun visitAddedFromTheHomeTabIsStored() {
        // Runs before launch, so the parks a visit can name are stored by the time the home tab
        // loads.
        launchSyncDone()
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            // The home tab's visits gallery: "Manually add a visit".
            waitForText("Nav home")
            // Scrolls the first scrollable container to the item keyed "visits", so the gallery is
            // composed.
            compose.onAllNodes(hasScrollToKeyAction())[0].performScrollToKey("visits")
            waitForText("Manually add a visit")
            compose.onAllNodesWithText("Add")[0].performClick()

            // The sheet keeps an endless animation running: its frames are stepped by hand.
            compose.mainClock.autoAdvance = false
            // With auto-advance off, each step moves the Compose clock 100 ms and idles the
            // looper; the 20 s deadline is measured in wall-clock time.
            fun stepUntil(what: String, condition: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 20_000
                while (!condition()) {
                    assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
                    compose.mainClock.advanceTimeBy(100)
                    org.robolectric.shadows.ShadowLooper.idleMainLooper()
                    Thread.sleep(20)
                }
            }
            // Matches whole text only, unlike waitForText.
            val shown = { text: String -> compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            // The sheet's main button: its word's colour (the text layout's) against its container as
            // the sheet's window draws it (a pixel of the pill's top edge).
            fun assertButtonReadable(label: String) {
                // The merged node gives the button's bounds, while the unmerged tree reaches the
                // text node itself, whose layout action fills the list.
                val button = compose.onAllNodesWithText(label)[0].fetchSemanticsNode().boundsInWindow
                val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
                compose.onAllNodesWithText(label, useUnmergedTree = true)[0].fetchSemanticsNode()
                    .config[androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult].action!!(layouts)
                // Draws the latest dialog's window and samples at the button's horizontal centre,
                // 4 px below its top.
                val sheet = ScreenTools.draw(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
                val container = sheet.getPixel(button.center.x.toInt(), button.top.toInt() + 4)
                // A ratio of 3 or more passes.
                val ratio = ScreenTools.contrast(layouts[0].layoutInput.style.color.toArgb(), container)
                assertTrue("\"$label\" on its button: contrast $ratio", ratio >= 3)
            }

            // The sheet asks for the park: the park picker answers with its choice.
            stepUntil("Select park") { shown("Select park") }
            assertButtonReadable("Select Park")
            compose.onAllNodesWithText("Select park")[0].performClick()
            var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            stepUntil("the park picker") {
                // onActivity runs on the main thread; reading the next started activity for result
                // consumes it, so the loop ends at the first one found.
                scenario.onActivity { picker = org.robolectric.Shadows.shadowOf(it).nextStartedActivityForResult }
                picker != null
            }
            assertEquals(gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity::class.java.name, picker!!.intent.component?.className)
            scenario.onActivity {
                // Hands the picker's RESULT_OK back with "brcr" as the chosen park, the code the
                // final poll looks for.
                org.robolectric.Shadows.shadowOf(it).receiveResult(
                    picker!!.intent, android.app.Activity.RESULT_OK,
                    android.content.Intent().putStringArrayListExtra("myListParkData", arrayListOf("brcr")),
                )
            }

            stepUntil("Add Visit") { shown("Add Visit") }
            assertButtonReadable("Add Visit")
            compose.onAllNodesWithText("Add Visit")[0].performClick()
            // Reads the database on a worker thread each step until a visit with park code "brcr"
            // is stored.
            stepUntil("the stored visit") { io { storedVisits() }.contains("brcr") }
        }
    }
}
