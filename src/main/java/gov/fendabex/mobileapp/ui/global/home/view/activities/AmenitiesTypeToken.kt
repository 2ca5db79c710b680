package gov.fendabex.mobileapp.ui.global.home.view.activities

import com.google.gson.reflect.TypeToken

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse

/**
 * Gson type token for an amenities response.
 */
class AmenitiesTypeToken : TypeToken<AmenitiesResponse?>()
