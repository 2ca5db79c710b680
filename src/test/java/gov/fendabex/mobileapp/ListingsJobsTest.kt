package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Park screens, each opened the way the program opens it and showing stand-in server content:
 * The category listing (deep link /{park}/location-categories-by-id/X through the global home).
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ListingsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** Waits (idling the main looper) until the program starts its next screen. */
    private fun nextStarted(timeoutMs: Long = 15_000): Intent {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The global home's own permission request is not the screen under test.
            shadowOf(app).nextStartedActivity?.takeUnless { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no activity started")
    }

    /** Idles until a TextView showing [text] is in the activity's window. */
    private fun waitForText(scenario: ActivityScenario<Activity>, text: String, timeoutMs: Long = 15_000) {
        val end = System.currentTimeMillis() + timeoutMs
        var dump = ""
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            var found = false
            scenario.onActivity {
                val root = it.window.decorView
                found = findText(root, text)
                dump = ScreenTools.dump(root)
            }
            if (found) return
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not shown; screen:\n$dump")
    }

    private fun findText(view: View, text: String): Boolean {
        if (view is TextView && view.isShown && view.text.toString().contains(text)) return true
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) if (findText(view.getChildAt(i), text)) return true
        return false
    }

    /**
     * The program's start: the launcher enqueues its sync work (parks, categories, amenities …),
     * which the screens and deep links below read. Robolectric schedules no jobs, so the enqueued
     * worker is run here through the app's own WorkManager configuration (its worker factory).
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

    @Test
    fun locationCategoryLinkOpensTheCategoryListingOfThatServerCategory() {
        programStarted()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fendabex.gov/brcr/location-categories-by-id/lc-3"))
            .setClass(app, GlobalHomeActivity::class.java)
        val listing = ActivityScenario.launch<Activity>(link).use { nextStarted() }
        assertEquals(listing.toString(), CategoriesListingActivity::class.java.name, listing.component?.className)
        ActivityScenario.launch<Activity>(listing).use {
            // The category the link names, as the stand-in's locationcategories describe it.
            waitForText(it, "Viewpoints and groves around Bristle Creek.")
            waitForText(it, "Bristle Creek National Park")
        }
    }

    @Test
    fun theThingsToDoTileListsTheParksThingsToDo() {
        // CategoriesListingFragment.loadData loads the things to do when the title is categories_item_everything.
        val listing = ParkHomeStart.openFromParkHome(app, compose, "brcr", app.getString(R.string.mobi_nav_things_to_do_title),
            CategoriesListingActivity::class.java.name)
        ActivityScenario.launch<Activity>(listing).use { waitForText(it, "Hiking") }
    }

    @Test
    fun theScenicSpotsTileListsTheCategorysPlaces() {
        // A category of the park's own (a custom tile) lists its place with the place's details.
        val listing = ParkHomeStart.openFromParkHome(app, compose, "brcr", "Scenic Spots", CategoriesListingActivity::class.java.name)
        ActivityScenario.launch<Activity>(listing).use { waitForText(it, "Old Pine Grove") }
    }
}
