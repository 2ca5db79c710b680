@file:JvmName("PlacePetsComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Source signature of the decompiled PlacePetsKt.PlacePets for Kotlin callers; a null pets draws nothing.
 */
@Composable
fun PlacePets(pets: Place.Pets?) {
    PlacePetsKt.PlacePets(pets, currentComposer, 0)
}
