/*
 * A Gson TypeToken that keeps the type ArrayList<VisitorCenterDataResponse> at runtime so JSON
 * arrays deserialize into it.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import java.util.ArrayList

class VisitorCenterListType internal constructor() : TypeToken<ArrayList<VisitorCenterDataResponse>>()
