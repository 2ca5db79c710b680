@file:JvmName("PlaceAmenitiesExpandedComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Source signature of the decompiled PlaceAmenitiesExpandedKt.placeAmenitiesExpanded for Kotlin
 * callers; null amenities draw nothing.
 */
@Composable
fun PlaceAmenitiesExpanded(modifier: Modifier = Modifier, amenitiesExpanded: Place.AmenitiesExpanded?) {
    PlaceAmenitiesExpandedKt.placeAmenitiesExpanded(modifier, amenitiesExpanded, currentComposer, 0, 0)
}
