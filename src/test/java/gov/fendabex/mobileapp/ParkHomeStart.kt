package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start chain to the park home and its dashboard taps, shared by the park home's job tests. */
object ParkHomeStart {
    /** The next activity started of class [expected], within 30 s. */
    fun nextStarted(app: Application, expected: String): Intent {
        var intent: Intent? = null
        val seen = mutableListOf<String?>()
        val end = System.currentTimeMillis() + 30_000
        while (intent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(50)
            else if (next.component?.className == expected) intent = next
            else seen += next.component?.className
        }
        assertNotNull("$expected started (others: $seen)", intent)
        return intent!!
    }

    /** The launcher, then the global home, which reopens the park left open last time. */
    fun parkHomeReopened(app: Application, parkCode: String): Intent {
        // What the park home stored when the user opened the park (RecentlyParkStore.savePark).
        app.getSharedPreferences("RecentlyParkStore", Context.MODE_PRIVATE).edit().putString("park", parkCode).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = nextStarted(app, GlobalHomeActivity::class.java.name)
        runLaunchSync(app)
        ActivityScenario.launch<Activity>(home).use { ShadowLooper.idleMainLooper() }
        return nextStarted(app, NewParkHomeActivity::class.java.name)
    }

    /** Scrolls the park home's dashboard to the entry titled [title] (once it is there) and taps it. */
    fun clickTile(compose: ComposeTestRule, title: String) {
        // Scrolled again before each try: the dashboard recomposes while its sections load.
        compose.waitUntil(60_000) { runCatching { scrollTo(compose, title); compose.onNodeWithText(title).performClick() }.isSuccess }
    }

    /** Scrolls the park home's dashboard to the entry showing [text] (or, with [substring], text holding it) once it is there. */
    fun scrollTo(compose: ComposeTestRule, text: String, substring: Boolean = false) {
        try {
            compose.waitUntil(60_000) {
                runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text, substring)) }.isSuccess
            }
        } catch (e: Throwable) {
            val roots = compose.onAllNodes(isRoot())
            val shown = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
            throw AssertionError("no entry \"$text\"; the screen holds:\n$shown", e)
        }
    }

    /** Reopens [parkCode]'s home, taps its dashboard entry [title] and returns what that started, of class [expected]. */
    fun openFromParkHome(app: Application, compose: ComposeTestRule, parkCode: String, title: String, expected: String): Intent {
        ActivityScenario.launch<Activity>(parkHomeReopened(app, parkCode)).use { clickTile(compose, title) }
        return nextStarted(app, expected)
    }
}
