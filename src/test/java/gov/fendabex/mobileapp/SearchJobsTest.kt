package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity
import java.util.Calendar
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.integration.compose.DisplayedDrawableKey
import app.map5.MapPin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The month's featured collection on the global home opens the featured parks screen, which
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
     * Starts the program from the manifest's launcher, runs the launch content sync it queues, and
     * returns the intent it starts the global home with.
     */
    private fun launchToGlobalHome(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        val home = shadowOf(app).nextStartedActivity
        assertEquals(GlobalHomeActivity::class.java.name, home.component!!.className)
        runLaunchSync(app)
        return home
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun featuredCollectionOnTheGlobalHomeOpensItsParks() {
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
            // Each row's image is the park's picture Glide loaded from the stand-in, dark enough under
            // the row's white title.
            names.forEach { name ->
                val image = compose.onAllNodes(SemanticsMatcher.keyIsDefined(DisplayedDrawableKey) and hasAnySibling(hasText(name)), useUnmergedTree = true)
                val shown = { image.fetchSemanticsNodes().singleOrNull()?.config?.get(DisplayedDrawableKey)?.invoke() }
                runCatching { compose.waitUntil(30_000) { shown() is BitmapDrawable } }
                    .onFailure { throw AssertionError("$name's image: ${shown()}", it) }
                val picture = (shown() as BitmapDrawable).bitmap
                val ratio = ScreenTools.contrast(android.graphics.Color.WHITE, picture.getPixel(picture.width / 2, picture.height / 2))
                assertTrue("$name's title over its image: contrast $ratio", ratio >= 3)
            }
        }
    }
}
