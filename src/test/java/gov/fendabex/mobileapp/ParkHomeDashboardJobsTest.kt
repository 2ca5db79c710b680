package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The park home's dashboard (J12), reached from the program's start: the global home reopens the
 * park left open last time, and the park home shows that park's name and its tiles.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ParkHomeDashboardJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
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

    private fun nextStarted(expected: String): Intent {
        var intent: Intent? = null
        val end = System.currentTimeMillis() + 30_000
        while (intent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(50)
            else if (next.component?.className == expected) intent = next
        }
        assertNotNull("$expected started", intent)
        return intent!!
    }

    @Test
    fun j12_theReopenedParkHomeShowsTheParksNameAndItsTiles() {
        // What the park home stored when the user opened the park (RecentlyParkStore.savePark).
        app.getSharedPreferences("RecentlyParkStore", Context.MODE_PRIVATE).edit().putString("park", "brcr").commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = nextStarted(GlobalHomeActivity::class.java.name)
        runLaunchSync(app)
        ActivityScenario.launch<Activity>(home).use { ShadowLooper.idleMainLooper() }
        val park = nextStarted(NewParkHomeActivity::class.java.name)
        ActivityScenario.launch<Activity>(park).use {
            waitForText("Bristle Creek National Park")
            val title = app.getString(R.string.mobi_nav_things_to_do_title)
            waitForText(title)
            // The tile is laid out with its image (Glide's painter) under its title.
            val tile = compose.onNodeWithText(title).fetchSemanticsNode()
            assertTrue("tile height ${tile.size.height}", tile.size.height > 0)
            assertTrue(tile.config.any { it.key.name == "DisplayedPainter" })
        }
    }
}
