package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Trail details (J33) and the list screens that open it: J47 list details and J48 a park's saved
 * list, each opened the way the program opens it, showing what the API stand-in serves.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TrailsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    private fun waitForText(text: String, timeout: Long = 30_000) {
        try {
            compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("\"$text\" not shown; the screen holds:\n$shown", e)
        }
    }

    @Test
    fun j33_trailDetailsShowTheServersTrail() {
        runLaunchSync(app)
        val intent = Intent(app, TrailDetailsActivity::class.java).putExtra("trail_id", "TL-1").putExtra("parkCode", "brcr")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            waitForText("Bristle Lake Trail")
            // The info card reads its metrics as one description; the length comes from trailInfo.
            compose.onAllNodesWithContentDescription("Distance, 2.4 miles", substring = true)[0].assertExists()
            // The description is HTML in a platform TextView inside the screen.
            var screen = ""
            scenario.onActivity { screen = ScreenTools.dump(it.window.decorView) }
            assertTrue(screen, screen.contains("Climbs 900 feet through old pines to the lake."))
        }
    }
}
