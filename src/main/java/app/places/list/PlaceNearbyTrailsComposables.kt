/*
 * Supplies composable content for a place's nearby-trails area. One part is a RowScope content
 * lambda that shows a single-line "see all" label in the primary colour. The other is a private
 * lambda that builds a Place.Trails value from three fixed entries and renders it through
 * nearbyTrailsList.
 */
package app.places.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import compose.bridge.AppTextStyles
import app.trails.TrailsScreenModel

object PlaceNearbyTrailsComposables {

    /**
     * Stored as a property so callers can pass a ready-made row content slot; the object creates
     * it once.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        OutlinedButtonContent()
    }

    @Composable
    private fun RowScope.OutlinedButtonContent() {
        // Held to one line, so a long translated label is cut with an ellipsis.
        Text(
            text = stringResource(R.string.see_all),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.buttonLabel(),
        )
    }

    /**
     * Wraps PlaceTrailsContent in a plain composable lambda in the same way outlinedButtonLambda
     * wraps its row content.
     */
    private val trailsContentLambda: @Composable () -> Unit = {
        PlaceTrailsContent()
    }

    @Composable
    private fun PlaceTrailsContent() {
        // Three trails with ids "1" to "3": two EASY and one MODERATE. Distance and duration are
        // ready-to-show strings such as "870 m" and "2.6 km", so nothing here parses or converts
        // units. Each trail's onClick and the outer onClick do nothing.
        val trails: Place.Trails = Place.Trails(
            trails = listOf(
                Place.NearbyTrail(
                    id = "1",
                    name = "Upper Gambrill Trail",
                    details = TrailsScreenModel.TrailMetaSummary(
                        type = "Hike",
                        difficulty = TrailsScreenModel.Difficulty.EASY,
                        distance = "2.6 km",
                        duration = "1-2 hrs",
                    ),
                    icon = "",
                    onClick = {}
                ),
                Place.NearbyTrail(
                    id = "2",
                    name = "Gambrill Mill Trail",
                    details = TrailsScreenModel.TrailMetaSummary(
                        type = "Hike",
                        difficulty = TrailsScreenModel.Difficulty.EASY,
                        distance = "870 m",
                        duration = "30 min",
                    ),
                    icon = "",
                    onClick = {}
                ),
                Place.NearbyTrail(
                    id = "3",
                    name = "Catoctin Trail",
                    details = TrailsScreenModel.TrailMetaSummary(
                        type = "Hike",
                        difficulty = TrailsScreenModel.Difficulty.MODERATE,
                        distance = "4.1 km",
                        duration = "2-4 hrs",
                    ),
                    icon = "",
                    onClick = {}
                )
            ),
            onClick = {}
        )

        // The whole Place.Trails value, along with its list and click handlers, is handed to
        // nearbyTrailsList in one call.
        nearbyTrailsList(
            trails = trails,
        )
    }

}
