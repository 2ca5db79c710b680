@file:JvmName("PlaceFeesComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Source signature of the decompiled PlaceFeesKt.PlaceFees for Kotlin callers; null fees draw
 * nothing.
 */
@Composable
fun PlaceFees(fees: Place.Fees?, modifier: Modifier = Modifier) {
    PlaceFeesKt.PlaceFees(fees, modifier, currentComposer, 0, 0)
}
