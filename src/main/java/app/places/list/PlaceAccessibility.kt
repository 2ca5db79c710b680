@file:JvmName("PlaceAccessibilityComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Source signature of the decompiled PlaceAccessibilityKt.displayPlaceAccessibility for Kotlin
 * callers; a null accessibility draws nothing.
 */
@Composable
fun PlaceAccessibility(modifier: Modifier = Modifier, accessibility: Place.Accessibility?) {
    PlaceAccessibilityKt.displayPlaceAccessibility(modifier, accessibility, currentComposer, 0, 0)
}
