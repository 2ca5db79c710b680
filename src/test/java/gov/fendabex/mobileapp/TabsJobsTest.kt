package gov.fendabex.mobileapp

import android.app.Application
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The global home's Learn and Settings tabs, opened from its tab bar. Their screens take
 * their view models from the component's factory. (The Home tab is StartTest's.)
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TabsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun returningUser() = AppPreferences(app).apply {
        isLoadingScreenShown = true
        isOnBoardingDismissed = true
    }

    private fun waitForText(text: String, timeout: Long = 15_000) =
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun learnTabShowsArticlesNewsAndWebcamsFromTheServer() {
        returningUser()
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav learn")
            compose.onAllNodesWithText("Nav learn")[0].performClick()
            // Articles page: "Junior Ranger" is an item of the stand-in's learn list (the bundled
            // learn.json is empty).
            waitForText("Articles")
            waitForText("Junior Ranger")
            // News page, through its tab: a title only the stand-in's news releases name.
            compose.onAllNodesWithText("News")[0].performClick()
            waitForText("Lighthouse restoration complete")
            // Webcams page: a webcam only the stand-in's webcam list names.
            compose.onAllNodesWithText("Webcams")[0].performClick()
            waitForText("Bristle Lake Cam")
        }
    }

    @Test
    fun settingsTabShowsItsItems() {
        returningUser()
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav more")
            compose.onAllNodesWithText("Nav more")[0].performClick()
            waitForText("Clear Cache")
            compose.onAllNodesWithText("Privacy Policy")[0].assertExists()
            compose.onAllNodesWithText("Rescan Photos")[0].assertExists()
        }
    }

    @Test
    fun longPressOnTheVersionShowsConfigurationModeOffAndItsSwitchTurnsItOn() {
        returningUser()
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav more")
            compose.onAllNodesWithText("Nav more")[0].performClick()
            waitForText("Clear Cache")
            // A long press on the app version reveals the configuration mode row, switched off.
            val version = hasText("2.14.0", substring = true)
            compose.onAllNodes(hasScrollAction())[0].performScrollToNode(version)
            compose.onAllNodes(version)[0].performTouchInput { longClick() }
            compose.waitUntil(5_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            compose.onAllNodes(isToggleable())[0].assertIsOff()
            // Its switch turns the mode on.
            compose.onAllNodes(isToggleable())[0].performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun backAfterSwitchingTabsReturnsToTheHomeNotTheTabBefore() {
        returningUser()
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Explore by activity")
            compose.onAllNodesWithText("Nav learn")[0].performClick()
            waitForText("Articles")
            compose.onAllNodesWithText("Nav more")[0].performClick()
            waitForText("Clear Cache")
            // Each tab replaces the one before above the home, so Back leaves Settings for the home.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("Explore by activity")
            assertTrue(compose.onAllNodesWithText("Articles").fetchSemanticsNodes().isEmpty())
        }
    }
}
