/*
 * Sets placesResponse on the item keyed by itemId, and does nothing when the map is null or has no
 * such id.
 */
@file:JvmName("GeyserPredictionResponseKt")

package gov.fendabex.mobileapp.park.data.response.geyser

import gov.fendabex.mobileapp.park.data.response.PlacesResponse

fun GeyserPredictionResponse.updatePlace(itemId: String, place: PlacesResponse){
    items?.get(itemId)?.placesResponse = place
}
