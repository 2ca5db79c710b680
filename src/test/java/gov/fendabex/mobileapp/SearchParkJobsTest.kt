package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.map5.DefaultMapCenter
import app.preferences.AppPreferences
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The map icon of the global home's search bar opens the park search, whose map starts on the
 * default camera; a typed query lists the stand-in park it names. From the home's "Explore by activity",
 * a state picked on the explore page lists its parks.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchParkJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** Starts the program from the manifest's launcher and returns the intent it starts the global home with. */
    private fun launchToGlobalHome(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = shadowOf(app).nextStartedActivity
        assertEquals(GlobalHomeActivity::class.java.name, home.component!!.className)
        runLaunchSync(app)
        return home
    }

    @Test
    fun searchFromTheGlobalHomeListsTheParkTheQueryNames() {
        lateinit var explore: Intent
        val search = ActivityScenario.launch<Activity>(launchToGlobalHome()).use {
            // The home's search bar shows its rotating "Find a …" hint.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Find a", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // The home asks for its permissions first: leave those requests aside.
            while (shadowOf(app).nextStartedActivity != null) Unit
            // The bar's trailing map icon (no label) opens the search, as the app's search bar does.
            val hint = compose.onAllNodes(hasText("Find a", substring = true))[0].fetchSemanticsNode().boundsInRoot
            val clickable = compose.onAllNodes(hasClickAction())
            val icon = clickable.fetchSemanticsNodes().indexOfFirst {
                it.boundsInRoot.left >= hint.left && it.boundsInRoot.center.y in hint.top..hint.bottom &&
                    it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.EditableText) == null
            }
            clickable[icon].performClick()
            compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); shadowOf(app).peekNextStartedActivity() != null }
            shadowOf(app).nextStartedActivity.also {
                // "Explore by activity"'s "See all" opens the search on its explore page.
                val header = compose.onAllNodes(hasText("Explore by activity"))[0].fetchSemanticsNode().boundsInRoot
                val seeAll = compose.onAllNodes(hasText("See all") and hasClickAction())
                seeAll[seeAll.fetchSemanticsNodes().indexOfFirst { n -> n.boundsInRoot.center.y in header.top..header.bottom }].performClick()
                compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); shadowOf(app).peekNextStartedActivity() != null }
                explore = shadowOf(app).nextStartedActivity
            }
        }
        assertEquals(SearchParkActivity::class.java.name, search.component?.className ?: search.toString())
        // The search screen keeps composing (it never idles for the test clock): step its clock by hand.
        compose.mainClock.autoAdvance = false
        // Every text the screen shows, one entry a text.
        fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        fun until(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "timed out; texts shown: " + texts() }
                ShadowLooper.idleMainLooper()
                compose.mainClock.advanceTimeBy(100)
                Thread.sleep(20)
            }
        }
        ActivityScenario.launch<Activity>(search).use {
            until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // Before any search the map keeps the default camera on the middle of the contiguous states.
            until {
                var center: Point? = null
                it.onActivity { activity -> center = ScreenTools.mapView(activity.window.decorView)?.mapboxMap?.cameraState?.center }
                center == DefaultMapCenter
            }
            // Typed, then sent with the keyboard's search key, as a user searches.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("bristle")
            compose.onAllNodes(hasSetTextAction())[0].performImeAction()
            // The result lists the park by its name (stand-in park brcr), its designation and state below.
            until { texts().any { it.replace('\u00A0', ' ') == "Bristle Creek" } }
            // Cancel leaves the results for the explore page with an empty query.
            compose.onAllNodes(hasText("Cancel") and hasClickAction())[0].performClick()
            until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()[0].config[SemanticsProperties.EditableText].text.isEmpty() }
        }
        ActivityScenario.launch<Activity>(explore).use {
            until { "Arizona" in texts() }
            // Once the page has scrolled to its section, the list is swiped back to its top and up again
            // over the map, as a user scrolls it, and left to settle.
            compose.mainClock.advanceTimeBy(1_000)
            val list = compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Arizona"))).onLast()
            list.performTouchInput { swipeDown() }
            list.performTouchInput { swipeUp() }
            compose.mainClock.advanceTimeBy(3_000)
            // A state's pick lists its park (the stand-in's rdmt lies in AZ and UT).
            compose.onAllNodes(hasText("Arizona") and hasClickAction())[0].performClick()
            until { texts().any { it.replace('\u00A0', ' ') == "Red Mesa" } }
            // Once the list has settled over the map, a tap on the listed park opens its park home.
            compose.mainClock.advanceTimeBy(2_000)
            compose.onAllNodes(hasText("Mesa", substring = true) and hasClickAction())[0].performClick()
            until { shadowOf(app).peekNextStartedActivity()?.getStringExtra("ph-parkCode") == "rdmt" }
        }
    }
}
