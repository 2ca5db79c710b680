package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.transform.rules.CalendarExpiryTransform
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Transit routes: the program's start syncs the transit listing (the launch sync), then the
 * screen is started with the intent the park home's GTFS tile builds (ParkHomeRouter.openGtfsScreen:
 * GtfsActivity with the "parkCode" extra); the router itself is not in the build yet.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GtfsJobsTest {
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

    private fun findMapView(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMapView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun transitRoutesListThatParksFeedRoutes() {
        runLaunchSync(app)
        val intent = Intent(app, GtfsActivity::class.java).putExtra("parkCode", "lmsh")
        ActivityScenario.launch<Activity>(intent).use {
            // The routes button shows once the park's feed is read; it opens the routes sheet.
            waitForText("Routes List")
            // The map draws each of the feed's routes: its line source and main line layer are in the map's style.
            // Route ids carry the feed's index ("0:HL").
            var map: MapboxMap? = null
            compose.waitUntil(30_000) {
                it.onActivity { activity -> map = findMapView(activity.window.decorView)?.mapboxMap }
                val style = map ?: return@waitUntil false
                style.styleSources.any { it.id == "src_gtfs_0:HL" } && style.styleLayers.any { it.id == "lines_gtfs_main_0:LL" }
            }
            // The transit map shows the user's location and neither rotates nor tilts.
            it.onActivity { activity ->
                val view = findMapView(activity.window.decorView)!!
                assertTrue(view.location.enabled && !view.gestures.rotateEnabled && !view.gestures.pitchEnabled)
            }
            compose.onNodeWithText("Routes List").performClick()
            waitForText("Harbor Loop")
            waitForText("Lighthouse Line")
        }
    }

    /** A service and an exception dated today still run today, so the feed keeps their dates. */
    @Test
    fun serviceDatedTodayKeepsItsDate() {
        val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date()).toInt()
        val feed = GtfsData(listOf(GtfsData.Calendar("S", true, true, true, true, true, true, true, today, today)),
            listOf(GtfsData.CalendarDate("S", today, 1)), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        assertEquals(feed, CalendarExpiryTransform().transform("lmsh", feed))
    }
}
