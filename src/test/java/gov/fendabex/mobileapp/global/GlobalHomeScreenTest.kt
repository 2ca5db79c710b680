/*
 * Composes GlobalHomeScreen into a plain Robolectric ComponentActivity and checks that something
 * is laid out. Each test sets up the activity, applies the app theme, sets the Compose content,
 * then idles the main looper so that composition and layout run before any assertion. One test
 * feeds two nearby parks as a successful result; the other passes a default-constructed HomeState.
 */
package gov.fendabex.mobileapp.global

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.home3.HomeState
import app.home3.Nearby
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.resources2.Result
import global.home2.GlobalHomeScreen
import gov.fendabex.mobileapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The global home screen composes from a HomeState, nearby parks included (the section whose
 * code runs at the Composer level), and lays out a non-empty tree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlobalHomeScreenTest {

    /**
     * Builds one nearby park whose code also forms its title, so "abcd" is titled "Park abcd";
     * every other field is fixed.
     */
    private fun nearby(code: String) = Nearby(
        parkCode = code,
        title = "Park $code",
        image = ImageUiModel(null, null, imageType = ImageType.LowLevel, backgroundColor = ColorSource.ResourceColor(R.color.image_placeholder)),
        description = "",
        distance = "3 mi",
        onClick = {},
    )

    @Test
    fun homeScreenComposesWithNearbyParks() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.Theme_NPS)
        activity.setContent {
            GlobalHomeScreen(
                state = HomeState(nearbyParks = Result.Success(listOf(nearby("abcd"), nearby("efgh")))),
                onAnnouncementsCloseClick = {},
            )
        }
        // Robolectric holds posted main-thread work until the looper is idled, so this call lets
        // composition, measure and layout run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // setContent puts its view under android.R.id.content, so a child there shows that the
        // content was set.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.childCount > 0)
        val composeView: View = content.getChildAt(0)
        // A positive width and height show that the view was laid out, not only attached.
        assertTrue(composeView.width > 0 && composeView.height > 0)
    }

    @Test
    fun homeScreenComposesWhileLoading() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.Theme_NPS)
        activity.setContent { GlobalHomeScreen(state = HomeState(), onAnnouncementsCloseClick = {}) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content).childCount > 0)
    }
}
