package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.preferences.AppPreferences
import app.review.ReviewPrompter
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import reviewcallbacks.ReviewLifecycleCallbackWrapper

/**
 * Cross-cutting jobs from the program's start: web links into the app (GlobalHomeActivity
 * hands intent.data to the DeepLinkHandler), the store review prompt (NPSApp's lifecycle
 * callbacks), the feedback survey (Settings tab card -> FeedbackWorker -> the API), the reduced-connection notice (NPSApp's connectivity watch, the global home's toast host).
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CrossCuttingJobsTest {

    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun waitUntil(timeout: Long = 60_000, what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeout
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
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

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /**
     * The launch content sync a returning user's start has run (its parks are the ones links may
     * name): the worker is built by the app's own WorkManager configuration and run as the job
     * scheduler would (Robolectric schedules no jobs).
     */
    private fun launchSyncDone() {
        val config = (app as Configuration.Provider).workManagerConfiguration
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf(SplashScreenWorker::class.java.name), WorkerParameters.RuntimeExtras(),
            0, 0, config.executor, Dispatchers.Default, WorkManagerTaskExecutor(config.taskExecutor), config.workerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        val result = config.workerFactory.createWorkerWithDefaultFallback(app, SplashScreenWorker::class.java.name, params)!!.startWork()
        waitUntil(30_000, "the launch sync") { result.isDone }
        assertEquals(ListenableWorker.Result.success(), result.get())
    }

    /**
     * The next screen the app opens from the global home (other intents, e.g. permission requests
     * and the test's own launch of the home, are passed over).
     */
    private fun nextScreen(timeout: Long = 60_000): Intent {
        val deadline = System.currentTimeMillis() + timeout
        val seen = mutableListOf<Intent>()
        while (true) {
            ShadowLooper.idleMainLooper()
            val started = shadowOf(app).nextStartedActivity?.also { seen += it }
            val name = started?.component?.className
            if (name != null && name.startsWith("gov.") && name != StartChain.GLOBAL_HOME) return started
            if (started == null) {
                assertTrue("no screen started; seen $seen", System.currentTimeMillis() < deadline)
                Thread.sleep(50)
            }
        }
    }

    @Test
    fun placeLinkOpensThePlaceOfItsPark() {
        launchSyncDone()
        // A browser hands the app a place link: the system resolves it through the manifest's filter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fendabex.gov/places-by-id/pl-4"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(StartChain.GLOBAL_HOME, target.name)

        ActivityScenario.launch<Activity>(link.setClassName(app, target.name)).use {
            // The handler looks the place up on the API and opens it under its park.
            val opened = nextScreen()
            assertEquals(
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity",
                opened.component?.className,
            )
            assertEquals("PL-4", opened.getStringExtra("place_id"))
            assertEquals("lmsh", opened.getStringExtra("parkCode"))
        }
    }

    @Test
    fun yesOnTheReviewPromptLaunchesTheStoreReviewFlow() {
        // Play's review service is not on this machine: the prompter NPSApp registered talks to
        // Play's fake manager instead, which records nothing, so this one notes the launch.
        val launched = mutableListOf<ReviewInfo>()
        val fake = object : FakeReviewManager(app) {
            override fun launchReviewFlow(activity: android.app.Activity, info: ReviewInfo): Task<Void> {
                launched += info
                return super.launchReviewFlow(activity, info)
            }
        }
        val wrapper = NPSApp::class.java.getDeclaredField("reviewLifecycleCallbackWrapper")
            .apply { isAccessible = true }.get(app) as ReviewLifecycleCallbackWrapper
        val prompter = ReviewLifecycleCallbackWrapper::class.java.getDeclaredField("reviewRequester")
            .apply { isAccessible = true }.get(wrapper) as ReviewPrompter
        ReviewPrompter::class.java.getDeclaredField("reviewManager").apply { isAccessible = true }.set(prompter, fake)

        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            // The home resumes: the prompt's sheet comes up.
            var sheet: DialogFragment? = null
            waitUntil(what = "the review sheet") {
                scenario.onActivity { sheet = (it as FragmentActivity).supportFragmentManager
                    .findFragmentByTag("ReviewBottomSheetFragment") as DialogFragment? }
                sheet?.view != null
            }
            sheet!!.requireView().findViewById<android.view.View>(R.id.second_divider).performClick()
            waitUntil(what = "the review flow") { launched.isNotEmpty() }
        }
        assertEquals("POSITIVE", AppPreferences(app).userReview)
        assertFalse(prompter.shouldRequest())
    }

    @Test
    fun satelliteConnectionShowsTheReducedNetworkNotice() {
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            ShadowLooper.idleMainLooper()
            // The system reports the default network moving onto a satellite link.
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_SATELLITE)
            val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
            connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(7), caps) }

            waitForText("Ultra-constrained network detected")
        }
    }

    /**
     * Starts the enqueued unique work [name] the way the system's job scheduler does, through
     * WorkManager's own processor (Robolectric's job scheduler runs nothing): the app's worker
     * factory builds the worker and WorkManager records its outcome.
     */
    private fun runEnqueuedWork(name: String) {
        val workManager = WorkManager.getInstance(app)
        var info: WorkInfo? = null
        waitUntil(what = "the $name work") {
            info = workManager.getWorkInfosForUniqueWork(name).get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
            info != null
        }
        val workManagerImpl = WorkManagerImpl.getInstance(app)
        workManagerImpl.workTaskExecutor.executeOnTaskThread {
            workManagerImpl.processor.startWork(StartStopToken(WorkGenerationalId(info!!.id.toString(), info!!.generation)))
        }
        waitUntil(what = "the $name work to finish") { workManager.getWorkInfoById(info!!.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(info!!.id).get()!!.state)
    }

    @Test
    fun feedbackFromTheSettingsTabIsSentAndAnswered() {
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav more")
            compose.onAllNodesWithText("Nav more")[0].performClick()
            waitForText("Clear Cache")
            compose.onAllNodes(hasScrollToKeyAction())[0].performScrollToKey("feedback")
            waitForText("Feedback positive")
            compose.onAllNodesWithText("Feedback positive")[0].performClick()
            waitForText("Feedback send")
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("The trail map helped a lot")
            // The send button sits below the tab bar's edge: it is pressed the way accessibility does.
            compose.onAllNodesWithText("Feedback send")[0].performSemanticsAction(SemanticsActions.OnClick)

            // The survey answer goes out as unique work named after the page; the API answers
            // with the form's thank-you text, which the card then shows.
            runEnqueuedWork("/more")
            waitForText("Thank you for your feedback")
        }
    }
}
