package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import app.amenities2.MediaItem
import app.ui2.AssetReader
import gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerService
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerActivity
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerParams
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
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
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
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
 * Tours, audio, AR and media (part F): each screen opened the way the program opens it, showing
 * what the API stand-in serves.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ToursJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    private fun waitForText(text: String, timeout: Long = 20_000) {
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

    /** The intent the park home's router (ParkHomeRouter, TOURS_TILE) builds for a park's tours. */
    private fun toursTile(parkCode: String) =
        Intent(app, ToursListingActivity::class.java).putExtra("parkCode", parkCode)

    @Test
    fun j34_toursTileListsTheParksToursAndOpensOne() {
        programStarted()
        ActivityScenario.launch<Activity>(toursTile("brcr")).use {
            waitForText("Creek Walk")
            compose.onAllNodesWithText("Bristle Creek National Park")[0].assertExists()
            compose.onAllNodesWithText("3 places")[0].assertExists()
            compose.onAllNodesWithText("Creek Walk")[0].performClick()
        }
        val details = nextStarted(TourDetailsActivity::class.java)
        assertEquals("TR-1", details.getStringExtra("tour_id"))
        assertEquals("brcr", details.getStringExtra("parkCode"))
    }

    /**
     * J26: the multimedia hub's helper (AssetReader.openMediaPlayer) opens the player on the
     * stand-in's audio record (MM-A1, mapped the way MultimediaData.toAudio maps it); the player's
     * Media3 controller binds MediaPlayerService, whose ExoPlayer streams the file the record names.
     * Robolectric binds no services itself, so the test stands in for the system: it creates the
     * service and hands its binder to the binding.
     */
    @Test
    fun j26_mediaPlayerStreamsTheServersAudioThroughItsSessionService() {
        val audioUrl = System.getProperty("nps.api.baseUrl") + "files/audio/creek.wav"
        val item = MediaItem(null, null, null, audioUrl, "MM-A1", "Sounds of the creek", "Ten minutes of water.", "", "")
        AssetReader.openMediaPlayer(app, MediaPlayerParams("brcr", item, MediaPlayerParams.Origin.PARK))
        val intent = nextStarted(MediaPlayerActivity::class.java)

        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        val binder = service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, MediaPlayerService::class.java.name))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), binder)

        ActivityScenario.launch<MediaPlayerActivity>(intent).use { scenario ->
            val player = service.sessions.single().player
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end &&
                !(player.playbackState == Player.STATE_READY && player.playWhenReady)) {
                // The player's own thread waits on the (Robolectric) clock: let it move on.
                ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            assertEquals(audioUrl, player.currentMediaItem?.localConfiguration?.uri.toString())
            assertEquals("ready to play", Player.STATE_READY, player.playbackState)
            assertTrue("playing", player.playWhenReady)
            scenario.onActivity { activity ->
                assertEquals("Sounds of the creek", activity.findViewById<TextView>(R.id.exo_title_view).text.toString())
            }
        }
    }
}
