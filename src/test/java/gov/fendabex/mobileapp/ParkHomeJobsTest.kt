package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppModule
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.park.data.ParkContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The park home's tile screens. Park news, started with the intent the park home's tile route
 * builds (ParkHomeRouter.openNewsScreen: ParkNewsActivity with the "parkCode" extra); the router
 * itself is not in the build yet. The screen takes its view model from the injected assisted factory.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ParkHomeJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun waitForText(text: String, timeout: Long = 15_000) =
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun parkNewsShowsThatParksReleasesFromTheServer() {
        // ParkNewsActivity is internal to the app module: named by class name, as the manifest names it.
        val intent = Intent().setClassName(app, "gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity")
            .putExtra("parkCode", "lmsh")
        ActivityScenario.launch<Activity>(intent).use {
            // A release the stand-in names for lmsh only; another park's release stays out.
            waitForText("Lighthouse restoration complete")
            assertTrue(compose.onAllNodesWithText("Night sky designation").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun parkContainerAskedTwiceInARowLoadsThePreviewOnce() {
        // The park as the parks list stores it, which the container's preview reads.
        Executors.newSingleThreadExecutor().submit {
            val parks = AppModule().let { it.provideNetworkService(it.provideRetrofit(app)) }.getParks(0, 500).blockingGet().parks!!
            NPSDatabase.getInstance(app).parksDao().saveAllInTransaction(parks)
        }.get()
        // Two screens ask the park home's store for the park one after the other on the main thread.
        val store = (app as NPSApp).parkContainerStore
        store.getParkContainer("lmsh")
        val seen = store.getParkContainer("lmsh").test()
        val end = System.currentTimeMillis() + 10_000
        while (seen.values().none { it is ParkContainer.Available.Preview } && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(1, seen.values().count { it is ParkContainer.Available.Preview })
        seen.dispose()
    }
}
