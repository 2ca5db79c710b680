package gov.fendabex.mobileapp.ui.global.home.view.activities

import com.google.gson.reflect.TypeToken

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

/**
 * Gson type token for a single park.
 */
class ParkTypeToken : TypeToken<ParksDataResponse?>()
