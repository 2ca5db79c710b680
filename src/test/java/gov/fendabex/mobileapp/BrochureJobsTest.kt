package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.preferences.AppPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import toggle.view.brochure.ZenveVioBottomSheetFragment
import java.util.UUID

/**
 * S7: the brochure-map sheet, opened from the map-layer sheet (S6) of the roads map, shows the
 * chosen brochure map of the park and queues its download (B3).
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BrochureJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** The stand-in server's first brochure map of [parkCode] (stubs/api/misc.json). */
    private fun brochureMap(parkCode: String): JsonObject =
        stubs.api.ApiServer::class.java.getResourceAsStream("misc.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject["brochuremaps"].asJsonArray.map { it.asJsonObject }
            .first { it["parkCodes"].asString.contains(parkCode) }

    private fun waitForText(text: String, timeout: Long = 30_000) =
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** From the program's start to the global home, then the park's roads map as the park home opens it. */
    private fun roadsMap(parkCode: String): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = shadowOf(app).nextStartedActivity
        assertEquals(GlobalHomeActivity::class.java.name, home.component!!.className)
        runLaunchSync(app)
        return ActivityScenario.launch<Activity>(home).use { scenario ->
            var intent: Intent? = null
            scenario.onActivity { host ->
                host.startActivity(Intent(host, ParkRoadsActivity::class.java).putExtra("parkCode", parkCode))
                intent = shadowOf(app).nextStartedActivity
            }
            intent!!
        }
    }

    private fun shownSheet(scenario: ActivityScenario<Activity>): ZenveVioBottomSheetFragment? {
        var sheet: ZenveVioBottomSheetFragment? = null
        scenario.onActivity {
            sheet = (it as FragmentActivity).supportFragmentManager.findFragmentByTag("ZenveVioBottomSheet") as? ZenveVioBottomSheetFragment
        }
        return sheet
    }

    @Test
    fun s7_brochureChosenInTheLayerSheetShowsItsSheetAndQueuesItsDownload() {
        val map = brochureMap("brcr")
        val title = map["title"].asString
        ActivityScenario.launch<Activity>(roadsMap("brcr")).use { scenario ->
            waitForText("Map layers")
            compose.onAllNodesWithText("Map layers")[0].performClick()
            waitForText(title, 60_000)
            // The map is not on the device: choosing it opens its own sheet in place of the layer sheet.
            compose.onAllNodesWithText(title)[0].performClick()
            compose.waitUntil(30_000) { shownSheet(scenario) != null }
            waitForText(title)
            waitForText("Download size")

            compose.onAllNodesWithText("Download")[0].performClick()
            // The download runs as B3's work, named by the map's id, while the sheet shows it downloading.
            val id = UUID.nameUUIDFromBytes(map["assetID"].asString.toByteArray())
            val work = WorkManager.getInstance(app).getWorkInfosByTag("BrochureTag").get().single { it.id == id }
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            waitForText("Downloading…")
        }
    }
}
