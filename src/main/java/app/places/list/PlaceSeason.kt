@file:JvmName("PlaceSeasonComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Source signature of the decompiled PlaceSeasonKt.PlaceSeason for Kotlin callers; a null season draws nothing.
 */
@Composable
fun PlaceSeason(season: Place.Season?) {
    PlaceSeasonKt.PlaceSeason(season?.season, currentComposer, 0)
}
