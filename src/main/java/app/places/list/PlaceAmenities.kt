@file:JvmName("PlaceAmenitiesComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Source signature of the decompiled PlaceAmenitiesKt.PlaceAmenities for Kotlin callers; a null or
 * empty list draws nothing.
 */
@Composable
fun PlaceAmenities(amenities: List<String>?) {
    PlaceAmenitiesKt.PlaceAmenities(amenities, currentComposer, 0)
}
