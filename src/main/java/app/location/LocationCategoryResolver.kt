/*
 * Maps a location category response to the park container's own category with the same id. It
 * returns null when the response or its id is null.
 */
package app.location

import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse

class LocationCategoryResolver {
    fun resolveLocationCategory(response: LocationCategoryDataResponse?, parkContainer: ParkContainer.Available.Full): LocationCategoryDataResponse? {
        return if (response != null){
            response.id?.let {
                parkContainer.getLocationCategory(it, false)
            }
        } else {
            null
        }
    }
}
