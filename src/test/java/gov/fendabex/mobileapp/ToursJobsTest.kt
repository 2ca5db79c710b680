package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import app.amenities2.MediaItem
import app.ui2.AssetReader
import app.media.player.MediaPlaybackController
import app.tracking.ScreenTracking
import app.tours5.AudioPlayer
import app.tours5.TourAudioPlayer
import app.tours3.TourListFilter
import app.di2.AppModule
import io.reactivex.rxjava3.schedulers.Schedulers
import app.analytics3.AudioEventLogger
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Tours, audio, AR and media: each screen opened the way the program opens it, showing
 * what the API stand-in serves.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ToursJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Services a test started; destroyed after it, so the next test's media session is the only one. */
    private val services = mutableListOf<org.robolectric.android.controller.ServiceController<*>>()

    @org.junit.After
    fun stopServices() {
        services.forEach { it.destroy() }
    }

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
    fun toursTileListsTheParksToursAndOpensOne() {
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
     * MediaPlayerService as the system starts it for a binding controller: Robolectric binds no
     * services itself, so the test creates the service and hands its binder to the binding.
     */
    private fun boundMediaPlayerService(): MediaPlayerService {
        val controller = Robolectric.buildService(MediaPlayerService::class.java).create()
        services += controller
        val service = controller.get()
        val binder = service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, MediaPlayerService::class.java.name))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), binder)
        return service
    }

    /** Runs the main looper (and the clock the player's thread waits on) until [done] or 60 s (a loaded machine decodes slowly). */
    private fun playUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && !done()) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * The multimedia hub's helper (AssetReader.openMediaPlayer) opens the player on the
     * stand-in's audio record (MM-A1, mapped the way MultimediaData.toAudio maps it); the player's
     * Media3 controller binds MediaPlayerService, whose ExoPlayer streams the file the record names.
     * Robolectric binds no services itself, so the test stands in for the system: it creates the
     * service and hands its binder to the binding. The screen shows the record's title and credit.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mediaPlayerStreamsTheServersAudioThroughItsSessionService() {
        val audioUrl = System.getProperty("nps.api.baseUrl") + "files/audio/creek.wav"
        val item = MediaItem(null, null, null, audioUrl, "MM-A1", "Sounds of the creek", "Ten minutes of water.", "", "")
        AssetReader.openMediaPlayer(app, MediaPlayerParams("brcr", item, MediaPlayerParams.Origin.PARK))
        val intent = nextStarted(MediaPlayerActivity::class.java)

        val service = boundMediaPlayerService()

        ActivityScenario.launch<MediaPlayerActivity>(intent).use { scenario ->
            // The stand-in's wav is short: on a loaded machine it may have played to its end
            // between two polls, so having ended counts as having played.
            val played = { p: Player -> p.isPlaying || p.playbackState == Player.STATE_ENDED }
            playUntil { service.sessions.firstOrNull()?.player?.let(played) == true }
            val player = service.sessions.single().player
            assertEquals(audioUrl, player.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue("playing", played(player))
            scenario.onActivity { activity ->
                assertEquals("Sounds of the creek", activity.findViewById<TextView>(R.id.exo_title_view).text.toString())
                // The record's title and credit show: laid out inside the drawn screen, their words
                // drawn there (not covered) and readable (4.5:1) on what lies under them.
                val screen = ScreenTools.draw(activity.window.decorView)
                for (id in listOf(R.id.exo_title_view, R.id.exo_credit_view)) {
                    val view = activity.findViewById<TextView>(id)
                    val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }
                    val where = "\"${view.text}\" at $x,$y ${view.width}x${view.height}:\n" + ScreenTools.dump(activity.window.decorView)
                    assertTrue(where, view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 &&
                        x + view.width <= screen.width && y + view.height <= screen.height)
                    val words = ScreenTools.draw(view)
                    val area = (0 until view.width).flatMap { i -> (0 until view.height).map { j -> i to j } }
                    val under = area.groupingBy { (i, j) -> screen.getPixel(x + i, y + j) }.eachCount().maxBy { it.value }.key
                    val inkAlpha = area.maxOf { (i, j) -> Color.alpha(words.getPixel(i, j)) }
                    val ink = area.filter { (i, j) -> Color.alpha(words.getPixel(i, j)) == inkAlpha }
                    assertTrue(where, inkAlpha > 0 && ink.all { (i, j) -> ScreenTools.contrast(screen.getPixel(x + i, y + j), under) >= 4.5 })
                }
            }
        }
    }

    /**
     * A guided tour's stop audio plays through TourAudioPlayer (the tour stops' player) and
     * MediaPlayerService, and the service's TourPlaybackNotifier posts the ongoing "active tours"
     * notification whose tap opens the tour's details. The tour is the stand-in's TR-4.
     */
    @Test
    fun tourStopAudioPlaysWithTheActiveToursNotification() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val response = java.net.URL(System.getProperty("nps.api.baseUrl") + "tours?id=TR-4").readText()
        val tourJson = com.google.gson.JsonParser.parseString(response).asJsonObject.getAsJsonArray("tours")[0]
        val tour = com.google.gson.Gson().fromJson(tourJson, gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse::class.java)
        val stop = tour.stops!!.first()
        val service = boundMediaPlayerService()

        val audio = TourAudioPlayer(tour, 1, "okvl",
            AudioEventLogger(analytics2.AnalyticsTracker(analytics2.AnalyticsBundleMapper())), {})
        val item = androidx.media3.common.MediaItem.Builder().setMediaId(stop.id!!).setUri(stop.audioFileUrl)
            .setMediaMetadata(androidx.media3.common.MediaMetadata.Builder().setTitle(stop.assetName).build()).build()
        val listener = object : AudioPlayer.PlaybackListener {
            override fun onPlaybackChanged(isPlaying: Boolean, index: Int) {}
        }
        audio.connect(app)
        playUntil { service.sessions.isNotEmpty() }
        audio.play(app, item, false, listener, 0, 0L)

        val player = service.sessions.single().player
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        playUntil { player.isPlaying && notifications.getNotification(2001) != null }
        assertEquals(stop.audioFileUrl, player.currentMediaItem?.localConfiguration?.uri.toString())
        val notification = notifications.getNotification(2001)
        assertNotNull("active tours notification", notification)
        assertEquals("active_tours", notification.channelId)
        assertEquals("Mill Wheel Audio Tour", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        // Stop 1 of the tour's 2 audio stops.
        assertEquals(app.getString(R.string.tour_details_playback_notification_progress, 1, 2),
            notification.extras.getCharSequence(android.app.Notification.EXTRA_SUB_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TourDetailsActivity::class.java.name, tap.component?.className)
        assertEquals("TR-4", tap.getStringExtra("tour_id"))
        assertEquals("okvl", tap.getStringExtra("parkCode"))

        // The stop player reports the track's position and length (the guided tour's progress
        // text is rebuilt from them): back at the start, the position is 0 and the length the track's.
        // The rewind comes once the pause has reached the player, as a listener's tap would: a seek
        // in the pause's own clock instant leaves the controller on its estimate from the pause.
        audio.pause()
        playUntil { !player.isPlaying }
        audio.rewind()
        playUntil { player.currentPosition == 0L && audio.getCurrentPosition() == 0L }
        assertEquals(0L, audio.getCurrentPosition())
        assertEquals(player.duration, audio.getDuration())
    }

    /** A stop played while the player is still connecting reports its progress once it plays. */
    @Test
    fun stopPlayedWhileConnectingReportsItsProgress() {
        val tourJson = com.google.gson.JsonParser.parseString(java.net.URL(System.getProperty("nps.api.baseUrl") + "tours?id=TR-4").readText())
            .asJsonObject.getAsJsonArray("tours")[0]
        val tour = com.google.gson.Gson().fromJson(tourJson, gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse::class.java)
        val stop = tour.stops!!.first()
        boundMediaPlayerService()
        val audio = TourAudioPlayer(tour, 1, "okvl", AudioEventLogger(analytics2.AnalyticsTracker(analytics2.AnalyticsBundleMapper())), {})
        var progressed = false
        audio.setProgressListener(object : AudioPlayer.ProgressListener {
            override fun onProgressChanged(progress: Int) { progressed = true }
        })
        val item = androidx.media3.common.MediaItem.Builder().setMediaId(stop.id!!).setUri(stop.audioFileUrl).build()
        audio.connect(app)
        audio.play(app, item, false, object : AudioPlayer.PlaybackListener {
            override fun onPlaybackChanged(isPlaying: Boolean, index: Int) {}
        }, 0, 0L)
        playUntil { progressed }
        assertTrue("progress reported", progressed)
        audio.release(app)
    }

    /**
     * The second service: the non-geo tour's and AR's controller (MediaPlaybackController)
     * plays a stop through MediaPlayerNewService, whose session offers no skip/previous commands.
     */
    @Test
    fun playbackControllerPlaysThroughTheNewServiceWithoutSkipCommands() {
        val stopUrl = System.getProperty("nps.api.baseUrl") + "files/audio/creek.wav"
        val controller = Robolectric.buildService(gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerNewService::class.java).create()
        services += controller
        val service = controller.get()
        val binder = service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)
            .setClassName(app, gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerNewService::class.java.name))
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerNewService::class.java), binder)

        val playback = MediaPlaybackController(app,
            AudioEventLogger(analytics2.AnalyticsTracker(analytics2.AnalyticsBundleMapper())))
        var connected = false
        playback.connect { connected = true }
        playUntil { connected }
        val item = androidx.media3.common.MediaItem.Builder().setMediaId("ST-7").setUri(stopUrl).build()
        playback.setMedia(listOf(MediaPlaybackController.Media("okvl",
            ScreenTracking.ParkEntity.Default("Mill Wheel Audio Tour", "TR-4"),
            analytics.context.ResourceType.TOUR, "The Mill Wheel", "ST-7", item)), true)
        playback.togglePlayback(0)

        val played = { p: Player -> p.isPlaying || p.playbackState == Player.STATE_ENDED }
        playUntil { service.sessions.firstOrNull()?.player?.let(played) == true }
        val player = service.sessions.single().player
        assertTrue("playing", played(player))
        assertEquals(stopUrl, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(!player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT) && !player.isCommandAvailable(Player.COMMAND_SEEK_TO_PREVIOUS))
        // AR's and the non-geo tour's speed menu: choosing 1.5x plays at 1.5x.
        playback.setVolume(1.5f)
        playUntil { player.playbackParameters.speed == 1.5f }
        assertEquals(1.5f, player.playbackParameters.speed)
        assertEquals(1.0f, player.volume)
        playback.release()
    }

    /** The tours listing reports the sort the visitor chooses (here Nearby) as an interaction. */
    @Test
    fun toursListingReportsTheChosenSort() {
        programStarted()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityScenario.launch<Activity>(toursTile("brcr")).use {
            waitForText("Creek Walk")
            compose.onAllNodesWithText(app.getString(R.string.generic_label_tour_listing_filter_types_nearby))[0].performClick()
            compose.waitForIdle()
        }
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getLoggedEvents()
            .any { it.name == "interact" && it.params?.getString("element") == "Sort Tours/Nearby" })
    }

    /** Sorted by distance, a tour whose first stop is a few hundred metres away stays enabled. */
    @Test
    fun nearbySortKeepsATourAShortWalkAwayEnabled() {
        // The tour and its first stop, as the app's own client reads them from the stand-in server.
        val api = AppModule().let { it.provideNetworkService(it.provideRetrofit(app)) }
        val tour = api.getTourById("TR-1").subscribeOn(Schedulers.io()).blockingGet().tours!!.single()
        val center = api.getVisitorCenterById("VC-1").subscribeOn(Schedulers.io()).blockingGet().visitorCenters!!.single()
        val listed = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.Tour(
            "TR-1", "brcr", null, "Creek Walk", null, 3, false, false, null) {}
        val state = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingViewModel.InternalState(
            "brcr", null, listOf(center), emptyList(), emptyList(), listOf(tour),
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.ToursList(listOf(listed)))
        // About 300 m north of the tour's first stop, the Creekside Visitor Center.
        val here = android.location.Location("gps").apply {
            latitude = center.latitude!!.toDouble() + 0.0027
            longitude = center.longitude!!.toDouble()
        }
        assertEquals(false, TourListFilter().sortByDistance(state, here).items.single().disabled)
    }
}
