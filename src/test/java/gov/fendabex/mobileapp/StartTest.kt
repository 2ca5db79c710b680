package gov.fendabex.mobileapp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import javax.inject.Inject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * J01: the application named in the manifest (NPSApp) starts and its @Inject fields are set by the
 * component. J02: the launcher EmptyActivity routes on the flags SplashActivity stores.
 */
@RunWith(StartChainRunner::class)
class StartTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun j01_npsAppFromTheManifestStartsAndIsInjected() {
        assertEquals(StartChain.APP, app.javaClass.name)
        val injected = generateSequence<Class<*>>(app.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(Inject::class.java) }
            .toList()
        assertTrue("NPSApp has @Inject fields", injected.isNotEmpty())
        for (field in injected) {
            field.isAccessible = true
            assertNotNull("${field.declaringClass.simpleName}.${field.name} injected", field.get(app))
        }
    }

    @Test
    fun j02_freshInstallRoutesToOnBoarding() {
        assertEquals(StartChain.ONBOARDING, launchAndFollow())
    }

    @Test
    fun j02_onBoardingDoneRoutesToSplash() {
        AppPreferences(app).isOnBoardingDismissed = true
        assertEquals(StartChain.SPLASH, launchAndFollow())
    }

    @Test
    fun j02_returningUserRoutesToGlobalHome() {
        // As SplashActivity.onCreate stores them.
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
        assertEquals(StartChain.GLOBAL_HOME, launchAndFollow())
    }

    /** Starts the launcher and returns the class name of the activity it started. */
    private fun launchAndFollow(): String? {
        val controller = Robolectric.buildActivity(StartChain.activity(StartChain.LAUNCHER)).setup()
        assertTrue("the launcher finishes after routing", controller.get().isFinishing)
        return shadowOf(app).nextStartedActivity?.component?.className
    }
}
