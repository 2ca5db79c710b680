/*
 * Gson type token for List<ParksPhoneNumberResponse>, keeping the element type for
 * deserialization, constructible only within this module.
 */
package gov.fendabex.mobileapp.data.db

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.ParksPhoneNumberResponse

class ParksPhoneNumberTypeToken internal constructor() :
    TypeToken<List<ParksPhoneNumberResponse>>() {
}
