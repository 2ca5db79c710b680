/*
 * Robolectric tests open the park amenities grouping screen and check what it shows. Each test
 * runs the launch sync first, then starts the screen with a park name and code. The screen is
 * built from views, not Compose, so waitForLabel polls its view tree for an exact label while
 * draining the main looper. The first test taps a group's card and reads the started listing
 * intent from the activity's shadow. The second test recreates the activity and waits for the same
 * label again.
 */
package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The park home's amenities grouping, opened with the intent ParkHomeRouter builds for its
 * tile, after the program's launch sync, showing what the API
 * stand-in serves.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MediaJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /**
     * Polls the Compose tree for a substring match for up to 60 s. On timeout it rethrows as an
     * AssertionError holding every root's printed semantics tree, so the failure shows what was on
     * screen.
     */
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
     * Depth-first walk that returns the view itself if it is a TextView, otherwise every TextView
     * below it. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view-based screen's label [text], once its background work has shown it. */
    private fun waitForLabel(activity: () -> Activity, text: String): TextView {
        // Each pass first drains the main looper so posted UI updates land, then looks for an
        // exact text match. It sleeps 50 ms between passes so background work can finish, which
        // gives at most about 1200 passes before the deadline.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The activity is fetched through the lambda on every pass, so an instance rebuilt by
            // recreate is the one searched.
            textViews(activity().window.decorView).firstOrNull { it.text.toString() == text }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not shown; the screen holds:\n" + ScreenTools.dump(activity().window.decorView))
    }

    @Test
    fun theParkAmenitiesAreGroupedByCategoryAndOneOpensItsListing() {
        runLaunchSync(app)
        // ParkHomeRouter's AMENITIES_TILE: the park's name and code.
        val intent = Intent(app, AmenitiesGroupingActivity::class.java)
            .putExtra("parkName", "Bristle Creek National Park")
            .putExtra("parkCode", "brcr")
        ActivityScenario.launch<AmenitiesGroupingActivity>(intent).use { scenario ->
            var activity: Activity? = null
            // onActivity runs on the main thread, and the captured reference is read later by
            // waitForLabel.
            scenario.onActivity { activity = it }
            waitForLabel({ activity!! }, "Parking")
            val restrooms = waitForLabel({ activity!! }, "Restrooms")
            // The card ignores taps within a second of the clock's start (its double-tap guard).
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            (restrooms.parent as View).performClick()
            // Runs the work posted by the click before the shadow is asked for the next started
            // activity.
            ShadowLooper.idleMainLooper()
            val started = shadowOf(activity!!).nextStartedActivity
            assertNotNull("listing opened", started)
            // The listing intent carries the park code and the tapped group's label as
            // activityName.
            assertEquals(AssetsListingActivity::class.java.name, started.component!!.className)
            assertEquals("brcr", started.getStringExtra("parkCode"))
            assertEquals("Restrooms", started.getStringExtra("activityName"))
        }
    }

    /** After a rotation recreates the screen, its restored list shows the amenities again. */
    @Test
    fun theAmenitiesShowAgainAfterARotation() {
        runLaunchSync(app)
        val intent = Intent(app, AmenitiesGroupingActivity::class.java)
            .putExtra("parkName", "Bristle Creek National Park")
            .putExtra("parkCode", "brcr")
        ActivityScenario.launch<AmenitiesGroupingActivity>(intent).use { scenario ->
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            waitForLabel({ activity!! }, "Parking")
            // recreate destroys and rebuilds the activity, which leaves the old reference stale,
            // so it is captured again before waiting.
            scenario.recreate()
            scenario.onActivity { activity = it }
            waitForLabel({ activity!! }, "Parking")
        }
    }
}
