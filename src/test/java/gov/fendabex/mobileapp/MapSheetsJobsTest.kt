package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.map.parkentries.ParkEntriesMapBottomSheetFragment
import app.preferences.AppPreferences
import app.presenters.UserListRepositoryImpl
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity
import mapList.MapListBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The map sheets of the saved lists: the map of a user list (from its list details) and the
 * map of a park's saved entries (from the park's saved list), each opened by the screen's map button.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapSheetsJobsTest {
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

    /** A user list holding a trail and its park, each saved with its coordinates. */
    /** Creates the list [name] as the app does and stores the entries [entries] builds for its id. */
    private fun listWith(name: String, entries: (listId: Int) -> List<UserListEntryEntity>) = io {
        UserListRepositoryImpl(db.userListDao()).addList(name, null).blockingAwait()
        val id = db.userListDao().getAllUserLists().blockingGet().first { it.name == name }.id
        entries(id).forEach { db.userListDao().insertUserEntry(it).blockingAwait() }
    }

    private fun listWithTwoPlaces(name: String) = listWith(name) { id ->
        listOf(
            UserListEntryEntity("TL-1", UserListItemType.TRAILS, "Bristle Lake Trail", 39.60, -105.70, 0, "brcr", "", id),
            UserListEntryEntity("brcr", UserListItemType.PARK, "Bristle Creek National Park", 39.70, -105.50, 1, "brcr", "", id))
    }

    /** Opens the list named [name] from the global home's Saved tab; returns the intent of the screen it starts. */
    private fun listOpenedFromTheSavedTab(name: String): Intent {
        var started: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Nav saved")
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            waitForText(name)
            compose.onAllNodesWithText(name)[0].performClick()
            scenario.onActivity { home -> started = shadowOf(home).nextStartedActivity }
        }
        return started!!
    }

    /**
     * Taps the screen's map button and waits until the sheet of type [sheet] frames its pins (a
     * close zoom, which the empty map at zoom 0 never has); returns the sheet's map.
     */
    private fun <T : DialogFragment> openedMapSheet(scenario: ActivityScenario<Activity>, sheet: Class<T>): MapView {
        waitForText(app.getString(R.string.map_view))
        compose.onAllNodesWithText(app.getString(R.string.map_view))[0].performClick()
        var map: MapView? = null
        compose.waitUntil(30_000) {
            scenario.onActivity { screen ->
                val shown = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance(sheet).singleOrNull()
                map = shown?.dialog?.window?.decorView?.let(ScreenTools::mapView)
            }
            (map?.mapboxMap?.cameraState?.zoom ?: 0.0) > 5.0
        }
        return map!!
    }

    /** Opens the sheet as [openedMapSheet] does; its camera centres between the saved places (39.60..39.70 N, 105.50..105.70 W). */
    private fun <T : DialogFragment> mapButtonFramesThePlaces(scenario: ActivityScenario<Activity>, sheet: Class<T>) {
        val center = openedMapSheet(scenario, sheet).mapboxMap.cameraState.center
        assertTrue("centre $center", center.latitude() in 39.60..39.70 && center.longitude() in -105.70..-105.50)
    }

    @Test
    fun listDetailsMapButtonShowsTheListsPlacesOnTheMap() {
        listWithTwoPlaces("Ridge hikes")
        runLaunchSync(app)
        val started = listOpenedFromTheSavedTab("Ridge hikes")
        assertEquals(ListDetailsScreenActivity::class.java.name, started.component!!.className)
        ActivityScenario.launch<Activity>(started).use { scenario ->
            waitForText("Bristle Lake Trail")
            mapButtonFramesThePlaces(scenario, MapListBottomSheetFragment::class.java)
            // The sheet's header names the list.
            assertTrue(compose.onAllNodesWithText("Ridge hikes").fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun parkSavedListMapButtonShowsTheParksEntriesOnTheMap() {
        listWithTwoPlaces("Ridge hikes")
        runLaunchSync(app)
        // The intent the park home's saved tile builds (ParkHomeRouter.openSavedList).
        val intent = Intent(app, ParkSavedListActivity::class.java)
            .putExtra("parkCode", "brcr").putExtra("parkName", "Bristle Creek")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            waitForText("Bristle Lake Trail")
            mapButtonFramesThePlaces(scenario, ParkEntriesMapBottomSheetFragment::class.java)
        }
    }

    @Test
    fun tappingASavedParksPinOnTheListMapShowsTheParksCard() {
        runLaunchSync(app)
        // A park saved to a list keeps no coordinates of its own: its pin stands at the park's location.
        listWith("Park picks") { id ->
            listOf(UserListEntryEntity("brcr", UserListItemType.PARK, "Bristle Creek National Park", null, null, 0, "brcr", "", id))
        }
        val park = io { db.parksDao().findByParkCode("brcr").blockingGet()!! }
        ActivityScenario.launch<Activity>(listOpenedFromTheSavedTab("Park picks")).use { scenario ->
            val map = openedMapSheet(scenario, MapListBottomSheetFragment::class.java)
            // A tap on the park's pin shows its card, with the park's description.
            scenario.onActivity { map.gestures.dispatchMapClick(Point.fromLngLat(park.longitude!!.toDouble(), park.latitude!!.toDouble())) }
            waitForText(park.description!!.take(40), 10_000)
        }
    }

    @Test
    fun listMapOfAParkTheServerNoLongerListsStillShowsTheListsPlaces() {
        runLaunchSync(app)
        // "oldp" is no park of the stand-in's: its location categories answer 404, so the park's stream ends empty.
        listWith("Old trip") { id ->
            listOf(
                UserListEntryEntity("oldp", UserListItemType.PARK, "Old Pass National Park", null, null, 0, "oldp", "", id),
                UserListEntryEntity("TL-9", UserListItemType.TRAILS, "Old Pass Trail", 39.60, -105.70, 1, "oldp", "", id),
                UserListEntryEntity("CG-9", UserListItemType.CAMPGROUNDS, "Old Pass Camp", 39.70, -105.50, 2, "oldp", "", id))
        }
        ActivityScenario.launch<Activity>(listOpenedFromTheSavedTab("Old trip")).use { scenario ->
            // The sheet leaves its loading overlay and frames the trail and the campground.
            mapButtonFramesThePlaces(scenario, MapListBottomSheetFragment::class.java)
        }
    }
}
