package gov.fendabex.mobileapp

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionToken
import androidx.test.core.app.ApplicationProvider
import com.google.common.util.concurrent.ListenableFuture
import gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper

/**
 * The car media browser: the car binds NpsAutoMediaService as a Media3 library service,
 * browses its tabs and the API stand-in's tours and podcasts, and plays a tour stop.
 */
@RunWith(StartChainRunner::class)
class AutoJobsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private var service: ServiceController<NpsAutoMediaService>? = null

    @After
    fun stopService() {
        service?.destroy()
    }

    /** Runs the main looper (and the player's clock) until [done] or 60 s. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && !done()) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun <T> await(future: ListenableFuture<T>): T {
        runUntil { future.isDone }
        return future.get(0, TimeUnit.MILLISECONDS)
    }

    private fun MediaBrowser.children(parentId: String) = await(getChildren(parentId, 0, 100, null)).value!!

    /**
     * The tabs (Tours, Podcasts), the server's tour and podcast under them, the podcast's
     * episodes from its feed, the tour's stops from its park's tour stops, and a chosen stop
     * playing its audio in the service's player.
     * Robolectric binds no services itself, so the test stands in for the system: it creates the
     * service and hands its binder to the car's browser.
     */
    @Test
    fun carBrowsesTheServersToursAndPodcastsAndPlaysAStop() {
        runLaunchSync(app)
        val component = ComponentName(app, NpsAutoMediaService::class.java)
        service = Robolectric.buildService(NpsAutoMediaService::class.java).create()
        val binder = service!!.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE).setComponent(component))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
        val browser = await(MediaBrowser.Builder(app, SessionToken(app, component)).buildAsync())

        assertEquals("root", await(browser.getLibraryRoot(null)).value!!.mediaId)
        val tabs = browser.children("root")
        assertEquals(listOf("Tours", "Podcasts"), tabs.map { it.mediaMetadata.title.toString() })
        val tours = browser.children(tabs[0].mediaId)
        assertEquals(listOf("Creek Walk"), tours.map { it.mediaMetadata.title.toString() })
        val podcasts = browser.children(tabs[1].mediaId)
        assertEquals(listOf("Voices of the Parks"), podcasts.map { it.mediaMetadata.title.toString() })
        // The podcast's episodes come from its RSS feed.
        assertEquals(listOf("The creek"), browser.children(podcasts[0].mediaId).map { it.mediaMetadata.title.toString() })
        val stops = browser.children(tours[0].mediaId)
        val stop = stops.single { it.mediaMetadata.title.toString() == "Granite Falls" }

        browser.setMediaItem(stop)
        browser.prepare()
        browser.play()
        val played = { p: Player -> p.isPlaying || p.playbackState == Player.STATE_ENDED }
        runUntil { service!!.get().sessions.firstOrNull()?.player?.let(played) == true }
        val player = service!!.get().sessions.single().player
        assertTrue("playing", played(player))
        assertEquals("TR-1/stops/ST-2", player.currentMediaItem?.mediaId)
        assertEquals(System.getProperty("nps.api.baseUrl") + "files/audio/creek.wav",
            player.currentMediaItem?.localConfiguration?.uri.toString())
        browser.release()
    }
}
