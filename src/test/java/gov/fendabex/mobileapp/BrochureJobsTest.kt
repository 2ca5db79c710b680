package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.amenities2.ParkInfo
import app.ellero.ElleRoBottomSheetFragment
import app.preferences.AppPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import toggle.view.brochure.ZenveVioBottomSheetFragment
import java.util.UUID
import app.network.NpsApi
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState
import gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsLocalDataSource
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsRemoteDataSource
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * The brochure-map sheet, opened from the map-layer sheet of the roads map, shows the
 * chosen brochure map of the park and queues its download; a downloaded map chosen in the park map's layer
 * sheet is opened on the park map.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BrochureJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        freshWorkManager()
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** The stand-in server's misc data (stubs/api/misc.json). */
    private fun misc(): JsonObject =
        stubs.api.ApiServer::class.java.getResourceAsStream("misc.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject

    /** The stand-in server's first brochure map of [parkCode]. */
    private fun brochureMap(parkCode: String): JsonObject =
        misc()["brochuremaps"].asJsonArray.map { it.asJsonObject }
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
    fun brochureChosenInTheLayerSheetShowsItsSheetAndQueuesItsDownload() {
        val map = brochureMap("brcr")
        val title = map["title"].asString
        ActivityScenario.launch<Activity>(roadsMap("brcr")).use { scenario ->
            // The map is not on the device: choosing it opens its own sheet in place of the layer sheet.
            openBrochureSheet(scenario, title)
            waitForText(title)

            compose.onAllNodesWithText("Download")[0].performClick()
            // The download runs as the brochure-map download work, named by the map's id, while the sheet shows it downloading.
            val id = UUID.nameUUIDFromBytes(map["assetID"].asString.toByteArray())
            val work = WorkManager.getInstance(app).getWorkInfosByTag("BrochureTag").get().single { it.id == id }
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            waitForText("Downloading…")
        }
    }

    /** Opens the park's layer sheet on the roads map and chooses [title] there, which shows its brochure sheet. */
    private fun openBrochureSheet(scenario: ActivityScenario<Activity>, title: String) {
        waitForText("Map layers")
        compose.onAllNodesWithText("Map layers")[0].performClick()
        waitForText(title, 60_000)
        compose.onAllNodesWithText(title)[0].performClick()
        compose.waitUntil(30_000) { shownSheet(scenario) != null }
        waitForText("Download size")
    }

    @Test
    fun coverOpensTheImageViewerWithTheBrochureMap() {
        val map = brochureMap("brcr")
        val title = map["title"].asString
        ActivityScenario.launch<Activity>(roadsMap("brcr")).use { scenario ->
            openBrochureSheet(scenario, title)
            // The cover is the sheet's 200 dp wide picture.
            val width = (200 * app.resources.displayMetrics.density).roundToInt()
            val cover = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().single { it.size.width == width }.id
            compose.onNode(SemanticsMatcher("cover") { it.id == cover }).performClick()
            compose.waitForIdle()

            val viewer = shadowOf(app).nextStartedActivity
            assertEquals(ParkImageCarousalActivity::class.java.name, viewer.component!!.className)
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val images = viewer.getSerializableExtra("parkPreviewImages") as List<ParkInfo>
            assertEquals(listOf(title), images.map { it.getTitle() })
            assertTrue(images[0].getSubtitle()!!.endsWith(map["coverURL"].asString.substringAfter("{base}")))
        }
    }

    @Test
    fun deletingTheSelectedMapRemovesItsFileAndSelectionAndBringsBackTheLayerSheet() {
        val map = brochureMap("brcr")
        val title = map["title"].asString
        val parkCode = "brcr"
        // A map downloaded earlier (the file the download work leaves) and selected for the park.
        val file = ZenveVio.getLocalUrl(app, map["assetID"].asString)
        file.writeText("%PDF-1.4")
        val selections = app.getSharedPreferences(app.getString(R.string.file_storage), Context.MODE_PRIVATE)
        selections.edit().putString(parkCode, map["assetID"].asString).commit()
        ActivityScenario.launch<Activity>(roadsMap(parkCode)).use { scenario ->
            waitForText("Map layers")
            compose.onAllNodesWithText("Map layers")[0].performClick()
            waitForText(title, 60_000)
            // The selected map's row offers its own sheet through the download mark beside it.
            val mark = (24 * app.resources.displayMetrics.density).roundToInt()
            compose.waitUntil(30_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().any { it.size.width == mark } }
            val details = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().single { it.size.width == mark }.id
            compose.onNode(SemanticsMatcher("download mark") { it.id == details }).performClick()
            compose.waitUntil(30_000) { shownSheet(scenario) != null }
            waitForText("Delete")

            compose.onAllNodesWithText("Delete")[0].performClick()
            compose.waitUntil(30_000) { !file.exists() && selections.getString(parkCode, null) == null }
            // The brochure sheet closes and the layer sheet comes back.
            compose.waitUntil(30_000) { shownSheet(scenario) == null }
            compose.waitUntil(30_000) {
                var shown = false
                scenario.onActivity {
                    shown = (it as FragmentActivity).supportFragmentManager.findFragmentByTag("ElleRoBottomSheet") is ElleRoBottomSheetFragment
                }
                shown
            }
        }
    }

    @Test
    fun choosingADownloadedMapOnTheParkMapMarksItsRowSelectedAndOpensItOnTheMap() {
        val map = brochureMap("brcr")
        val title = map["title"].asString
        // A map downloaded earlier (the PDF that the download work leaves, as the stand-in serves it) and not yet selected for the park.
        val pdf = misc()["files"].asJsonObject[map["url"].asString.substringAfter("{base}files/")].asString
        ZenveVio.getLocalUrl(app, map["assetID"].asString).writeText(pdf)
        val selections = app.getSharedPreferences(app.getString(R.string.file_storage), Context.MODE_PRIVATE)
        val parkMap = ParkHomeStart.openFromParkHome(app, compose, "brcr", app.getString(R.string.map_view), DalvoBexActivity::class.java.name)
        ActivityScenario.launch<Activity>(parkMap).use { scenario ->
            waitForText("Map layers")
            compose.onAllNodesWithText("Map layers")[0].performClick()
            waitForText(title, 60_000)
            compose.onAllNodesWithText(title)[0].performClick()
            compose.waitUntil(30_000) { selections.getString("brcr", null) == map["assetID"].asString }
            // The chosen row gets the download mark that opens its own sheet.
            val mark = (24 * app.resources.displayMetrics.density).roundToInt()
            compose.waitUntil(30_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().any { it.size.width == mark } }
            // The park map draws the chosen map: its brochure overlay opens the PDF to render it over the map. Robolectric
            // can't render PDFs (PdfRenderer's constructor calls the native pdfium), so the overlay's error reopens the
            // map-layer sheet (a second one over the open sheet) for another map to be chosen.
            compose.waitUntil(30_000) {
                ShadowLooper.idleMainLooper()
                var sheets = 0
                scenario.onActivity { sheets = (it as FragmentActivity).supportFragmentManager.fragments.count { f -> f is ElleRoBottomSheetFragment } }
                sheets == 2
            }
        }
    }

    @Test
    fun mapsFirstLoadedOfflineAreFetchedFromTheServerOnTheNextLoad() {
        // The app's API at the stand-in, over a connection that is down for the first load only.
        val offline = AtomicBoolean(true)
        val attempts = AtomicInteger()
        val api = Retrofit.Builder().baseUrl(System.getProperty("nps.api.baseUrl")!!)
            .client(OkHttpClient.Builder().addInterceptor {
                attempts.incrementAndGet()
                if (offline.get()) throw IOException("offline") else it.proceed(it.request())
            }.build())
            .build().create(NpsApi::class.java)
        val repository = ZenveVioRepository(app, ZenveVioLocalDataSource(app), BrochureMapsLocalDataSource(app), BrochureMapsRemoteDataSource(api))
        fun load(until: (List<List<ZenveVioState>>) -> Boolean): List<String> {
            val seen = repository.getBrochureMaps("brcr").test()
            val end = System.currentTimeMillis() + 10_000
            while (!until(seen.values()) && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            ShadowLooper.idleMainLooper()
            return seen.values().last().map { it.map.title }.also { seen.dispose() }
        }
        // Offline: the disk's list (the bundled one, empty) is used.
        assertEquals(emptyList<String>(), load { attempts.get() == 1 && it.size >= 2 })
        offline.set(false)
        // Back online, the next load asks the server again and gets the park's map.
        assertEquals(listOf(brochureMap("brcr")["title"].asString), load { v -> v.any { it.isNotEmpty() } })
    }
}
