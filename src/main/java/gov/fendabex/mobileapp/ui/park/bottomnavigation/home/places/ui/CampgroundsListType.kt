/*
 * A Gson TypeToken that keeps the generic type ArrayList<CampgroundsDataResponse> at runtime, so a
 * JSON array can be deserialized into that list.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import java.util.ArrayList

class CampgroundsListType internal constructor() : TypeToken<ArrayList<CampgroundsDataResponse>>()
