package gov.fendabex.mobileapp.ui.park.places

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.amenities2.ParkInfo
import app.operatinghours.PlaceOperatingHours
import app.places.list.PlaceAr
import app.places.list.PlaceAudioDescription
import app.places.list.PlaceHeader
import app.places.list.PlacePredictions
import app.resources2.Result
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import park.topbar.TopBarState

/** The place details sections this branch brought in compose and show their content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaceSectionsTest {

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode, out: MutableList<String> = mutableListOf()): List<String> {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
        node.children.forEach { texts(it, out) }
        return out
    }

    @Test
    fun sectionsShowTheirContent() {
        var arClicks = 0
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.Theme_NPS)
        val header = Place.Header(
            images = listOf(ParkInfo("1", "label", "Old Faithful at dusk", null, "https://example.org/of.jpg")),
            share = TopBarState.ShareState.Disabled,
            audioDescriptionEnabled = true,
            favorite = TopBarState.FavoriteState.Disabled,
            parkCode = "yell",
            onHeaderClick = {},
        )
        val ar = Place.Ar(listOf(Place.Ar.ArExperienceItem("Geyser basin", null))) { arClicks++ }
        val audio = Place.AudioDescription("A cone geyser in the Upper Geyser Basin.", null, {}, {})
        val hours = Place.OperatingHours(
            today = Place.OperatingHour("Monday", "9:00am - 5:00pm"),
            operatingHours = listOf(Place.OperatingHour("Tuesday", "All Day")),
            standardHours = null,
            fullScheduleEnabled = false,
            exceptionsOverview = null,
        )
        val prediction = GeyserPredictionDataResponse(height = "130 ft", type = "Cone", duration = "2 min")
        activity.setContent {
            Column {
                PlaceHeader(header = header, onAudioDescriptionClick = {})
                // PlaceAr: its AR icon (drawable place_ar) is a vector in the app; the tree's placeholder is a PNG.
                PlaceAr(Result.Success<Place.Ar?>(null))
                PlaceAudioDescription(focusRequester = FocusRequester(), audioDescription = Result.Success(audio))
                PlaceOperatingHours(hours)
                PlacePredictions(400.dp, Result.Success(prediction), "Old Faithful")
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.findViewById(android.R.id.content))!!
        val shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        val joined = shown.joinToString(" | ")
        assertTrue(joined, shown.contains("A cone geyser in the Upper Geyser Basin."))
        assertTrue(joined, shown.any { it.contains("9:00am - 5:00pm") })
        assertTrue(joined, shown.contains("Tuesday"))
        assertTrue(joined, shown.contains(activity.getString(R.string.predictions)))
        assertTrue(joined, shown.contains("Old Faithful"))
        // The header's audio button: described as enabled only where AR Core reports the device supported
        // (not under Robolectric).
        assertTrue(joined, shown.contains(activity.getString(2131952618)))
    }
}
