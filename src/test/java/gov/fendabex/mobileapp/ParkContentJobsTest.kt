package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.rxjava3.RxWorker
import app.preferences.AppPreferences
import app.syreto.mapping.toEntranceDetails
import gov.fendabex.mobileapp.data.response.feespasses.EntranceResponse
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity
import com.bumptech.glide.integration.compose.DisplayedDrawableKey
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.google.gson.Gson
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.AssetsListingFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.ParkImageClickListener
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The park home's content screens (parts D and H), each opened the way the program opens it, from
 * the start of a returning user, showing what the API stand-in serves.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ParkContentJobsTest {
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

    /** The next activity the screen under test started, after its background work has run. */
    private fun nextStarted(expected: Class<out Activity>): Intent = nextStarted(expected.name)

    private fun nextStarted(expected: String): Intent {
        var intent: Intent? = null
        val seen = mutableListOf<String?>()
        val end = System.currentTimeMillis() + 15_000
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

    /**
     * The program's start: the launcher enqueues its sync work (the parks the park screens read from
     * the database). Robolectric schedules no jobs, so the enqueued worker is run here through the
     * app's own WorkManager configuration (its worker factory).
     */
    private fun programStarted() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        assertEquals(GlobalHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SPLASH_SCREEN_SYNC").get().single()
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, executor, EmptyCoroutineContext,
            WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        val worker = factory.createWorkerWithDefaultFallback(app, SplashScreenWorker::class.java.name, params) as RxWorker
        val results = mutableListOf<Any>()
        worker.createWork().subscribe({ results += it }, { results += it })
        val end = System.currentTimeMillis() + 30_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("start sync", listOf<Any>(ListenableWorker.Result.success()), results)
    }

    @Test
    fun theGeyserDeepLinkOpensPredictionsForTheParksGeysers() {
        programStarted()
        val link = Intent(app, GlobalHomeActivity::class.java)
            .setData(Uri.parse("https://www.fendabex.gov/features/yell/live/geysers.html"))
        ActivityScenario.launch<Activity>(link).use { ShadowLooper.idleMainLooper() }
        val geysers = nextStarted(GeyserPredictionsActivity::class.java)
        assertEquals("yell", geysers.getStringExtra("parkCode"))
        ScreenTools.deviceOnline(app)
        ActivityScenario.launch<Activity>(geysers).use {
            // The cards print their titles in capitals; online, each shows its prediction line (the
            // stand-in's predictions are past: the time is unknown) instead of "Offline".
            waitForText("LANTERN GEYSER", 60_000)
            compose.onAllNodesWithText("COPPER KETTLE GEYSER", substring = true)[0].assertExists()
            waitForText("Eruption time unknown")
            assertTrue(compose.onAllNodesWithText("Offline", substring = true).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    // NATIVE graphics: the offline icon is read from the drawn screen.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun offlineGeyserCardsShowTheOfflineIconAtItsFullSize() {
        programStarted()
        val link = Intent(app, GlobalHomeActivity::class.java)
            .setData(Uri.parse("https://www.fendabex.gov/features/yell/live/geysers.html"))
        ActivityScenario.launch<Activity>(link).use { ShadowLooper.idleMainLooper() }
        ActivityScenario.launch<Activity>(nextStarted(GeyserPredictionsActivity::class.java)).use { scenario ->
            waitForText("Offline")
            val label = compose.onAllNodesWithText("Offline", useUnmergedTree = true)[0].fetchSemanticsNode().boundsInWindow
            // The white (tinted) icon left of the label spans its 16dp, not a few pixels.
            scenario.onActivity {
                val dp = it.resources.displayMetrics.density
                val drawn = ScreenTools.draw(it.window.decorView)
                val xs = ((label.left - 29 * dp).toInt() until label.left.toInt()).filter { x ->
                    ((label.top - 13 * dp).toInt() until label.bottom.toInt()).any { y -> drawn.getPixel(x, y) == -1 } }
                assertTrue("icon columns $xs", xs.size >= (16 * dp).toInt() - 1)
            }
        }
    }


    /** Waits until the activity's map camera is centred at [latitude] and returns that centre. */
    private fun mapCenteredAt(scenario: ActivityScenario<Activity>, latitude: Double): Point {
        var center: Point? = null
        val end = System.currentTimeMillis() + 30_000
        while (center?.latitude() != latitude && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            scenario.onActivity { center = ScreenTools.mapView(it.window.decorView)?.mapboxMap?.cameraState?.center }
        }
        return center!!
    }

    /** Waits until the activity's view tree (RecyclerViews included) shows [text]. */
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
    fun entranceDetailsOfAFeeFreeParkFromTheServer() {
        programStarted()
        // The intent NavigationRouter.openPark builds for the park home's ENTRANCE tile.
        val intent = EntranceDetailsActivity.createIntent(app, "okvl", "Oak Valley", "Oak Valley National Historical Park")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            val shown = waitForViewText(scenario, "No entrance fee")
            assertTrue(shown, shown.contains("Oak Valley National Historical Park"))
        }
    }

    @Test
    fun aLocationCategoryLinkOpensTheListingOfItsPlaces() {
        programStarted()
        // A park's location-category link (DeepLinkHandler.routeLocationCategory): a category whose
        // assets are places opens the assets listing.
        val link = Intent(app, GlobalHomeActivity::class.java)
            .setData(Uri.parse("https://www.fendabex.gov/brcr/location-categories-by-id/LC-1"))
        ActivityScenario.launch<Activity>(link).use { ShadowLooper.idleMainLooper() }
        val listing = nextStarted(AssetsListingActivity::class.java)
        assertEquals("Lakes", listing.getStringExtra("screenName"))
        ActivityScenario.launch<Activity>(listing).use { scenario ->
            // The category's place, as the stand-in names it.
            waitForViewText(scenario, "Bristle Lake")
            // The listing's map frames the place's pin (39.63,-105.64).
            assertEquals(-105.64, mapCenteredAt(scenario, 39.63).longitude(), 1e-9)
        }
    }

    @Test
    // NATIVE graphics: the legacy canvas draws no bitmap through a matrix (Glide fits the picture to the view that way).
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theListingsBannerImagesOpenInTheParkImageCarousel() {
        programStarted()
        val link = Intent(app, GlobalHomeActivity::class.java)
            .setData(Uri.parse("https://www.fendabex.gov/brcr/location-categories-by-id/LC-1"))
        ActivityScenario.launch<Activity>(link).use { ShadowLooper.idleMainLooper() }
        // The park's images as the stand-in serves them (its addresses under its base URL), handed on
        // the way the listing's banner does (ParkImageClickListener → presenter.openImageGallery → PlaceNavigator).
        val park = JsonParser.parseString(stubs.api.ApiServer::class.java.getResourceAsStream("parks.json")!!.reader().use { it.readText() }
            .replace("{base}", System.getProperty("nps.api.baseUrl")!!))
            .asJsonArray.map { it.asJsonObject }.first { it["parkCode"].asString == "brcr" }
        val images = park["images"].asJsonArray.map { Gson().fromJson(it, DataParkImageResponse::class.java) }
        ActivityScenario.launch<Activity>(nextStarted(AssetsListingActivity::class.java)).use { scenario ->
            waitForViewText(scenario, "Bristle Lake")
            scenario.onActivity { ParkImageClickListener(arrayListOf(), images, (it as AssetsListingActivity).supportFragmentManager.fragments
                .filterIsInstance<AssetsListingFragment>().single()).onClick(it.window.decorView) }
        }
        ScreenTools.deviceOnline(app)
        ActivityScenario.launch<Activity>(nextStarted(ParkImageCarousalActivity::class.java)).use { scenario ->
            // The counter and the image's caption and credit.
            val shown = waitForViewText(scenario, "1 / ${images.size}")
            assertTrue(shown, shown.contains("The creek in June."))
            assertTrue(shown, shown.contains("Fendabex"))
            // The page shows the served picture, and the loading overlay with its spinner is gone.
            ScreenTools.assertShowsServedImage(scenario, R.id.image_view_6, "brcr-1.jpg")
            scenario.onActivity { assertTrue(ScreenTools.stacked(it.findViewById(R.id.pager), it.findViewById(R.id.pageCaptionText), it.findViewById(R.id.pageSubtitleText))) }
            scenario.onActivity { assertFalse(it.findViewById<View>(R.id.progressBar).isShown) }
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Test
    // NATIVE graphics: the header's picture is read from the drawn screen.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPlaceLinkOpensThePlaceDetailsOfThatServerPlace() {
        programStarted()
        // ParkNavigationHandler.openPlace, from the link the global home routes.
        val link = Intent(app, GlobalHomeActivity::class.java)
            .setData(Uri.parse("https://www.fendabex.gov/places-by-id/PL-1"))
        ActivityScenario.launch<Activity>(link).use { ShadowLooper.idleMainLooper() }
        val place = nextStarted(NewPlaceDetailsActivity::class.java)
        ActivityScenario.launch<Activity>(place).use { scenario ->
            waitForText("Bristle Lake")
            // The header shows the place's served picture, as drawn on the screen.
            val header = compose.onAllNodes(SemanticsMatcher.keyIsDefined(DisplayedDrawableKey))
            compose.waitUntil(30_000) { header.fetchSemanticsNodes().firstOrNull()?.config?.get(DisplayedDrawableKey)?.invoke() is BitmapDrawable }
            val centre = header.fetchSemanticsNodes()[0].boundsInWindow.center
            scenario.onActivity { assertEquals(Integer.toHexString(ScreenTools.servedColour("pl-1.jpg")),
                Integer.toHexString(ScreenTools.draw(it.window.decorView).getPixel(centre.x.toInt(), centre.y.toInt()))) }
            // The description is HTML in a TextView (TextHtml).
            waitForViewText(scenario, "Snowmelt fills the basin by early summer.")
            // The audio description's "What is this?" opens the message dialog, whose Close closes it.
            val whatIsThis = hasText(app.getString(R.string.place_audio_description_what_is_this))
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(whatIsThis)
            compose.onNode(whatIsThis).performClick()
            ShadowLooper.idleMainLooper()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals(app.getString(R.string.label_unavailable), dialog.findViewById<TextView>(R.id.title_text_5).text.toString())
            // The card holds the message and Close, and the message reads on the card as drawn (the window is transparent).
            fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
            val card = box(dialog.findViewById(R.id.card_view))
            val message = dialog.findViewById<TextView>(R.id.title_text_5)
            for (v in listOf(message, dialog.findViewById<View>(R.id.close_button))) assertTrue("${box(v)} in the card $card", v.height > 0 && card.contains(box(v)))
            val drawn = ScreenTools.draw(dialog.window!!.decorView)
            val m = box(message)
            val under = ScreenTools.under(drawn, m.left, m.top, m.right, m.bottom)
            val ratio = ScreenTools.contrast(ColorUtils.compositeColors(message.currentTextColor, under), under)
            assertTrue("the message on ${Integer.toHexString(under)}: contrast $ratio", under ushr 24 == 0xff && ratio >= 4.5)
            dialog.findViewById<View>(R.id.close_button).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun aPlacesMapOpensTheFullScreenMapOnItsPinWhoseTapOpensThePlace() {
        programStarted()
        val link = Intent(app, GlobalHomeActivity::class.java)
            .setData(Uri.parse("https://www.fendabex.gov/places-by-id/PL-1"))
        ActivityScenario.launch<Activity>(link).use { ShadowLooper.idleMainLooper() }
        ActivityScenario.launch<Activity>(nextStarted(NewPlaceDetailsActivity::class.java)).use {
            waitForText("Bristle Lake")
            // The map section's expand icon, under the tap overlay that calls Place.Map.onClick.
            val expand = hasContentDescription(app.getString(R.string.place_map_expand_description))
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(expand)
            // The directions button under the map shows its word.
            compose.onNode(hasText(app.getString(R.string.directions)) and hasClickAction()).assertExists()
            compose.onNode(expand).performClick()
        }
        val fullScreen = nextStarted(MapFullScreenActivity::class.java)
        assertEquals("placesDetailActivity", fullScreen.getStringExtra("fromActivity"))
        ActivityScenario.launch<Activity>(fullScreen).use { scenario ->
            // The place the details stored is the map's one pin, which the camera frames (39.63,-105.64).
            assertEquals(-105.64, mapCenteredAt(scenario, 39.63).longitude(), 1e-9)
            // A tap on the pin, through the map's click listeners as the SDK calls them on a tap.
            scenario.onActivity { ScreenTools.mapView(it.window.decorView)!!.gestures.dispatchMapClick(Point.fromLngLat(-105.64, 39.63)) }
        }
        val details = nextStarted(NewPlaceDetailsActivity::class.java)
        assertEquals("PL-1", details.getStringExtra("place_id"))
        ActivityScenario.launch<Activity>(details).use { waitForText("Bristle Lake") }
    }

    @Test
    fun entranceFeesOfOneAndTwoDigitCostsReadAsARangeFromTheLowest() {
        // A park's response with two plain entrance fees, mapped as ParkEntranceRepository maps it.
        val response = Gson().fromJson("""{"fees": [{"id": "FE-1", "entranceFeeType": "Entrance", "cost": "5.00"},
            {"id": "FE-2", "entranceFeeType": "Entrance", "cost": "20.00"}]}""", EntranceResponse::class.java)
        assertEquals("\$5.00-\$20.00", response.toEntranceDetails().passes.first().cost)
    }
}
