/*
 * Receives a map of amenity lists keyed by name. For every key that matches the configured
 * category prefix, it shows that list as JSON in the activity's amenities view and asks the
 * activity's presenter to load that amenity.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.view

import callback.ResultCallback
import com.google.gson.Gson
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesOrientationChangeData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse

class AmenitiesLoadCallback(
    private val categoryName: String,
    private val activity: VisitorCentersDetailActivity,
    private val parkCode: String,
    private val park: ParksDataResponse
) : ResultCallback<HashMap<String, MutableList<AmenitiesDataResponse>>> {
    override fun onStart() {}

    /**
     * Iterates the map after wrapping it in AmenitiesOrientationChangeData. Each matching key is
     * rendered immediately and then followed by a presenter load, so several matching keys trigger
     * several renders and several loads.
     */
    override fun onSuccess(amenitiesMap: HashMap<String, MutableList<AmenitiesDataResponse>>) {
        val orientationChangeData = AmenitiesOrientationChangeData(amenitiesMap)
        val amenities = orientationChangeData.amenities!!

        for (amenity in orientationChangeData.amenities!!) {
            // The prefix test ignores case: with categoryName "rest", the keys "Restrooms" and
            // "restaurants" match but "Parking" does not.
            if (amenity.key.startsWith(this.categoryName, true)) {
                val data = AmenitiesResponse()
                // The total is the list size as text; for example, three entries give "3".
                data.total = "${amenities[amenity.key]!!.size}"
                data.amenities = amenities[amenity.key]
                activity.amenitiesView().showAmenitiesJson(
                    Gson().toJson(
                        data,
                        (AmenitiesResponseTypeToken()).type
                    )
                )
                activity.presenter.loadAmenities(
                    parkCode = parkCode,
                    parkName = park.fullName,
                    amenityName = amenity.key,
                    programType = activity.getString(R.string.amenities)
                )
            }
        }
    }

    override fun onError(e: Throwable) {}
}
