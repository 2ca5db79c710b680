package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.park.data.response.opportunity.SiteR
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity.VolunteerOpportunitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity
import org.junit.Assert.assertEquals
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
 * had open last (GlobalHomeActivity.checkRecentPark, extra "ph-parkCode"). The tile screens the park
 * home's router (ParkHomeRouter) opens are started with the intents it builds: passport stamps (J19)
 * and volunteer opportunities (J18).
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

    @Test
    fun j19_passportStampsTileOpensTheStampLocationsOfThatPark() {
        runLaunchSync(app)
        // ParkHomeRouter.openZendeNixScreen: the stamps list, when the park home holds no single
        // stamp to open directly.
        val intent = Intent(app, ZendeNixActivity::class.java).putExtra("parkCode", "brcr")
        ActivityScenario.launch<Activity>(intent).use {
            waitForText("Creekside Visitor Center")
            waitForText("1 stamp")
        }
    }

    @Test
    fun j18_volunteerTileListsTheOpportunitiesOfThatPark() {
        // ParkHomeRouter.openVolunteerScreen wraps the park's opportunities (the server's records
        // whose site is the park) in one response extra.
        val records = stubs.api.ApiServer::class.java.getResourceAsStream("misc.json")!!.reader()
            .use { JsonParser.parseReader(it) }.asJsonObject.getAsJsonObject("volunteeropportunities").getAsJsonArray("records")
            .map { it.asJsonObject }
            .filter { it.getAsJsonObject("Site__r").get("Alpha_Code__c").asString == "brcr" }
            .map { VolunteerOpportunitiesDataResponse(id = it.get("Id").asString, name = it.get("Name").asString,
                siteR = SiteR(alphaCodeC = "brcr"), shortDescC = it.get("Short_Description__c").asString) }
        val intent = Intent(app, VolunteerOpportunitiesActivity::class.java)
            .putExtra("parkName", "Bristle Creek National Park")
            .putExtra("parkCode", "brcr")
            .putExtra("volunteer_opportunities", VolunteerOpportunitiesResponse().apply { volunteerOpportunities = ArrayList(records) })
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            waitForViewText(scenario, "Trail crew")
        }
    }
}
