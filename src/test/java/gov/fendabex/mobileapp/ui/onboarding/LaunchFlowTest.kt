package gov.fendabex.mobileapp.ui.onboarding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.StartChain
import gov.fendabex.mobileapp.StartChainRunner
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The launcher, onboarding and loading screen, launched as the program launches them (the manifest's NPSApp and component): the
 * launcher routes on the stored flags, onboarding swipes on to the loading screen, and EXPLORE opens
 * the global home, with the API stand-in started (StartChainRunner).
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchFlowTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: error("no activity started")

    private fun launch(name: String): Intent = Intent().setClassName(app, name)

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** First run -> onboarding; onboarding done -> loading screen; both done -> global home. */
    @Test
    fun launcherRoutesOnStoredFlags() {
        val cases = listOf(
            Pair(false, false) to StartChain.ONBOARDING,
            Pair(true, false) to StartChain.SPLASH,
            Pair(true, true) to StartChain.GLOBAL_HOME,
        )
        for ((flags, expected) in cases) {
            AppPreferences(app).apply {
                isOnBoardingDismissed = flags.first
                isLoadingScreenShown = flags.second
            }
            shadowOf(app).clearNextStartedActivities()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            assertEquals(StartChain.LAUNCHER, launcher.component!!.className)
            ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
            assertEquals("flags $flags", expected, nextStarted().component!!.className)
        }
    }

    /** Onboarding: five pages and four dots; swiping on from the fourth page opens the loading screen. */
    @Test
    fun onboardingSwipesOnToTheLoadingScreen() {
        ActivityScenario.launch<Activity>(launch(StartChain.ONBOARDING)).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val pager = activity.findViewById<ViewPager>(R.id.pager)
                assertEquals(5, pager.adapter!!.count)
                assertEquals(4, activity.findViewById<LinearLayout>(R.id.indicator_container).childCount)
                shadowOf(app).clearNextStartedActivities()
                pager.setCurrentItem(3, false)
                ShadowLooper.idleMainLooper()
                assertTrue(pager.width > 0)
                pager.beginFakeDrag()
                pager.fakeDragBy(-pager.width * 0.3f)
                pager.endFakeDrag()
                ShadowLooper.idleMainLooper()
                assertEquals(StartChain.SPLASH, nextStarted().component!!.className)
                assertTrue(activity.isFinishing)
            }
        }
    }

    /** Onboarding: the highlighted dot is the one of the page shown. */
    @Test
    fun onboardingDotFollowsThePage() {
        ActivityScenario.launch<Activity>(launch(StartChain.ONBOARDING)).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                activity.findViewById<ViewPager>(R.id.pager).setCurrentItem(2, false)
                ShadowLooper.idleMainLooper()
                val dots = activity.findViewById<LinearLayout>(R.id.indicator_container)
                val current = (0 until dots.childCount).filter {
                    shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId ==
                        R.drawable.defview_mobile_pageview_currentpage
                }
                assertEquals(listOf(2), current)
            }
        }
    }

    /** The loading screen stores both flags, enables EXPLORE after a second, EXPLORE opens home. */
    @Test
    fun exploreOpensTheGlobalHome() {
        AppPreferences(app).apply {
            isOnBoardingDismissed = false
            isLoadingScreenShown = false
        }
        // The ticker's clock, so that a slow launch can't let the second pass before the first check.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        ActivityScenario.launch<Activity>(launch(StartChain.SPLASH)).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val explore = activity.findViewById<Button>(R.id.button)
                assertFalse(explore.isEnabled)
                AppPreferences(app).apply {
                    assertTrue(isOnBoardingDismissed)
                    assertTrue(isLoadingScreenShown)
                }
            }
            // The ticker runs on RxJava's computation scheduler and posts to the main thread.
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val explore = activity.findViewById<Button>(R.id.button)
                assertTrue(explore.isEnabled)
                assertEquals(View.GONE, activity.findViewById<View>(R.id.subtitle_text_3).visibility)
                shadowOf(app).clearNextStartedActivities()
                explore.performClick()
                ShadowLooper.idleMainLooper()
                val home = nextStarted()
                assertEquals(StartChain.GLOBAL_HOME, home.component!!.className)
                assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
                assertTrue(activity.isFinishing)
            }
        }
    }
}
