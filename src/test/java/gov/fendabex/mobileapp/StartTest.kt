package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.data.source.GlobalMessageLocalDataSource
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import javax.inject.Inject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The application named in the manifest (NPSApp) starts and its @Inject fields are set by the
 * component. The global message overlay shows until it is closed; a returning user's launch lands on the global home, which shows content that
 * came from the API stand-in. The tab bar's Saved tab opens the user's lists.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun npsAppFromTheManifestStartsAndIsInjected() {
        assertEquals(NPSApp::class.java, app.javaClass)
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
    fun returningUserLandsOnTheGlobalHomeWithServerContent() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = shadowOf(app).nextStartedActivity
        assertEquals(GlobalHomeActivity::class.java.name, home.component!!.className)
        ActivityScenario.launch<Activity>(home).use {
            // "Stargazing" is one of the stand-in's global-home activities; nothing bundled names it.
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Stargazing").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Explore by activity")[0].assertExists()
        }
    }

    @Test
    @GlobalMessageUnseen
    fun theGlobalMessageOverlayShowsUntilClosed() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            // The stand-in's message of type "other" comes up over the global home; Close acknowledges it.
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Fee-free day").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Close")[0].performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Fee-free day").fetchSemanticsNodes().isEmpty() }
        }
        val stored = GlobalMessageLocalDataSource(app).loadMessage().blockingGet()
        assertTrue("the closed message is stored as seen", stored!!.isUserNotified)
    }

    @Test
    fun savedTabShowsTheUsersLists() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Nav saved").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            // The Saved tab's screen, with its view model from the component's factory.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("New list").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
