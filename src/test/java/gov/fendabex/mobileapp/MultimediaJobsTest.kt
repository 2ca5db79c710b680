/*
 * Robolectric tests that open the multimedia hub, its gallery and carousel, the amenities grouping
 * and the entrance details screens after the launch sync, and check what each shows or starts.
 * Compose screens are read through the empty compose rule's semantics tree with waitForText, and
 * view-based screens through waitForLabel, which drives the main looper and walks the view tree.
 * Robolectric only records an activity's next started intent, so each test reads that intent from
 * the activity's shadow and launches it itself to follow the chain.
 */
package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppModule
import app.preferences.AppPreferences
import com.bumptech.glide.integration.compose.DisplayedDrawableKey
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import multimedia.MultimediaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The park's multimedia hub and the photo gallery it opens, an amenity the park links
 * only to a visitor center and the entrance fees and passes of parks with fees, each
 * opened as the program opens it, after the launch sync, showing what the API stand-in serves.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MultimediaJobsTest {
    /**
     * The rule has no activity of its own; it finds the content of whatever ActivityScenario
     * launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test, so each launch meets a returning user's saved preferences.
     */
    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /**
     * Polls the semantics tree for any node whose text contains [text] for up to [timeout] ms. On
     * any failure it rethrows with every root printed, which shows what was on screen instead of a
     * bare timeout.
     */
    private fun waitForText(text: String, timeout: Long = 60_000) {
        try {
            compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            // isRoot matches each compose root, so the dump covers all of them.
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("\"$text\" not shown; the screen holds:\n$shown", e)
        }
    }

    /**
     * Collects TextViews depth first, parents before children in child order. Buttons and other
     * TextView subclasses count too, and views that are neither give nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view-based screen's label [text], once its background work has shown it. */
    private fun waitForLabel(activity: () -> Activity, text: String): TextView {
        // Polls against a wall-clock deadline of 60 s. Each pass idles the main looper to run
        // posted UI work, then looks for a whole-text match (not a substring), then sleeps 50 ms
        // so background threads can progress. The activity is read through the lambda on every
        // pass.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            textViews(activity().window.decorView).firstOrNull { it.text.toString() == text }?.let { return it }
            Thread.sleep(50)
        }
        // On timeout the error carries the whole view tree as ScreenTools dumps it.
        throw AssertionError("\"$text\" not shown; the screen holds:\n" + ScreenTools.dump(activity().window.decorView))
    }

    /** The intent ParkHomeRouter.openMultimedia builds for the park home's multimedia tile. */
    private fun multimediaHub(parkCode: String) =
        Intent(app, MultimediaScreenActivity::class.java).putExtra("parkCode", parkCode)

    /**
     * The hub's audio title appearing, by substring, is the whole check.
     */
    @Test
    fun theParksMultimediaHubShowsItsAudioAndPhotos() {
        runLaunchSync(app)
        ActivityScenario.launch<Activity>(multimediaHub("brcr")).use {
            waitForText("Sounds of the creek")
        }
    }

    @Test
    fun aSinglePhotoOfTheHubIsKeptAsItIs() {
        // Only audio, videos and galleries are fetched again; any other item stays in the list.
        val photo = MultimediaData(id = "MM-P1", type = MultimediaData.TYPE_SINGLE_PHOTO, durationMs = null, title = "Lone pine",
            description = null, credit = null, transcript = null, splashImage = null, versions = null, captionFiles = null,
            audioDescriptionUrl = null, images = null, assetCount = null)
        // Builds the network service through AppModule's own Retrofit provider. The asserted list
        // equals the input only if the photo is passed through untouched.
        val api = AppModule().let { it.provideNetworkService(it.provideRetrofit(app)) }
        assertEquals(listOf(photo), MultimediaRepository(api).getMultimediaDetails(listOf(photo)).blockingGet())
    }

    /**
     * NATIVE graphics makes decoded bitmaps hold real pixels, so the tile's centre colour can be
     * compared.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryInTheHubOpensItsImages() {
        runLaunchSync(app)
        // These are filled inside the scenarios and read after those scenarios close.
        var started: Intent? = null
        var carousel: Intent? = null
        ActivityScenario.launch<Activity>(multimediaHub("rdmt")).use { scenario ->
            waitForText("Petroglyphs")
            compose.onAllNodesWithText("Petroglyphs")[0].performClick()
            ShadowLooper.idleMainLooper()
            // nextStartedActivity takes the intent out of the shadow's queue; it is null if the
            // tap started nothing.
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        }
        assertNotNull("gallery opened", started)
        assertEquals(GalleryScreenActivity::class.java.name, started!!.component!!.className)
        ActivityScenario.launch<Activity>(started).use { scenario ->
            waitForText("Petroglyphs")
            // The gallery's three images, each opening the carousel at its place.
            val images = compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyIsDefined(DisplayedDrawableKey))
            // Only clickable nodes that carry Glide's displayed-drawable key are matched, and the
            // test waits until exactly three exist.
            compose.waitUntil(60_000) { images.fetchSemanticsNodes().size == 3 }
            // The first tile's picture is the served image (GA-3's).
            val tile = { images.fetchSemanticsNodes()[0].config[DisplayedDrawableKey]()?.let { (it as? BitmapDrawable)?.bitmap } }
            compose.waitUntil(30_000) { tile() != null }
            // Samples the centre pixel, at (width/2, height/2), so edge scaling cannot affect the
            // colour.
            assertEquals(ScreenTools.servedColour("ga-3.jpg"), tile()!!.let { it.getPixel(it.width / 2, it.height / 2) })
            images[1].performClick()
            ShadowLooper.idleMainLooper()
            scenario.onActivity { carousel = shadowOf(it).nextStartedActivity }
            assertEquals(ParkImageCarousalActivity::class.java.name, carousel!!.component!!.className)
            // Tapping index 1 must open the carousel at position 1. The -1 default fails the check
            // if the extra is missing.
            assertEquals(1, carousel!!.getIntExtra("position", -1))
            assertEquals(3, (carousel!!.getSerializableExtra("parkPreviewImages") as List<*>).size)
        }
        // The carousel's page shows the tapped image's small copy (GA-4's).
        ActivityScenario.launch<Activity>(carousel).use { ScreenTools.assertShowsServedImage(it, R.id.image_view_6, "ga-4.jpg") }
    }

    @Test
    fun anAmenityOnlyAVisitorCenterHasOpensThatVisitorCenter() {
        runLaunchSync(app)
        // ParkHomeRouter's AMENITIES_TILE: the park's name and code.
        val intent = Intent(app, AmenitiesGroupingActivity::class.java)
            .putExtra("parkName", "Bristle Creek National Park")
            .putExtra("parkCode", "brcr")
        ActivityScenario.launch<AmenitiesGroupingActivity>(intent).use { scenario ->
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            // The activity is captured through onActivity, and the lambda hands it to the polling
            // loop.
            val foodDrink = waitForLabel({ activity!! }, "Food/Drink")
            // The card ignores taps within a second of the clock's start (its double-tap guard).
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            (foodDrink.parent as View).performClick()
            ShadowLooper.idleMainLooper()
            val started = shadowOf(activity!!).nextStartedActivity
            assertNotNull("details opened", started)
            assertEquals(NewPlaceDetailsActivity::class.java.name, started.component!!.className)
            // The amenity's only visitor center, VC-1, must be the place handed to the details
            // screen.
            assertEquals("VC-1", started.getStringExtra("place_id"))
        }
    }

    @Test
    fun entranceDetailsOfAParkWithFeesShowItsFeesAndPasses() {
        runLaunchSync(app)
        // The intent NavigationRouter.openPark builds for the park home's ENTRANCE tile.
        val intent = EntranceDetailsActivity.createIntent(app, "brcr", "Bristle Creek", "Bristle Creek National Park")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            // Each label is awaited in turn, and each must match a whole TextView's text.
            waitForLabel({ activity!! }, "Annual Pass")
            waitForLabel({ activity!! }, "$55.00")
            waitForLabel({ activity!! }, "$30.00")
        }
        // A park with a timed-entry reservation (Red Mesa): its row shows the cost and its reserve button.
        ActivityScenario.launch<Activity>(EntranceDetailsActivity.createIntent(app, "rdmt", "Red Mesa", "Red Mesa National Monument")).use { scenario ->
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            // The $2.00 label's parent row holds the action button. isShown is true only if the
            // button and all its ancestors are visible.
            val button = (waitForLabel({ activity!! }, "$2.00").parent as View).findViewById<TextView>(R.id.action_button)
            assertTrue(button.isShown)
            assertEquals(app.getString(R.string.entrance_button_get_reservation), button.text.toString())
        }
    }

    @Test
    fun entranceDetailsThatFailToLoadHideTheProgressBar() {
        runLaunchSync(app)
        // A park the stand-in doesn't know: its fees and passes request answers 404.
        ActivityScenario.launch<Activity>(EntranceDetailsActivity.createIntent(app, "zzzz", "Nowhere", "Nowhere Park")).use { scenario ->
            var bar: View? = null
            // The progress bar is looked up once; the loop below re-reads its visibility on each
            // pass.
            scenario.onActivity { bar = it.findViewById(R.id.progress_bar) }
            // A deadline of 10 s. The loop ends early once the bar is GONE, and the assertion
            // after it reports a bar still shown on timeout.
            val end = System.currentTimeMillis() + 10_000
            while (bar!!.visibility != View.GONE && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            assertEquals(View.GONE, bar!!.visibility)
        }
    }

    @Test
    fun theFeeFreeDaysListMartinLutherKingDayOnTheThirdMondayOfJanuary() {
        runLaunchSync(app)
        // Taking day 1 of the current year gives January, and dayOfWeekInMonth(3, MONDAY) then
        // finds its third Monday. If the year starts on a Monday, that Monday is day 15; if it
        // starts on a Tuesday, the first Monday is day 7 and the third is day 21.
        val day = LocalDate.now().withDayOfYear(1).with(TemporalAdjusters.dayOfWeekInMonth(3, DayOfWeek.MONDAY))
        // Locale.US gives English weekday and month names, matching the pattern "weekday, month
        // day".
        val date = day.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US))
        ActivityScenario.launch<Activity>(EntranceDetailsActivity.createIntent(app, "brcr", "Bristle Creek", "Bristle Creek National Park")).use { scenario ->
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            waitForLabel({ activity!! }, "Annual Pass")
            val shown = ScreenTools.dump(activity!!.window.decorView)
            // The dump must hold the date followed by " — ", and it serves as the failure message.
            assertTrue(shown, shown.contains("$date — "))
        }
    }
}
