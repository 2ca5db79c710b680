@file:JvmName("PlaceContactComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Source signature of the decompiled PlaceContactKt.PlaceContact for Kotlin callers; a null
 * contact draws nothing.
 */
@Composable
fun PlaceContact(contact: Place.Contact?, modifier: Modifier = Modifier) {
    PlaceContactKt.PlaceContact(contact, modifier, currentComposer, 0, 0)
}
