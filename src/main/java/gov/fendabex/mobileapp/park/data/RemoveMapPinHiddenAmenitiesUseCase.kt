package gov.fendabex.mobileapp.park.data

import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse

class RemoveMapPinHiddenAmenitiesUseCase {

    /**
     * Removes the places hidden from the map and drops the amenities
     * that have no places left for the current park.
     */
    private fun filterAmenities(parkContainer: ParkContainer.Available.Full) : List<AmenitiesDataResponse> {
        // Amenities with no entry for this park, or none of whose places survive, are dropped. A
        // null parksPlaces gives an empty list.
        return parkContainer.park.parksPlaces?.mapNotNull { amenity ->
            // Find the parks data response that matches the current park code,
            // then filter out any places that are hidden from the map
            val parksPlaces = amenity.parks?.firstOrNull { parksDataResponse ->
                parksDataResponse.parkCode == parkContainer.park.parkCode
            }?.copy(places = (amenity.parks!!.firstOrNull { parksDataResponse ->
                    parksDataResponse.parkCode == parkContainer.park.parkCode
                }?.places?: emptyList()).mapNotNull {
                        // Only places whose match in allPlaces has mapPinHidden exactly "1" are
                        // removed. Places missing from allPlaces are kept, since null is not "1".
                        if(parkContainer.allPlaces.firstOrNull { place -> place.id == it.id }?.mapPinHidden != "1") {
                            /**
                             * Collecting the places that are not hidden from the map
                             */
                            it
                        } else null
                    }
                )
            // If there are any places left after filtering, return the amenity with the filtered parks
            if(parksPlaces?.places?.isNotEmpty() == true) amenity.copy(
                parks = amenity.parks?.map {
                    // Every entry with this park code gets the filtered places, not only the first
                    // match.
                    if(it.parkCode == parksPlaces.parkCode) {
                        // If the park code matches, return the parksPlaces with filtered places
                        parksPlaces
                    } else {
                        // Otherwise, return the original park
                        it
                    }
                }
            ) else null
        } ?: emptyList()
    }


    /**
     * Only park.parksPlaces differs in the returned copy; every other field is carried over.
     */
    operator fun invoke(parkContainer: ParkContainer.Available.Full) : ParkContainer.Available.Full {
        // Get the filtered amenities and return the updated park container
        return parkContainer.copy(
            park = parkContainer.park.copy(
                parksPlaces = filterAmenities(parkContainer)
            )
        )
    }
}
