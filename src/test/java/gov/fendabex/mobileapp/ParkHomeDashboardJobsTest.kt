package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The park home's dashboard, reached from the program's start: the global home reopens the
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

    /** The word's colour (its text layout's) against the colour most of its box is drawn in: what lies under it. */
    private fun assertReadable(scenario: ActivityScenario<Activity>, text: String) {
        val node = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)[0].fetchSemanticsNode()
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        var screen: android.graphics.Bitmap? = null
        scenario.onActivity { screen = ScreenTools.draw(it.window.decorView) }
        val box = node.boundsInWindow
        val under = ScreenTools.under(screen!!, box.left.toInt(), box.top.toInt(), box.right.toInt(), box.bottom.toInt())
        val ratio = ScreenTools.contrast(layouts[0].layoutInput.style.color.toArgb(), under)
        assertTrue("\"$text\" on ${Integer.toHexString(under)}: contrast $ratio", ratio >= 4.5)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReopenedParkHomeShowsTheParksNameAndItsTiles() {
        val park = ParkHomeStart.parkHomeReopened(app, "brcr")
        ActivityScenario.launch<Activity>(park).use { scenario ->
            waitForText("Bristle Creek National Park")
            val title = app.getString(R.string.mobi_nav_things_to_do_title)
            waitForText(title)
            // The tile is laid out with its image (Glide's painter) under its title.
            val tile = compose.onNodeWithText(title).fetchSemanticsNode()
            assertTrue("tile height ${tile.size.height}", tile.size.height > 0)
            assertTrue(tile.config.any { it.key.name == "DisplayedPainter" })
            // The top bar's pill word reads on its pill.
            assertReadable(scenario, app.getString(R.string.close))
            // The park's description in its header and a short tile's title read on what is drawn under them.
            ParkHomeStart.scrollTo(compose, "Alpine lakes", substring = true)
            assertReadable(scenario, "Alpine lakes")
            val amenities = app.getString(R.string.mobi_nav_amenities_title)
            ParkHomeStart.scrollTo(compose, amenities)
            assertReadable(scenario, amenities)
        }
    }

    @Test
    fun theYellowstoneParkHomeShowsItsFaqTile() {
        // WebPageTileRepository gives Yellowstone the FAQ tile, coloured by the theme attribute mainColor.
        ActivityScenario.launch<Activity>(ParkHomeStart.parkHomeReopened(app, "yell")).use {
            ParkHomeStart.scrollTo(compose, "FAQs")
        }
    }
}
