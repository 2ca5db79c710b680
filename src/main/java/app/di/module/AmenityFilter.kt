/*
 * Expands the amenity list so each amenity is repeated once per park that passes the filter's
 * predicate; for example, two matching parks give two copies, and zero or null parks drop it.
 */
package app.di.module

import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse

class AmenityFilter {
    fun filterAmenities(
        amenities: List<AmenitiesDataResponse>,
        filter: PlaceRelatedFilter
    ): List<AmenitiesDataResponse> {
        val amenitiesWithCounts = amenities.map { amenity ->
            val count = (amenity.parks ?: emptyList())
                .count { filter.predicate(it) }
            amenity to count
        }

        return amenitiesWithCounts.flatMap { (amenity, count) ->
            List(count) { amenity }
        }
    }
}
