package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.ellero.ElleRoBottomSheetFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The AR site picker: the program's start syncs the AR feed (the launch sync), then the picker is
 * started with the intent the park home's AR tile builds for a park without exactly one POI site
 * (ParkHomeRouter, AR_EXPERIENCE_TILE: CyvoRixScreenActivity with "parkCode" and "parkName").
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ArPickerJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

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
    fun arTileListsTheParksArSites() {
        runLaunchSync(app)
        // The Red Mesa feed has a scene site and a POI site; the picker lists both.
        val intent = Intent(app, CyvoRixScreenActivity::class.java)
            .putExtra("parkCode", "rdmt")
            .putExtra("parkName", "Red Mesa National Monument")
        ActivityScenario.launch<Activity>(intent).use {
            waitForText("Cliff Dwellings")
            waitForText("Scenes of the dwellings")
            waitForText("Mesa Overlook")
        }
    }

    @Test
    fun backOnThePickerClosesIt() {
        runLaunchSync(app)
        val intent = Intent(app, CyvoRixScreenActivity::class.java)
            .putExtra("parkCode", "rdmt")
            .putExtra("parkName", "Red Mesa National Monument")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            waitForText("Cliff Dwellings")
            // The back button over the map goes through the picker's router (CyvoRixLauncher.onClose).
            compose.onNodeWithContentDescription("Close").performClick()
            compose.waitForIdle()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun mapLayersButtonOpensTheLayerSheet() {
        runLaunchSync(app)
        val intent = Intent(app, CyvoRixScreenActivity::class.java)
            .putExtra("parkCode", "rdmt")
            .putExtra("parkName", "Red Mesa National Monument")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            waitForText("Map layers")
            compose.onAllNodesWithText("Map layers")[0].performClick()
            // The map overlay's layer button goes through openParkDetails to the ElleRo sheet (the map-layer sheet).
            compose.waitUntil(15_000) {
                var shown = false
                scenario.onActivity { shown = (it as FragmentActivity).supportFragmentManager.findFragmentByTag("ElleRoBottomSheet") is ElleRoBottomSheetFragment }
                shown
            }
        }
    }
}
