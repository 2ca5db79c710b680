/*
 * Gson type token that keeps the element type of List<ParksEmailAddressResponse> past erasure,
 * constructible only inside this module.
 */
package gov.fendabex.mobileapp.data.db

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.ParksEmailAddressResponse

class ParksEmailAddressTypeToken internal constructor() :
    TypeToken<List<ParksEmailAddressResponse>>() {

}
