/*
 * Gson type token describing AmenitiesResponse, used for typed serialization in the amenities
 * callback.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.view

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse

class AmenitiesResponseTypeToken : TypeToken<AmenitiesResponse>() {}
