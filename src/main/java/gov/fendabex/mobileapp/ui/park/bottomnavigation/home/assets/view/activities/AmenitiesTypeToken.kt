/*
 * Gson type token that carries the AmenitiesResponse type so Gson can parse JSON into that class.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse

internal class AmenitiesTypeToken : TypeToken<AmenitiesResponse>()
