/*
 * A Gson TypeToken that keeps the type ArrayList<PlacesDataResponse> at runtime for deserializing
 * JSON arrays.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import java.util.ArrayList

class PlacesListType internal constructor() : TypeToken<ArrayList<PlacesDataResponse>>()
