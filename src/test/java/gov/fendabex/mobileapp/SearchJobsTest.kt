package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import app.preferences.AppPreferences
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import kotlinx.coroutines.Dispatchers
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * J11: the month's featured collection on the global home opens the featured parks screen, which
 * lists the collection's parks as the stand-in server names them.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** The stand-in server's data file [name] (stubs/api/NAME.json). */
    private fun standIn(name: String): JsonElement =
        stubs.api.ApiServer::class.java.getResourceAsStream("$name.json")!!.reader().use { JsonParser.parseReader(it) }

    private fun waitForText(text: String, timeout: Long = 15_000) =
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Runs the launch content sync the launcher queued (unique work SPLASH_SCREEN_SYNC), as the
     * system's job scheduler would once the network is up: the worker is built by the app's own
     * WorkerFactory (from its WorkManager configuration) and started.
     */
    private fun runQueuedLaunchSync() {
        val workManager = WorkManagerImpl.getInstance(app)
        val info = workManager.getWorkInfosForUniqueWork("SPLASH_SCREEN_SYNC").get().single()
        val config = workManager.configuration
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(
            info.id, Data.EMPTY, info.tags, WorkerParameters.RuntimeExtras(), 0, 0, config.executor,
            Dispatchers.Default, workManager.workTaskExecutor, config.workerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        val worker = config.workerFactory.createWorkerWithDefaultFallback(
            app, SplashScreenWorker::class.java.name, params,
        )!!
        val result = worker.startWork()
        val deadline = System.currentTimeMillis() + 30_000
        // The sync's steps hop to the main thread: keep the main looper running until it ends.
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(ListenableWorker.Result.success(), result.get())
    }

    /**
     * Starts the program from the manifest's launcher, runs the launch content sync it queues, and
     * returns the intent it starts the global home with.
     */
    private fun launchToGlobalHome(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = shadowOf(app).nextStartedActivity
        assertEquals(GlobalHomeActivity::class.java.name, home.component!!.className)
        runQueuedLaunchSync()
        return home
    }

    @Test
    fun j11_featuredCollectionOnTheGlobalHomeOpensItsParks() {
        // The global home shows the collection the stand-in features for this month.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val collection = standIn("globalhome").asJsonObject["data"].asJsonObject["featuredParks"].asJsonArray
            .map { it.asJsonObject }.first { it["month"].asInt == month }
        val title = collection["title"].asString
        val codes = collection["parks"].asJsonArray.map { it.asJsonObject["parkCode"].asString }
        val names = standIn("parks").asJsonArray.map { it.asJsonObject }
            .filter { it["parkCode"].asString in codes }.map { it["fullName"].asString }
        assertEquals(codes.size, names.size)

        val featured = ActivityScenario.launch<Activity>(launchToGlobalHome()).use {
            // The collection sits below the fold of the home's lazy list: scroll to it once loaded.
            compose.waitUntil(15_000) {
                runCatching {
                    compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(title))
                }.isSuccess
            }
            compose.onAllNodesWithText(title)[0].performClick()
            shadowOf(app).nextStartedActivity
        }
        assertEquals(FeaturedParksActivity::class.java.name, featured.component!!.className)
        ActivityScenario.launch<Activity>(featured).use {
            // The collection's parks, by the names the stand-in's park data gives them.
            names.forEach { waitForText(it, 30_000) }
        }
    }
}
