/*
 * Attaches a place record to the prediction entry that refers to it, under a fixed JVM class name.
 */
@file:JvmName("GeyserPredictionResponseKt")

package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesResponse

fun GeyserPredictionResponse.updatePlace(place: PlacesResponse) {
    // Only the first item whose place_id is among the place's ids is updated; with null items,
    // null places or no match nothing changes.
    items?.values?.find { place.places.orEmpty().map { placeData -> placeData.id }.contains(it.place_id) }?.placesResponse =
        place
}
