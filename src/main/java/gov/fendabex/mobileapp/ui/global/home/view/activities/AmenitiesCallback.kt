/*
 * Handles an amenities request for the global home screen: on failure it hides the panel, and on
 * success it picks the amenity groups whose name matches the filter, stores them as JSON and asks
 * the presenter to show them for the park.
 */
package gov.fendabex.mobileapp.ui.global.home.view.activities

import android.view.View

import com.google.gson.Gson

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesOrientationChangeData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse

import callback.ResponseCallback

internal class AmenitiesCallback(private val filterName: String?, private val homeActivity: GlobalHomeActivity?, private val parkCode: String?, private val dataResponse: ParksDataResponse?) : ResponseCallback<HashMap<String, List<AmenitiesDataResponse>>> {
    override fun onStart() {
        /* no op. */
    }

    override fun onError(e: Throwable) {
        homeActivity!!.panelVisibility = View.GONE
    }

    /**
     * Keys are compared ignoring case, so the filter "restrooms" matches the key "Restrooms"; with
     * three items under that key, total becomes "3". Each matching key is saved and shown in turn,
     * so a later match overwrites the stored JSON.
     */
    override fun onSuccess(obj: HashMap<String, List<AmenitiesDataResponse>>) {
        val amenitiesChangeData = AmenitiesOrientationChangeData(obj)
        val amenities = amenitiesChangeData.amenities!!
        for ((key) in amenitiesChangeData.amenities!!.entries) {
            if (key.equals(filterName, ignoreCase = true)) {
                val amenitiesResponse = AmenitiesResponse()
                amenitiesResponse.total = amenities[key]!!.size.toString()
                amenitiesResponse.amenities = amenities[key]
                homeActivity!!.isDescriptionExpanded.saveAmenities(Gson().toJson(amenitiesResponse, AmenitiesTypeToken().type))
                homeActivity.presenter.showAmenities(parkCode, dataResponse!!.fullName, key, homeActivity.getString(R.string.type_pin_label))
            }
        }
    }
}
