package gov.fendabex.mobileapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.printToString
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.home2.GlobalHomeViewModel
import app.media.MediaLocationReader
import app.media2.MediaStoreRepository
import app.media2.VisitsRepositoryImpl
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/**
 * The user's visits: the visit details screen, opened from the home tab's visits gallery through
 * the gallery's visit-click callback and the home's navigator (a stored visit's park).
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitsJobsTest {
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

    private fun waitForText(text: String, timeout: Long = 60_000) {
        try {
            compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("\"$text\" not shown; the screen holds:\n$shown", e)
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

    /**
     * The launch content sync a returning user's start has run (the parks a visit names): the
     * worker is built by the app's own WorkManager configuration and run as the job scheduler would.
     */
    private fun launchSyncDone() {
        val config = (app as androidx.work.Configuration.Provider).workManagerConfiguration
        val done = { androidx.work.impl.utils.futures.SettableFuture.create<Void>().apply { set(null) } }
        val worker = gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker::class.java.name
        val params = androidx.work.WorkerParameters(
            java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, listOf(worker), androidx.work.WorkerParameters.RuntimeExtras(),
            0, 0, config.executor, kotlinx.coroutines.Dispatchers.Default,
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.taskExecutor), config.workerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        val result = config.workerFactory.createWorkerWithDefaultFallback(app, worker, params)!!.startWork()
        val deadline = System.currentTimeMillis() + 30_000
        while (!result.isDone) {
            assertTrue("timed out waiting for the launch sync", System.currentTimeMillis() < deadline)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(androidx.work.ListenableWorker.Result.success(), result.get())
    }

    @Test
    fun visitFromTheHomeGalleryOpensItsDetails() {
        launchSyncDone()
        // Two photo-less visits of one park, as the add-visit sheet stores them: the park and the year, manual dates.
        for (year in listOf(2024, 2023)) {
            io { VisitsRepositoryImpl(NPSDatabase.getInstance(app).visitsDao()).add(VisitsEntry("brcr", year, null, null, 0, true)).blockingAwait() }
        }

        var started: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Nav home")
            compose.onAllNodes(hasScrollToKeyAction())[0].performScrollToKey("visits")
            waitForText("Bristle Creek")
            // The row, swiped past the storage hint, draws both visits side by side (each keeps its own item key).
            compose.onNode(hasScrollToKeyAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
                .performScrollToIndex(1)
            waitForText("2023")
            waitForText("2024")
            // The gallery's visit click (HomeState.VisitsGallery.onVisitClick: the home's navigator
            // opens the visit details of the park). Its collage's own tap opens the park home.
            scenario.onActivity { home ->
                val viewModel = ViewModelProvider(home)[GlobalHomeViewModel::class.java]
                val visit = viewModel.state.value!!.gallery.visits.getOrNull()!!.first { it.parkCode == "brcr" }
                viewModel.state.value!!.gallery.onVisitClick(visit.parkCode)
            }
            // The home screen's own permission requests come first; the screen the tap opens follows.
            compose.waitUntil(10_000) {
                scenario.onActivity { home ->
                    while (started == null) {
                        val next = shadowOf(home).nextStartedActivity ?: break
                        if (next.component != null) started = next
                    }
                }
                started != null
            }
        }
        assertEquals(VisitsDetailsActivity::class.java.name, started!!.component!!.className)
        assertEquals("brcr", started!!.getStringExtra("parkCode"))

        // The details screen: its header names the park, and the visit is listed under its year.
        ActivityScenario.launch<Activity>(started!!).use {
            waitForText("Your visits to")
            waitForText("Bristle Creek")
            waitForText("2024")
        }
    }

    @Test
    fun seeAllOpensTheVisitsListing() {
        launchSyncDone()
        io { VisitsRepositoryImpl(NPSDatabase.getInstance(app).visitsDao()).add(VisitsEntry("brcr", 2024, null, null, 0, true)).blockingAwait() }

        var started: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Nav home")
            compose.onAllNodes(hasScrollToKeyAction())[0].performScrollToKey("visits")
            waitForText("Bristle Creek")
            // The gallery's "See all" (HomeState.VisitsGallery.onClickSeeAll).
            compose.onAllNodesWithText("See all")[0].performClick()
            compose.waitUntil(10_000) {
                scenario.onActivity { home ->
                    while (started == null) {
                        val next = shadowOf(home).nextStartedActivity ?: break
                        if (next.component != null) started = next
                    }
                }
                started != null
            }
        }
        assertEquals(VisitsListingActivity::class.java.name, started!!.component!!.className)

        // The listing: the stored visit's park is in its gallery.
        ActivityScenario.launch<Activity>(started!!).use {
            waitForText("Bristle Creek")
        }
    }

    @Test
    fun aVisitWithAnImportedPhotoShowsOnTheHome() {
        launchSyncDone()
        // WorkManager runs work only in the app's default process: on a device its name is the package's.
        app.applicationInfo.processName = app.packageName
        // The device's photos: photo 42 was taken in Bristle Creek (EXIF 39.62 N, 105.6 W); the user lets the app read them.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, BgJobsTest.DeviceMedia().apply { onCreate() })
        val jpeg = File(app.cacheDir, "42.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        ExifInterface(jpeg).apply { setLatLong(39.62, -105.6); saveAttributes() }
        val photo = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 42L)
        shadowOf(app.contentResolver).registerInputStreamSupplier(MediaStore.setRequireOriginal(photo)) { jpeg.inputStream() }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.ACCESS_MEDIA_LOCATION)

        // The home refreshes the media (the visits import worker) and lists the visit the photo makes, with the photo.
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Nav home")
            compose.onAllNodes(hasScrollToKeyAction())[0].performScrollToKey("visits")
            waitForText("Bristle Creek")
            compose.waitUntil(30_000) {
                var images: List<Uri>? = null
                scenario.onActivity { home ->
                    images = ViewModelProvider(home)[GlobalHomeViewModel::class.java].state.value!!.gallery.visits.getOrNull()
                        ?.firstOrNull { it.parkCode == "brcr" }?.images?.getOrNull()
                }
                images?.contains(photo) == true
            }
        }
    }

    @Test
    fun aPhotoPickedFromAnotherAppIsKept() {
        // Shared by another app's provider; its last path segment happens to be a number.
        val picked = "content://com.example.gallery/photos/42"
        val db = NPSDatabase.getInstance(app)
        val added = io { MediaStoreRepository(db.mediaItemDao(), MediaLocationReader(app), app).addManualPhotos(listOf(picked)).blockingGet() }

        assertEquals(listOf(picked), added.map { it.referenceUri })
        assertEquals(listOf(picked), io { db.mediaItemDao().selectAll().blockingGet() }.map { it.referenceUri })
    }
}
