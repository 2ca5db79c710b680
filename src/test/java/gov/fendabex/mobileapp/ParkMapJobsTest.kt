package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Matrix
import android.location.Location
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di5.NearbyItemsLoader
import app.format3.ImperialDistanceFormatter
import app.park.items.ParkItem
import app.park4.ParkLocationSource
import app.preferences.AppPreferences
import app.ui.trailsmap.TrailsPdfMapDetailsBottomSheetFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trails.pdf.maps.TrailsPdfMapsBottomSheetFragment
import androidx.work.WorkManager
import java.util.UUID
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The park map, opened from the reopened park home's dashboard (its footer's map entry and its
 * trails tile, through ParkHomeRouter), with the park's trails and their related sites on the map, and the
 * trail PDF maps sheets the map's trails listing opens.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ParkMapJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** The stand-in server's records in [name] (stubs/api/NAME.json), optionally under [key]. */
    private fun standIn(name: String, key: String? = null): List<JsonObject> {
        val data = stubs.api.ApiServer::class.java.getResourceAsStream("$name.json")!!.reader().use { JsonParser.parseReader(it) }
        return (if (key == null) data else data.asJsonObject[key]).asJsonArray.map { it.asJsonObject }
    }

    private fun park(code: String) = standIn("parks").first { it["parkCode"].asString == code }

    private fun waitForText(text: String, timeout: Long = 60_000) = waitFor(hasText(text, substring = true), timeout)

    private fun waitFor(matcher: SemanticsMatcher, timeout: Long = 60_000) {
        try {
            compose.waitUntil(timeout) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("${matcher.description} not shown; the screen holds:\n$shown", e)
        }
    }

    /** Reopens [parkCode]'s home and taps its dashboard entry [title], which opens the park map. */
    private fun mapFromParkHome(parkCode: String, title: String) =
        ParkHomeStart.openFromParkHome(app, compose, parkCode, title, DalvoBexActivity::class.java.name)

    @Test
    fun nearbyMapShowsTheParkOnTheMap() {
        val park = park("brcr")
        val name = park["fullName"].asString
        // The footer's map entry: ParkHomeRouter.openNearbyMap.
        ActivityScenario.launch<Activity>(mapFromParkHome("brcr", app.getString(R.string.map_view))).use { scenario ->
            waitForText(name)
            waitForText("Map layers")
            waitForText("Search")
            // The map gets its pin layer and frames the park's bounds (stored by the launch sync).
            var map: MapView? = null
            compose.waitUntil(30_000) {
                scenario.onActivity { map = ScreenTools.mapView(it.window.decorView) }
                (map?.mapboxMap?.cameraState?.zoom ?: 0.0) > 5.0
            }
            val mapboxMap = map!!.mapboxMap
            assertTrue(mapboxMap.style!!.styleLayers.any { it.id == "pins-layer" })
            val center = mapboxMap.cameraState.center
            val lat = park["latitude"].asString.toDouble()
            val lng = park["longitude"].asString.toDouble()
            assertTrue("centre $center", Math.abs(center.latitude() - lat) < 0.5 && Math.abs(center.longitude() - lng) < 0.5)
        }
    }

    @Test
    fun searchListsTheParksPlaceThatMatches() {
        val title = standIn("places").first { it["parkCode"].asString == "brcr" }["title"].asString
        ActivityScenario.launch<Activity>(mapFromParkHome("brcr", app.getString(R.string.map_view))).use {
            // "Search" opens the in-park search field over the map; part of the place's name lists it.
            val search = app.getString(R.string.dalvobex_search)
            waitForText(search)
            compose.onAllNodesWithText(search)[0].performClick()
            compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // The result row writes its title with no-break spaces.
            fun row(text: String) = SemanticsMatcher("row $text") { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.replace('\u00A0', ' ') == text }
            }
            // Common words list their rows: "map" the park map's, an amenity's name its group with its places' count
            // and its places (the park's restrooms, the first of them the place searched below).
            val restrooms = standIn("amenities", "categories").first { it["name"].asString == "Restroom" }["categories"].asJsonArray[0].asString
            for ((word, rows) in listOf("map" to listOf(app.getString(R.string.map_search_provider_title)), "restroom" to
                    listOf(restrooms, app.resources.getQuantityString(R.plurals.category_footer_localized_format_2, 2, 2), title))) {
                compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
                compose.onAllNodes(hasSetTextAction())[0].performTextInput(word)
                rows.forEach { waitFor(row(it), 30_000) }
            }
            compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput(title.take(5))
            val result = row(title)
            compose.waitUntil(30_000) { compose.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
            // The result opens the place's details.
            compose.onAllNodes(result)[0].performClick()
            // Awaited while the map is open: the router starts the details from the live activity.
            val details = ParkHomeStart.nextStarted(app, NewPlaceDetailsActivity::class.java.name)
            assertEquals("PL-1", details.getStringExtra("place_id"))
        }
    }

    @Test
    fun mapDrawsTheParksTrailsWhoseTapsOpenATrailsDetailsAndItsRelatedSitesPopup() {
        val trail = standIn("trails", "trails").first { it["id"].asString == "TL-2" }
        val line = trail["geometry"].asJsonObject["coordinates"].asJsonArray.map { it.asJsonArray }
        val siteId = trail["relatedSites"].asJsonArray[0].asJsonObject["id"].asString
        val site = standIn("trails", "relatedsites").first { it["id"].asString == siteId }
        ActivityScenario.launch<Activity>(mapFromParkHome("brcr", app.getString(R.string.map_view))).use { scenario ->
            var map: MapView? = null
            compose.waitUntil(60_000) { scenario.onActivity { map = ScreenTools.mapView(it.window.decorView) }; map != null }
            fun source(id: String): String {
                var data = ""
                scenario.onActivity { data = map!!.mapboxMap.getStyleSourceProperty(id, "data").value.toString() }
                return data
            }
            fun tap(at: JsonArray) = scenario.onActivity {
                map!!.gestures.dispatchMapClick(Point.fromLngLat(at[0].asDouble, at[1].asDouble))
            }
            // The style holds the park's trail lines (MapAddon.Trails through TrailsOverlay).
            compose.waitUntil(60_000) { source("trails_line_source").contains(line.joinToString(",") { "[${it[0].asDouble},${it[1].asDouble}]" }) }
            assertTrue(map!!.mapboxMap.style!!.styleLayers.any { it.id == "trails_line_layer" })
            // Once the park's places are loaded (the trail's pin shows), a tap on the line between the
            // trail's ends (no pin there) opens the trail's details sheet.
            val pin = "\"PROPERTY_PLACE_NAME\":\"${trail["name"].asString}\""
            compose.waitUntil(60_000) { map!!.mapboxMap.styleSources.any { source(it.id).contains(pin) } }
            tap(line[1])
            waitFor(hasContentDescription(app.getString(R.string.park_toolbar_favorite_unmarked)), 30_000)
            // The open trail's related site is drawn; a tap on it opens its popup, linked to its place.
            compose.waitUntil(30_000) { source("trails_related_point_source").contains(siteId) }
            tap(site["geometry"].asJsonObject["coordinates"].asJsonArray)
            waitForText(site["name"].asString)
            waitForText(site["amenities"].asJsonArray[0].asString)
            assertTrue(compose.onAllNodesWithText(app.getString(R.string.dalvobex_open)).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun trailsListingOpensTheParksTrailPdfMapsAndOneMapsDetails() {
        val pdfMap = standIn("trails", "pdfmaps").first { it["parkCode"].asString == "brcr" }["pdfs"]
            .asJsonObject["list"].asJsonArray[0].asJsonObject["title"].asString
        ActivityScenario.launch<Activity>(mapFromParkHome("brcr", app.getString(R.string.dashboard_tile_trails_subtitle))).use { scenario ->
            // The trails listing of the map shows the park's trail maps; tapping them opens the list sheet.
            val section = app.getString(R.string.trails_pdf_maps_title)
            waitForText(section)
            compose.onAllNodesWithText(section)[0].performClick()
            compose.waitUntil(30_000) {
                var shown = false
                scenario.onActivity { shown = (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is TrailsPdfMapsBottomSheetFragment } }
                shown
            }
            waitForText(pdfMap)
            compose.onAllNodesWithText(pdfMap)[0].performClick()
            compose.waitUntil(30_000) {
                var shown = false
                scenario.onActivity { shown = (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is TrailsPdfMapDetailsBottomSheetFragment } }
                shown
            }
            // The details sheet names the map and offers its download; once downloaded it opens in
            // an outside viewer through the app's FileProvider.
            val download = app.getString(R.string.trails_download_action)
            waitForText(download)
            assertTrue(compose.onAllNodesWithText(pdfMap).fetchSemanticsNodes().size >= 2)
            compose.onAllNodesWithText(download)[0].performClick()
            val open = app.getString(R.string.trails_map_open_action)
            waitForText(open)
            compose.onAllNodesWithText(open)[0].performClick()
            var viewer: Intent? = null
            compose.waitUntil(30_000) {
                scenario.onActivity { viewer = shadowOf(it).nextStartedActivity }
                viewer != null
            }
            assertEquals(Intent.ACTION_VIEW, viewer!!.action)
            assertEquals("content", viewer!!.data!!.scheme)
            assertEquals(app.getString(R.string.file_provider_authority), viewer!!.data!!.authority)
            assertEquals("application/pdf", viewer!!.type)
            // The park's other map is not downloaded: its own sheet offers the download.
            val otherMap = standIn("trails", "pdfmaps").first { it["parkCode"].asString == "brcr" }["pdfs"]
                .asJsonObject["list"].asJsonArray[1].asJsonObject["title"].asString
            compose.onAllNodesWithText(otherMap)[0].performClick()
            waitForText(download)
            assertTrue(compose.onAllNodesWithText(open).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun brochureMapDownloadStaysTrackedWhileItsWorkRuns() {
        // A park whose trail maps are brochure maps (an asset id, no url).
        val brochure = standIn("trails", "pdfmaps").first { it["parkCode"].asString == "rdmt" }["pdfs"]
            .asJsonObject["list"].asJsonArray[0].asJsonObject
        ActivityScenario.launch<Activity>(mapFromParkHome("rdmt", app.getString(R.string.dashboard_tile_trails_subtitle))).use {
            val section = app.getString(R.string.trails_pdf_maps_title)
            waitForText(section)
            compose.onAllNodesWithText(section)[0].performClick()
            waitForText(brochure["title"].asString)
            compose.onAllNodesWithText(brochure["title"].asString)[0].performClick()
            val download = app.getString(R.string.trails_download_action)
            waitForText(download)
            compose.onAllNodesWithText(download)[0].performClick()
            // The download is the brochure worker's, queued under the id the sheet follows.
            val workId = UUID.nameUUIDFromBytes(brochure["assetID"].asString.toByteArray(Charsets.UTF_8))
            val work = WorkManager.getInstance(app).getWorkInfosByTag("BrochureTag").get().single()
            assertEquals(workId, work.id)
            assertFalse(work.state.isFinished)
            // The sheet finds that work and keeps showing the download as running.
            compose.waitUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.downloading)).fetchSemanticsNodes().isNotEmpty() }
            Thread.sleep(2_000)
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithText(app.getString(R.string.downloading)).fetchSemanticsNodes().isNotEmpty())
            assertTrue(compose.onAllNodesWithText(download).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun searchListsTheTopCategorysNearPlacesBeforeFarOnes() {
        // The in-park search's sorter, with the user about 4 miles from one restroom and 14 from the other.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location("gps").apply { latitude = 39.71; longitude = -105.75 }
        val source = object : ParkLocationSource {
            override val currentPark: Observable<ParkLocationSource.ParkStatus> = Observable.never()
            override fun updateAndGetLocation(tempUpdateInterval: Long): Single<Location> = Single.just(here)
        }
        fun place(id: String, latitude: Double) =
            ParkItem.Place2(id, id, "", null, null, ParkItem.Place2.PlaceType.PLACE, "brcr", latitude, -105.75)
        val restrooms = ParkItem.Category(uid = "AM-1", id = "AM-1", title = "Restroom", description = "", icon = null,
            type = ParkItem.Category.CategoryType.AMENITIES, size = 2, places = listOf(place("PL-2", 39.50), place("PL-1", 39.65)), foundDirectly = true)
        val found = NearbyItemsLoader(source, ImperialDistanceFormatter(), app).search("restroom", listOf(restrooms)).blockingGet()
        assertEquals(listOf("PL-1", "PL-2"), (found[0] as ParkItem.Category).places.map { it.id })
    }

    @Test
    fun backFromTheMapLeavesTheReturningParkHomeInPlace() {
        ActivityScenario.launch<Activity>(mapFromParkHome("brcr", app.getString(R.string.map_view))).use { scenario ->
            waitForText("Map layers")
            scenario.onActivity { activity ->
                (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
                // The park home coming back ends its animation on screen, not slid off to the side.
                val enter = AnimationUtils.loadAnimation(activity, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
                enter.initialize(411, 891, 411, 891)
                enter.startTime = 0
                val end = Transformation()
                enter.getTransformation(enter.duration, end)
                val values = FloatArray(9).also { end.matrix.getValues(it) }
                assertEquals(0f, values[Matrix.MTRANS_X], 0.5f)
            }
        }
    }
}
