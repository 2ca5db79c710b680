package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J32 transit routes: the program's start syncs the transit listing (the launch sync), then the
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

    @Test
    fun j32_transitRoutesListThatParksFeedRoutes() {
        runLaunchSync(app)
        val intent = Intent(app, GtfsActivity::class.java).putExtra("parkCode", "lmsh")
        ActivityScenario.launch<Activity>(intent).use {
            // The routes button shows once the park's feed is read; it opens the routes sheet.
            waitForText("Routes List")
            compose.onNodeWithText("Routes List").performClick()
            waitForText("Harbor Loop")
            waitForText("Lighthouse Line")
        }
    }
}
