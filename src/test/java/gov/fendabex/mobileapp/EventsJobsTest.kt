package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.rxjava3.RxWorker
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import app.di2.AppModule
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.data.db.NPSDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity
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
import org.robolectric.shadows.ShadowLooper

/**
 * Events (listing, details, event images), the geyser predictions and a park's
 * webcams, each opened the way the program opens it, showing what the API stand-in serves.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EventsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The stand-in's daily event (EV-6): it takes place today, whatever day the test runs. */
    private val eventTitle = "Campfire Stories at Pine Grove"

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
    private fun nextStarted(expected: Class<out Activity>): Intent {
        var intent: Intent? = null
        val seen = mutableListOf<String?>()
        val end = System.currentTimeMillis() + 15_000
        while (intent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(50)
            else if (next.component?.className == expected.name) intent = next
            else seen += next.component?.className
        }
        assertNotNull("${expected.simpleName} started (others: $seen)", intent)
        return intent!!
    }

    /** The clickable [text] of the section whose header shows [header] (its sibling in the semantics tree). */
    private fun clickableNear(text: String, header: String): SemanticsNodeInteraction {
        val title = compose.onAllNodesWithText(header)[0].fetchSemanticsNode()
        val target = title.parent!!.children.filter {
            it.config.contains(SemanticsActions.OnClick) &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
        }.minBy { kotlin.math.abs(it.boundsInRoot.center.y - title.boundsInRoot.center.y) }
        return compose.onNode(SemanticsMatcher("$text of $header") { it.id == target.id })
    }

    /**
     * The program's start: the launcher enqueues its sync work (the parks the park screens read from
     * the database). Robolectric schedules no jobs, so the enqueued worker is run here through the
     * app's own WorkManager configuration (its worker factory).
     */
    private fun programStarted() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        shadowOf(app).nextStartedActivity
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

    /** Walks the events listing from the global home's "See all" and opens the stand-in's event. */
    private fun openListingFromHome(): Intent {
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Explore by activity")
            compose.onAllNodes(hasScrollToKeyAction())[0].performScrollToKey("events")
            waitForText("Events global title")
            clickableNear("See all", "Events global title").performClick()
        }
        return nextStarted(EventsListingActivity::class.java)
    }

    @Test
    fun homeSeeAllOpensTheEventsListingWithTodaysServerEvents() {
        ActivityScenario.launch<Activity>(openListingFromHome()).use {
            waitForText(eventTitle)
            compose.onAllNodesWithText("Bristle Creek National Park", substring = true)[0].assertExists()
        }
    }

    @Test
    fun anEventOnTheGlobalHomeOpensItsDetails() {
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Explore by activity")
            compose.onAllNodes(hasScrollToKeyAction())[0].performScrollToKey("events")
            waitForText(eventTitle)
            compose.onAllNodesWithText(eventTitle)[0].performClick()
        }
        ActivityScenario.launch<Activity>(nextStarted(EventsDetailsActivity::class.java)).use {
            // The event's location and contact, as the stand-in has them.
            waitForText("Pine Grove Amphitheater")
            compose.onAllNodesWithText("Pine Grove Ranger Station")[0].assertExists()
            // Favorite saves the event (a SavedEvents row); a second tap unsaves it. Saving asks for
            // notifications (its reminder); they are allowed, so the request answers at once.
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            compose.onAllNodesWithText("Favorite")[0].performClick()
            waitForText("Favorited")
            assertEquals(1, savedEventIds().size)
            compose.onAllNodesWithText("Favorited")[0].performClick()
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Favorite").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(emptyList<String>(), savedEventIds())
        }
    }

    /** The SavedEvents rows' ids, read through the app's DAO off the main thread (Room refuses it). */
    private fun savedEventIds(): List<String> = Executors.newSingleThreadExecutor().submit<List<String>> {
        NPSDatabase.getInstance(app).savedEventsDao().observeAll().blockingFirst().map { it.id }
    }.get()

    /** The stand-in's weekly walk (EV-1) as the app's API serves it. */
    private fun weeklyWalk() = AppModule().let { it.provideNetworkService(it.provideRetrofit(app)) }
        .getEvents(1, 50, "brcr").subscribeOn(Schedulers.io()).blockingGet().events!!.first { it.id == "EV-1" }

    /** Opens [event] through the global home's router; returns the intent of the details screen it starts. */
    private fun detailsOpenedFromHome(event: EventsDataResponse): Intent {
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Explore by activity")
            scenario.onActivity { it.router.navigateToEvent(event) }
        }
        return nextStarted(EventsDetailsActivity::class.java)
    }

    @Test
    fun aWeeklyEventsDetailsShowItsRecurrenceDates() {
        // The stand-in's weekly walk (EV-1) as the app's API serves it, opened by the home's router.
        val walk = weeklyWalk()
        ActivityScenario.launch<Activity>(detailsOpenedFromHome(walk)).use {
            waitForText("July 01, 2025")
            waitForText("July 15, 2025")
        }
    }

    @Test
    fun sharingAnEventSharesItsLink() {
        val walk = weeklyWalk()
        ActivityScenario.launch<Activity>(detailsOpenedFromHome(walk)).use {
            waitForText("July 01, 2025")
            compose.onAllNodesWithContentDescription(app.getString(R.string.share))[0].performClick()
            ShadowLooper.idleMainLooper()
            val chooser = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            assertNotNull("share chooser started", chooser)
            val text = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
            assertTrue("shared: $text", text!!.contains(app.getString(R.string.baseUrl) + walk.id))
        }
    }

    @Test
    fun aDeletedParkEventIsGoneFromTheStoredEvents() {
        // The stand-in's weekly walk (EV-1), tagged as the events repository tags a park's events,
        // stored through the app's DAO, then deleted.
        val walk = weeklyWalk()
            .apply { isGlobalEvents = "false"; parkCode = "brcr"; globalDate = "" }
        val dao = NPSDatabase.getInstance(app).eventsDao()
        val left = Executors.newSingleThreadExecutor().submit<List<String>> {
            dao.insertAll(listOf(walk))
            dao.deleteEvent(walk)
            dao.getByParkCode("brcr").blockingGet().map { it.id }
        }.get()
        assertFalse("EV-1 still stored: $left", "EV-1" in left)
    }

    @Test
    // NATIVE graphics: the legacy canvas draws no bitmap through a matrix (Glide fits the picture to the view that way).
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEventImageOpensTheCarouselWithItsCaptionAndCredit() {
        ActivityScenario.launch<Activity>(openListingFromHome()).use {
            waitForText(eventTitle)
            compose.onAllNodesWithText(eventTitle)[0].performClick()
        }
        ActivityScenario.launch<Activity>(nextStarted(EventsDetailsActivity::class.java)).use {
            waitForText(eventTitle)
            compose.onAllNodes(hasScrollToKeyAction())[0].performScrollToKey("event-listing-images")
            waitForText("IMAGES")
            // The first of the event's images: the leftmost clickable tile below the section's header.
            val header = compose.onAllNodesWithText("IMAGES")[0].fetchSemanticsNode().boundsInRoot
            val tiles = compose.onAllNodes(hasClickAction())
            val first = tiles.fetchSemanticsNodes().withIndex()
                .filter { it.value.boundsInRoot.top > header.top && it.value.boundsInRoot.top < header.bottom + 400 }
                .minByOrNull { it.value.boundsInRoot.left }!!.index
            tiles[first].performClick()
        }
        val carousel = nextStarted(ImageCarousalActivity::class.java)
        ScreenTools.deviceOnline(app)
        ActivityScenario.launch<ImageCarousalActivity>(carousel).use { scenario ->
            // The page shows the served picture (the event's first), and the loading overlay with its spinner is gone.
            ScreenTools.assertShowsServedImage(scenario, R.id.image_view_6, "ev-6-1.jpg")
            scenario.onActivity { activity ->
                val texts = mutableListOf<String>()
                fun collect(v: android.view.View) {
                    if (v is TextView && v.visibility == android.view.View.VISIBLE) texts += v.text.toString()
                    if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
                }
                collect(activity.window.decorView)
                assertTrue("credit shown: $texts", texts.any { it.contains("Ranger Mae Holt") })
                assertTrue("caption shown: $texts", texts.any { it.contains("The fire ring at Pine Grove") })
                assertTrue(ScreenTools.stacked(activity.findViewById(R.id.pager), activity.findViewById(R.id.pageCaptionText),
                    activity.findViewById(R.id.pageSubtitleText)))
                assertFalse(activity.findViewById<android.view.View>(R.id.progressBar).isShown)
            }
        }
    }

    @Test
    fun theParkWebcamsScreenListsThatParksCams() {
        // The intent of the park home's WEB_CAMS_TILE (ParkHomeRouter.openWebcamsScreen): the screen and "parkCode".
        val webcams = Intent(app, ParkWebcamsActivity::class.java).putExtra("parkCode", "lmsh")
        ActivityScenario.launch<Activity>(webcams).use {
            waitForText("Lumen Light Cam")
            assertEquals(0, compose.onAllNodesWithText("Bristle Lake Cam").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun anEventWithCoordinatesShowsTheAppsDirectionsLabel() {
        // The stand-in's weekly walk, given the coordinates of its visitor center, so its details offer directions.
        val walk = weeklyWalk()
            .apply { latitude = "44.6"; longitude = "-110.5" }
        ActivityScenario.launch<Activity>(detailsOpenedFromHome(walk)).use {
            waitForText("Creekside Visitor Center")
            waitForText(app.getString(R.string.fr_btn_mapi))
        }
    }
}
