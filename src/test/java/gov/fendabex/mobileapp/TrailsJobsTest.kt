package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import app.presenters.UserListRepositoryImpl
import com.mapbox.maps.MapView
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Trail details and the list screens that open it: list details (from the user lists)
 * and a park's saved list, each opened the way the program opens it, showing what the API
 * stand-in serves and what the user saved.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TrailsJobsTest {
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

    /**
     * A user list holding the stand-in's trail TL-1, stored as AddItemUseCase stores a saved trail:
     * the trail's entry and its park's entry.
     */
    private fun listWithSavedTrail(name: String) = io {
        val lists = UserListRepositoryImpl(db.userListDao())
        lists.addList(name, null).blockingAwait()
        val id = db.userListDao().getAllUserLists().blockingGet().first { it.name == name }.id
        db.userListDao().insertUserEntry(
            UserListEntryEntity("TL-1", UserListItemType.TRAILS, "Bristle Lake Trail", null, null, 0, "brcr", "", id)).blockingAwait()
        db.userListDao().insertUserEntry(
            UserListEntryEntity("brcr", UserListItemType.PARK, "Bristle Creek National Park", null, null, 1, "brcr", "", id)).blockingAwait()
    }

    /** The program's start, its Saved tab (user lists) and a tap on the list [name]: the intent started. */
    private fun listOpenedFromSavedTab(name: String): Intent {
        runLaunchSync(app)
        var started: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Nav saved")
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            waitForText(name)
            compose.onAllNodesWithText(name)[0].performClick()
            scenario.onActivity { home -> started = shadowOf(home).nextStartedActivity }
        }
        assertEquals(ListDetailsScreenActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun listDetailsShowTheListsEntries() {
        listWithSavedTrail("Ridge hikes")
        ActivityScenario.launch<Activity>(listOpenedFromSavedTab("Ridge hikes")).use { scenario ->
            waitForText("Bristle Lake Trail")
            compose.onAllNodesWithText("Bristle Creek National Park", substring = true)[0].assertExists()
            // The park's served picture is drawn under its name and count (the picture's hue, darkened
            // or not), and the white words read on it (4.5:1).
            fun hue(c: Int) = java.awt.Color.RGBtoHSB(Color.red(c), Color.green(c), Color.blue(c), null)[0]
            val served = hue(ScreenTools.servedColour("brcr-1.jpg"))
            val boxes = listOf("Bristle Creek National Park", "1 saved place")
                .map { compose.onAllNodesWithText(it, useUnmergedTree = true)[0].fetchSemanticsNode().boundsInWindow }
            var under = listOf<Int>()
            val readable = {
                var screen: android.graphics.Bitmap? = null
                scenario.onActivity { screen = ScreenTools.draw(it.window.decorView) }
                under = boxes.map { ScreenTools.under(screen!!, it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
                under.all { Math.abs(hue(it) - served) < 0.01f && ScreenTools.contrast(Color.WHITE, it) >= 4.5 }
            }
            runCatching { compose.waitUntil(30_000) { readable() } }.onFailure {
                throw AssertionError("name and count on " + under.joinToString { "${Integer.toHexString(it)} (${ScreenTools.contrast(Color.WHITE, it)}:1)" }, it)
            }
        }
    }

    @Test
    fun aSavedTrailOpensItsDetailsWithTheServersTrail() {
        listWithSavedTrail("Ridge hikes")
        var started: Intent? = null
        ActivityScenario.launch<Activity>(listOpenedFromSavedTab("Ridge hikes")).use { scenario ->
            waitForText("Bristle Lake Trail")
            // The row's own click action: the screen's map button floats over the list's middle.
            compose.onAllNodesWithText("Bristle Lake Trail")[0].performSemanticsAction(SemanticsActions.OnClick)
            scenario.onActivity { screen -> started = shadowOf(screen).nextStartedActivity }
        }
        assertEquals(TrailDetailsActivity::class.java.name, started!!.component!!.className)
        ActivityScenario.launch<Activity>(started!!).use { scenario ->
            waitForText("Bristle Lake Trail")
            // The info card reads its metrics as one description; the length comes from trailInfo.
            compose.onAllNodesWithContentDescription("Distance, 2.4 miles", substring = true)[0].assertExists()
            // The description is HTML in a platform TextView inside the screen.
            var screen = ""
            scenario.onActivity { screen = ScreenTools.dump(it.window.decorView) }
            assertTrue(screen, screen.contains("Climbs 900 feet through old pines to the lake."))
        }
    }

    @Test
    fun favoriteOnAnUnsavedTrailSavesItToFavorites() {
        runLaunchSync(app)
        // The intent ListDetailsNavigator.openTrailDetails builds.
        val intent = Intent(app, TrailDetailsActivity::class.java).putExtra("trail_id", "TL-2").putExtra("parkCode", "brcr")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            waitForText("Falls Loop")
            // The details map draws the trail's line (its one trail is the selected one).
            compose.waitUntil(30_000) {
                var line = ""
                scenario.onActivity { line = ScreenTools.mapView(it.window.decorView)?.mapboxMap?.getStyleSourceProperty("trails_selected_line_source", "data")?.value?.toString().orEmpty() }
                line.contains("[-105.605,39.598],[-105.601,39.6],[-105.597,39.603]")
            }
            val unmarked = app.getString(R.string.park_toolbar_favorite_unmarked)
            compose.onAllNodesWithContentDescription(unmarked)[0].performClick()
            // Not yet saved anywhere, so the tap adds it (AddItemToFavoritesUseCase) and the icon
            // turns to its saved state.
            compose.waitUntil(30_000) {
                compose.onAllNodesWithContentDescription(app.getString(R.string.park_toolbar_favorite_marked)).fetchSemanticsNodes().isNotEmpty()
            }
        }
        val saved = io { db.userListDao().getUserEntriesOfItem("TL-2", UserListItemType.TRAILS).blockingGet() }
        assertEquals(listOf("Falls Loop"), saved!!.map { it.itemName })
    }

    @Test
    fun parkSavedListShowsTheParksSavedEntries() {
        listWithSavedTrail("Ridge hikes")
        runLaunchSync(app)
        // The intent the park home's saved tile builds (ParkHomeRouter.openSavedList).
        val intent = Intent(app, ParkSavedListActivity::class.java)
            .putExtra("parkCode", "brcr").putExtra("parkName", "Bristle Creek")
        ActivityScenario.launch<Activity>(intent).use {
            waitForText("Bristle Lake Trail")
            compose.onAllNodesWithText("Ridge hikes", substring = true)[0].assertExists()
        }
    }
}
