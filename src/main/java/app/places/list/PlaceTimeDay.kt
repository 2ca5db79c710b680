@file:JvmName("PlaceTimeDayComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Source signature of the decompiled PlaceTimeDayKt.PlaceTimeDay for Kotlin callers; a null timeDay draws nothing.
 */
@Composable
fun PlaceTimeDay(timeDay: Place.TimeDay?) {
    PlaceTimeDayKt.PlaceTimeDay(timeDay?.timeDay, currentComposer, 0)
}
