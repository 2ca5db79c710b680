/*
 * A Gson TypeToken that keeps the type ArrayList<ThingsToDoDataResponse> at runtime so JSON arrays
 * deserialize into it.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import java.util.ArrayList

class ThingsToDoListType internal constructor() : TypeToken<ArrayList<ThingsToDoDataResponse>>()
