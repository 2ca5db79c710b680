package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The park home, reached from the program's start: the global home reopens the park the user
 * had open last (GlobalHomeActivity.checkRecentPark, extra "ph-parkCode"). Its dashboard tiles open,
 * through the park home's router (ParkHomeRouter), the park's passport stamp location and
 * volunteer opportunities.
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
    fun theGlobalHomeReopensTheParkLeftOpenLastTime() {
        val park = ParkHomeStart.parkHomeReopened(app, "brcr")
        assertEquals("brcr", park.getStringExtra("ph-parkCode"))
    }

    @Test
    fun passportStampsTileOpensTheStampLocationOfThatPark() {
        // ParkHomeRouter: the park's first stamp is held by a visitor center, so its place details
        // open directly.
        val details = ParkHomeStart.openFromParkHome(app, compose, "brcr", app.getString(R.string.nps_passport_prompt_title),
            NewPlaceDetailsActivity::class.java.name)
        assertEquals("VC-1", details.getStringExtra("place_id"))
        ActivityScenario.launch<Activity>(details).use {
            waitForText("Creekside Visitor Center")
        }
    }

    @Test
    fun volunteerTileListsTheOpportunitiesOfThatPark() {
        // ParkHomeRouter.openVolunteerScreen hands on the park's opportunities: the server's
        // records whose site is the park.
        val opportunities = ParkHomeStart.openFromParkHome(app, compose, "brcr", app.getString(R.string.mobi_nav_park_volunteer),
            VolunteerOpportunitiesActivity::class.java.name)
        ActivityScenario.launch<Activity>(opportunities).use { scenario ->
            val shown = waitForViewText(scenario, "Trail crew")
            assertFalse(shown, shown.contains("Beach cleanup"))
        }
    }

    @Test
    fun theParkHomeShowsTheParksWeatherAddressFeesAndTodaysEventsAndItsSearchShowsATypedPlaceThatOpens() {
        val details = ActivityScenario.launch<Activity>(ParkHomeStart.parkHomeReopened(app, "brcr")).use {
            // The top bar's buttons show their words; the stand-in's forecast, brcr's address and
            // its daily event follow the tiles.
            waitForText(app.getString(R.string.share))
            for (text in listOf("Sunny", "1 Creek Road", app.getString(R.string.entrance_fees_and_passes), "Campfire Stories at Pine Grove")) {
                ParkHomeStart.scrollTo(compose, text, substring = true)
            }
            // The park's name under the header (back at the top, away from the events that name the
            // park) opens the park's search; a typed place's name lists the place (its row writes
            // no-break spaces).
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
            compose.onNode(hasText("Bristle Creek National Park") and hasClickAction()).performClick()
            compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // Its Visitor centers chip (a plain word) lists both of the park's visitor centres (VC-1, VC-5).
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Visitor centers") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasText("Visitor centers") and hasClickAction())[0].performClick()
            ActivityScenario.launch<Activity>(ParkHomeStart.nextStarted(app, AssetsListingActivity::class.java.name)).use { listing ->
                val shown = waitForViewText(listing, "Creekside Visitor Center")
                assertTrue(shown, shown.contains("Timberline Visitor Center"))
            }
            compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Granite")
            waitForText("Granite\u00A0Falls")
            // The row is drawn (the search takes the screen's height), and a tap on it opens the place.
            compose.onNodeWithText("Granite\u00A0Falls").assertIsDisplayed().performClick()
            ParkHomeStart.nextStarted(app, NewPlaceDetailsActivity::class.java.name)
        }
        assertEquals("PL-2", details.getStringExtra("place_id"))
        ActivityScenario.launch<Activity>(details).use { waitForText("Granite Falls") }
    }
}
