/*
 * Gson type token that keeps the element type of List<ParkExceptionsResponse> for deserialization,
 * constructible only within this module.
 */
package gov.fendabex.mobileapp.data.db

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.ParkExceptionsResponse

class ParkExceptionsTypeToken internal constructor() :
    TypeToken<List<ParkExceptionsResponse>>() {
}
