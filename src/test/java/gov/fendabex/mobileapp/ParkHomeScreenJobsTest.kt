package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The park home (J12), reached from the program's start: the global home reopens the park the user
 * had open last (GlobalHomeActivity.checkRecentPark, extra "ph-parkCode"). Its dashboard tiles open,
 * through the park home's router (ParkHomeRouter), the park's passport stamp location (J19) and
 * volunteer opportunities (J18).
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ParkHomeScreenJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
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

    private fun nextStarted(expected: String): Intent {
        var intent: Intent? = null
        val seen = mutableListOf<String?>()
        val end = System.currentTimeMillis() + 30_000
        while (intent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(50)
            else if (next.component?.className == expected) intent = next
            else seen += next.component?.className
        }
        assertNotNull("$expected started (others: $seen)", intent)
        return intent!!
    }

    /** The launcher, then the global home, which reopens the park left open last time. */
    private fun parkHomeReopened(parkCode: String): Intent {
        // What the park home stored when the user opened the park (RecentlyParkStore.savePark).
        app.getSharedPreferences("RecentlyParkStore", Context.MODE_PRIVATE).edit().putString("park", parkCode).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = nextStarted(GlobalHomeActivity::class.java.name)
        runLaunchSync(app)
        ActivityScenario.launch<Activity>(home).use { ShadowLooper.idleMainLooper() }
        return nextStarted(NewParkHomeActivity::class.java.name)
    }

    private fun waitForViewText(scenario: ActivityScenario<Activity>, text: String, timeout: Long = 60_000): String {
        var shown = ""
        val end = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            scenario.onActivity { shown = ScreenTools.dump(it.window.decorView) }
            if (shown.contains(text)) return shown
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not shown; the screen holds:\n$shown")
    }

    @Test
    fun j12_theGlobalHomeReopensTheParkLeftOpenLastTime() {
        val park = parkHomeReopened("brcr")
        assertEquals("brcr", park.getStringExtra("ph-parkCode"))
    }

    /** Scrolls the park home's dashboard to the tile titled [title] (once it is there) and taps it. */
    private fun clickTile(title: String) {
        try {
            compose.waitUntil(60_000) {
                runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(title)) }.isSuccess
            }
        } catch (e: Throwable) {
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("no tile \"$title\"; the screen holds:\n$shown", e)
        }
        compose.onNodeWithText(title).performClick()
    }

    @Test
    fun j19_passportStampsTileOpensTheStampLocationOfThatPark() {
        val park = parkHomeReopened("brcr")
        ActivityScenario.launch<Activity>(park).use { clickTile(app.getString(R.string.nps_passport_prompt_title)) }
        // ParkHomeRouter: the park's first stamp is held by a visitor center, so its place details
        // open directly.
        val details = nextStarted(NewPlaceDetailsActivity::class.java.name)
        assertEquals("VC-1", details.getStringExtra("place_id"))
        ActivityScenario.launch<Activity>(details).use {
            waitForText("Creekside Visitor Center")
        }
    }

    @Test
    fun j18_volunteerTileListsTheOpportunitiesOfThatPark() {
        val park = parkHomeReopened("brcr")
        ActivityScenario.launch<Activity>(park).use { clickTile(app.getString(R.string.mobi_nav_park_volunteer)) }
        // ParkHomeRouter.openVolunteerScreen hands on the park's opportunities: the server's
        // records whose site is the park.
        ActivityScenario.launch<Activity>(nextStarted(VolunteerOpportunitiesActivity::class.java.name)).use { scenario ->
            val shown = waitForViewText(scenario, "Trail crew")
            assertFalse(shown, shown.contains("Beach cleanup"))
        }
    }
}
