package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import app.presenters.UserListRepositoryImpl
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerNewService
import gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerService
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.robolectric.Robolectric
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The tour screens (tour details, guided tour, non-geo tour, transcript, save):
 * each opened the way the program opens it, from the park's tours listing.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TourScreensJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Services a test started; destroyed after it, so the next test's media session is the only one. */
    private val services = mutableListOf<org.robolectric.android.controller.ServiceController<*>>()

    @After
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
        val end = System.currentTimeMillis() + 30_000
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
     * The program's start up to a park's tours: the launch sync stores the parks, then the park
     * home's tours tile (ParkHomeRouter, TOURS_TILE) opens the listing, where [tour] is tapped.
     * Returns the intent the listing's router started for the tour's details.
     */
    private fun tourDetailsFromListing(parkCode: String, tour: String): Intent {
        runLaunchSync(app)
        ActivityScenario.launch<Activity>(Intent(app, ToursListingActivity::class.java).putExtra("parkCode", parkCode)).use {
            waitForText(tour)
            compose.onAllNodesWithText(tour)[0].performClick()
        }
        return nextStarted(TourDetailsActivity::class.java)
    }

    @Test
    fun aTourInTheListingOpensItsDetailsWithItsStops() {
        val details = tourDetailsFromListing("brcr", "Creek Walk")
        ActivityScenario.launch<TourDetailsActivity>(details).use {
            waitForText("Creek Walk")
            waitForText("Creekside Visitor Center")
            waitForText("Granite Falls")
            waitForText("Bristle Lake")
        }
        assertEquals("TR-1", details.getStringExtra("tour_id"))
    }

    /**
     * A media session service as the system starts it for a binding controller: Robolectric binds
     * no services itself, so the test creates the service and hands its binder to the binding.
     */
    private fun <T : MediaSessionService> boundService(type: Class<T>): T {
        val controller = Robolectric.buildService(type).create()
        services += controller
        val service = controller.get()
        val binder = service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, type.name))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), binder)
        return service
    }

    /** Runs the main looper until [done] or 60 s (a loaded machine decodes slowly). */
    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && !done()) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    /** The items the session's [player] starts playing from now on (a short file may end before a poll sees it play). */
    private fun playedItems(player: androidx.media3.common.Player): List<androidx.media3.common.MediaItem> {
        val played = mutableListOf<androidx.media3.common.MediaItem>()
        player.addListener(object : androidx.media3.common.Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) played += player.currentMediaItem!!
            }
        })
        return played
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The tour's details, opened from the listing, started the tour with its start button (PLAY for an audio tour). */
    private fun startTour(parkCode: String, tour: String, expected: Class<out Activity>): Intent {
        val details = tourDetailsFromListing(parkCode, tour)
        ActivityScenario.launch<TourDetailsActivity>(details).use {
            waitForText("PLAY")
            compose.onAllNodesWithText("PLAY")[0].performClick()
            return nextStarted(expected)
        }
    }

    /**
     * A geo audio tour's PLAY opens the guided tour; its carousel shows the tour's stops, and
     * the first stop's play button plays that stop's audio through TourAudioPlayer and
     * MediaPlayerService. The stop's transcript button opens its transcript sheet.
     */
    @Test
    fun guidedTourShowsTheStopsAndPlaysTheFirstStopsAudio() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val guided = startTour("okvl", "Mill Wheel Audio Tour", GuidedToursActivity::class.java)
        val service = boundService(MediaPlayerService::class.java)
        ActivityScenario.launch<GuidedToursActivity>(guided).use { scenario ->
            var carousel: RecyclerView? = null
            runUntil("stops shown") {
                scenario.onActivity { carousel = it.findViewById(R.id.carousel) }
                carousel?.findViewHolderForAdapterPosition(0) != null
            }
            assertTrue(texts(carousel!!.findViewHolderForAdapterPosition(0)!!.itemView).toString(),
                "The Mill Wheel" in texts(carousel!!.findViewHolderForAdapterPosition(0)!!.itemView))
            // The two stops with the directions between them.
            assertEquals(listOf(1, 2, 1), (0 until carousel!!.adapter!!.itemCount).map { carousel!!.adapter!!.getItemViewType(it) })
            // The map above them frames the two stops (Oak Mill 37.31,-78.81 and the visitor centre 37.30,-78.80).
            var center: Point? = null
            runUntil("stops framed") {
                scenario.onActivity { center = ScreenTools.mapView(it.window.decorView)?.mapboxMap?.cameraState?.center }
                center?.let { it.latitude() in 37.30..37.31 && it.longitude() in -78.81..-78.80 } == true
            }
            carousel!!.scrollToPosition(2)
            runUntil("last stop shown") { carousel!!.findViewHolderForAdapterPosition(2) != null }
            val last = carousel!!.findViewHolderForAdapterPosition(2)!!.itemView
            assertTrue(texts(last).toString(), "The Millpond" in texts(last))
            carousel!!.scrollToPosition(0)
            runUntil("first stop shown again") { carousel!!.findViewHolderForAdapterPosition(0) != null }

            val first = carousel!!.findViewHolderForAdapterPosition(0)!!.itemView
            // The header, the map and the stop's card under them, each with a height and on the screen.
            scenario.onActivity { a ->
                val bottom = IntArray(2).also { first.getLocationInWindow(it) }[1] + first.height
                assertTrue(ScreenTools.dump(a.window.decorView), ScreenTools.stacked(a.findViewById(R.id.header_layout), a.findViewById(R.id.frame), first) && bottom <= a.window.decorView.height)
            }
            val played = playedItems(service.sessions.single().player)
            first.findViewById<View>(R.id.playButton).performClick()
            runUntil("first stop played") { played.isNotEmpty() }
            val url = System.getProperty("nps.api.baseUrl") + "files/audio/creek.wav"
            assertEquals(url, played.first().localConfiguration?.uri.toString())
            assertEquals("ST-7", played.first().mediaId)
            // The media session (and its notification) names the stop; the tour's title rides in the extras.
            assertEquals("The Mill Wheel", played.first().mediaMetadata.title.toString())

            assertEquals(listOf(app.getString(R.string.transcription), app.getString(R.string.explore)), listOf(R.id.transcriptButton, R.id.exploreButton).map { first.findViewById<TextView>(it).text.toString() })
            first.findViewById<View>(R.id.transcriptButton).performClick()
            var sheet: AudioTranscriptionFragment? = null
            runUntil("transcript sheet shown") {
                scenario.onActivity { sheet = it.supportFragmentManager.findFragmentByTag("AudioTranscriptionFragment") as AudioTranscriptionFragment? }
                sheet?.view != null
            }
            assertEquals("Water from the race drives the wheel.", sheet!!.requireView().findViewById<TextView>(R.id.text).text.toString())
        }
    }

    /** The guided tour recreated, as on turning the device, shows its stops again. */
    @Test
    fun guidedTourShowsItsStopsAgainWhenRecreated() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val guided = startTour("okvl", "Mill Wheel Audio Tour", GuidedToursActivity::class.java)
        boundService(MediaPlayerService::class.java)
        ActivityScenario.launch<GuidedToursActivity>(guided).use { scenario ->
            val stopShown = {
                var carousel: RecyclerView? = null
                scenario.onActivity { carousel = it.findViewById(R.id.carousel) }
                carousel?.findViewHolderForAdapterPosition(0) != null
            }
            runUntil("stops shown", stopShown)
            scenario.recreate()
            runUntil("stops shown after recreation", stopShown)
        }
    }

    /** A geo tour started with no stop chosen preselects its lowest ordinal: 2 before 10. */
    @Test
    fun guidedTourPreselectsTheLowestOrdinal() {
        fun stop(id: String, ordinal: String) = TourStopsResponse(id = id, ordinal = ordinal, latitude = "37.31", longitude = "-78.81")
        val tour = ToursDataResponse(id = "TR-9", stops = listOf(stop("ST-10", "10"), stop("ST-2", "2")))
        ActivityScenario.launch<TourDetailsActivity>(tourDetailsFromListing("brcr", "Creek Walk")).use { scenario ->
            scenario.onActivity { it.tourDetailsRouter.openTourStop("Bristle Creek National Park", "brcr", tour, null) {} }
        }
        val stored = org.json.JSONArray(AppPreferences(app).listingMapTourStops)
        val selected = (0 until stored.length()).map { stored.getJSONObject(it) }.filter { it.getBoolean("isSelected") }
        assertEquals(listOf("ST-2"), selected.map { it.getString("id") })
    }

    /**
     * A non-geo audio tour's PLAY opens the carousel tour; its card shows the stop, and the
     * card's play button plays the stop's audio through MediaPlaybackController and
     * MediaPlayerNewService. The card's transcript button opens the transcript sheet. The
     * card's DIRECTIONS opens the stop's place in the maps app.
     */
    @Test
    fun nonGeoTourShowsItsStopAndPlaysItsAudio() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val nonGeo = startTour("okvl", "Mill Village Stroll", NonGeoTourActivity::class.java)
        assertEquals("TR-3", nonGeo.getStringExtra("tour_guide_id"))
        val service = boundService(MediaPlayerNewService::class.java)
        ActivityScenario.launch<NonGeoTourActivity>(nonGeo).use { scenario ->
            var carousel: RecyclerView? = null
            runUntil("stop shown") {
                scenario.onActivity { carousel = it.findViewById(R.id.carousel) }
                carousel?.findViewHolderForAdapterPosition(0) != null
            }
            val card = carousel!!.findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(texts(card).toString(), "Oak Mill" in texts(card))

            val played = playedItems(service.sessions.single().player)
            card.findViewById<View>(R.id.playButton).performClick()
            runUntil("stop played") { played.isNotEmpty() }
            assertEquals(System.getProperty("nps.api.baseUrl") + "files/audio/creek.wav",
                played.first().localConfiguration?.uri.toString())
            assertEquals("ST-6", played.first().mediaId)

            card.findViewById<View>(R.id.transcriptButton).performClick()
            var sheet: AudioTranscriptionFragment? = null
            runUntil("transcript sheet shown") {
                scenario.onActivity { sheet = it.supportFragmentManager.findFragmentByTag("AudioTranscriptionFragment") as AudioTranscriptionFragment? }
                sheet?.view != null
            }
            assertEquals("The mill stream turns the great wheel.", sheet!!.requireView().findViewById<TextView>(R.id.text).text.toString())

            card.findViewById<View>(R.id.mapButton).performClick()
            val maps = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            assertEquals("geo:37.31,-78.81?q=37.31,-78.81(Oak%20Mill)", maps?.data.toString())
        }
    }

    /** Room refuses the main thread; the test thread is Robolectric's main thread. */
    private fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        val worker = Thread { result = runCatching(block) }
        worker.start()
        worker.join()
        return result!!.getOrThrow()
    }

    /** The names of the lists holding [itemId], read from the app's database file. */
    private fun listsHolding(itemId: String): List<String> {
        val file = app.getDatabasePath("nps-db")
        return android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT l.name FROM UserEntry e JOIN UserList l ON e.userListId = l.id WHERE e.itemId = ?", arrayOf(itemId)).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
    }

    /**
     * On a tour's details the favourites button adds the tour to Favorites; tapped again on a
     * favourite, it opens the save sheet (TourDetailsRouter2), where picking a list saves the tour
     * to that list in the database.
     */
    @Test
    fun saveSheetFromTourDetailsSavesTheTourToAList() {
        io { UserListRepositoryImpl(gov.fendabex.mobileapp.data.db.NPSDatabase.getInstance(app).userListDao()).addList("Canyon weekend", null).blockingAwait() }
        val details = tourDetailsFromListing("brcr", "Creek Walk")
        ActivityScenario.launch<TourDetailsActivity>(details).use {
            waitForText("Creek Walk")
            // The button's description differs between the two states; both begin with "Description".
            val favorite = androidx.compose.ui.test.hasContentDescription("Description", substring = true)
            compose.onAllNodes(favorite)[0].performClick()
            runUntil("tour in favourites") { io { listsHolding("TR-1") }.isNotEmpty() }
            compose.onAllNodes(favorite)[0].performClick()

            waitForText("Canyon weekend")
            compose.onAllNodesWithText("Canyon weekend")[0].performClick()
            runUntil("tour saved to the list") { "Canyon weekend" in io { listsHolding("TR-1") } }
        }
    }

    /** The guided tour's horizontal carousel, with scaling on, shows the stop card centred in it at full size. */
    @Test
    fun carouselShowsTheCentredStopAtFullSize() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val guided = startTour("okvl", "Mill Wheel Audio Tour", GuidedToursActivity::class.java)
        boundService(MediaPlayerService::class.java)
        ActivityScenario.launch<GuidedToursActivity>(guided).use { scenario ->
            var carousel: RecyclerView? = null
            runUntil("stops shown") {
                scenario.onActivity { carousel = it.findViewById(R.id.carousel) }
                carousel?.findViewHolderForAdapterPosition(0) != null
            }
            (carousel!!.layoutManager as gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.CarouselLayoutManager).setScalingEnabled(true)
            carousel!!.requestLayout()
            runUntil("laid out again") { !carousel!!.isLayoutRequested }
            val first = carousel!!.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(carousel!!.width / 2f, (first.left + first.right) / 2f)
            assertEquals(1f, first.scaleY)
        }
    }
}
