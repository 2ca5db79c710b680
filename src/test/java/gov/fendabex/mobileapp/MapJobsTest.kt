package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.ellero.ElleRoBottomSheetFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity
import map.roads.linesLayerId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Map jobs. The park home's roads tile opens the roads map of the park, which lists the
 * park's roads as the stand-in server's road events give them and draws their lines; a tap on a line
 * selects the road's condition. The roads map's layer button opens
 * the map-layer sheet with its base layers and the park's brochure maps; choosing a layer stores it.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** The stand-in server's data file [name] (stubs/api/NAME.json). */
    private fun standIn(name: String): JsonElement =
        stubs.api.ApiServer::class.java.getResourceAsStream("$name.json")!!.reader().use { JsonParser.parseReader(it) }

    private fun waitForText(text: String, timeout: Long = 15_000) =
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }


    /**
     * Starts the program from the manifest's launcher, runs the launch content sync it queues (the
     * parks the park screens read), and returns the intent it starts the global home with.
     */
    private fun launchToGlobalHome(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = shadowOf(app).nextStartedActivity
        assertEquals(GlobalHomeActivity::class.java.name, home.component!!.className)
        runLaunchSync(app)
        return home
    }

    /**
     * From the global home, starts [screen] the way the park home's router does for a park tile
     * (an intent with the park's code), and returns the intent it started.
     */
    private fun openFromHome(screen: Class<out Activity>, parkCode: String): Intent =
        ActivityScenario.launch<Activity>(launchToGlobalHome()).use { scenario ->
            var intent: Intent? = null
            scenario.onActivity { host ->
                host.startActivity(Intent(host, screen).putExtra("parkCode", parkCode))
                intent = shadowOf(app).nextStartedActivity
            }
            intent!!
        }

    @Test
    fun roadsTileOpensTheParkRoadsMap() {
        // The park's road events (the roads endpoint of a park other than the largest one).
        val events = standIn("roads").asJsonObject["events"].asJsonArray.map { it.asJsonObject }
            .first { it["parkCode"].asString == "brcr" }["features"].asJsonArray.map { it.asJsonObject }
        val road = events[0]["properties"].asJsonObject["core_details"].asJsonObject["road_names"].asJsonArray[0].asString
        // Its open road drawn as a line, with a work zone that has no pin of its own.
        val line = events.first { it["geometry"]?.asJsonObject?.get("type")?.asString == "LineString" }
        val workZone = line["properties"].asJsonObject["core_details"].asJsonObject["name"].asString
        val (lng, lat) = line["geometry"].asJsonObject["coordinates"].asJsonArray[1].asJsonArray.map { it.asDouble }
        val roads = openFromHome(ParkRoadsActivity::class.java, "brcr")
        assertEquals(ParkRoadsActivity::class.java.name, roads.component!!.className)
        ActivityScenario.launch<Activity>(roads).use { scenario ->
            waitForText(road, 60_000)
            // The roads overlay puts the road's line layer and its source, holding the line, in the map's style.
            var map: MapView? = null
            compose.waitUntil(15_000) {
                scenario.onActivity { map = ScreenTools.mapView(it.window.decorView) }
                map?.mapboxMap?.styleLayers.orEmpty().any { it.id == linesLayerId(line["id"].asString) }
            }
            val source = map!!.mapboxMap.getStyleSourceProperty("src_${line["id"].asString}", "data").value.toString()
            assertTrue(source, source.contains("LineString"))
            // A tap on the line selects the work zone as a tap on its row does: its message shows on its own,
            // on top of the list (its row reads "Construction: <message>").
            val onTop = SemanticsMatcher("text starting with $workZone") { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(workZone) }
            }
            assertTrue(compose.onAllNodes(onTop).fetchSemanticsNodes().isEmpty())
            scenario.onActivity { map!!.gestures.dispatchMapClick(Point.fromLngLat(lng, lat)) }
            compose.waitUntil(5_000) { compose.onAllNodes(onTop).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun mapLayersButtonOpensTheMapTypeSheet() {
        val roads = openFromHome(ParkRoadsActivity::class.java, "brcr")
        ActivityScenario.launch<Activity>(roads).use { scenario ->
            waitForText("Map layers")
            compose.onAllNodesWithText("Map layers")[0].performClick()
            // The roads map's sheet host shows the map-layer sheet over the activity.
            compose.waitUntil(15_000) {
                var shown = false
                scenario.onActivity { activity ->
                    shown = (activity as FragmentActivity).supportFragmentManager
                        .findFragmentByTag("ElleRoBottomSheet") is ElleRoBottomSheetFragment
                }
                shown
            }
            // Its base layers, by the sheet's strings.
            waitForText(app.getString(R.string.elle_ro_content_title))
            waitForText(app.getString(R.string.elle_ro_content_string_resource))
            waitForText(app.getString(R.string.elle_ro_content_string_resource_02bc))
            // And the park's brochure maps as the stand-in server lists them.
            val brochure = standIn("misc").asJsonObject["brochuremaps"].asJsonArray.map { it.asJsonObject }
                .first { it["parkCodes"].asString.contains("brcr") }["title"].asString
            waitForText(brochure)
        }
    }

    @Test
    fun backFirstClearsTheSelectedRoadConditionThenClosesTheMap() {
        // A work zone on the park's road events becomes a construction condition of its road.
        val workZone = standIn("roads").asJsonObject["events"].asJsonArray.map { it.asJsonObject }
            .first { it["parkCode"].asString == "brcr" }["features"].asJsonArray.map { it.asJsonObject["properties"].asJsonObject }
            .first { it["core_details"].asJsonObject["event_type"].asString == "work-zone" }["core_details"].asJsonObject["name"].asString
        val roads = openFromHome(ParkRoadsActivity::class.java, "brcr")
        ActivityScenario.launch<Activity>(roads).use { scenario ->
            waitForText(workZone, 60_000)
            val listed = compose.onAllNodesWithText(workZone, substring = true).fetchSemanticsNodes().size
            // Choosing the condition shows it on top of the list.
            compose.onAllNodesWithText(workZone, substring = true)[0].performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(workZone, substring = true).fetchSemanticsNodes().size == listed + 1 }
            // The first back clears the selection and keeps the map open.
            scenario.onActivity { (it as FragmentActivity).onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(5_000) { compose.onAllNodesWithText(workZone, substring = true).fetchSemanticsNodes().size == listed }
            var finishing = true
            scenario.onActivity { finishing = it.isFinishing }
            assertFalse(finishing)
            // With nothing selected, back closes the map.
            scenario.onActivity { (it as FragmentActivity).onBackPressedDispatcher.onBackPressed() }
            scenario.onActivity { finishing = it.isFinishing }
            assertTrue(finishing)
        }
    }

    @Test
    fun choosingSatelliteStoresTheMapLayer() {
        val roads = openFromHome(ParkRoadsActivity::class.java, "brcr")
        ActivityScenario.launch<Activity>(roads).use {
            waitForText("Map layers")
            compose.onAllNodesWithText("Map layers")[0].performClick()
            val satellite = app.getString(R.string.elle_ro_content_string_resource_02bc)
            waitForText(satellite)
            // A layer tile is its picture with the title below: the picture (the clickable node just
            // before the title) takes the tap.
            val title = compose.onAllNodesWithText(satellite)[0].fetchSemanticsNode()
            val siblings = title.parent!!.children
            val tile = siblings.take(siblings.indexOfFirst { it.id == title.id })
                .last { it.config.contains(SemanticsActions.OnClick) }.id
            compose.onNode(SemanticsMatcher("layer tile") { it.id == tile }).performClick()
            compose.waitUntil(5_000) { AppPreferences(app).layerType == LayerType.SATELLITE.name }
        }
    }
}
