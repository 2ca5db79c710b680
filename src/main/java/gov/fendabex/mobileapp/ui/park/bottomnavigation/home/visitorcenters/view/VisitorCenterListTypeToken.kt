/*
 * Gson type token for a nullable ArrayList of nullable VisitorCenterDataResponse, keeping the
 * generic element type that erasure would lose.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.view

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterDataResponse
import java.util.ArrayList

class VisitorCenterListTypeToken : TypeToken<ArrayList<VisitorCenterDataResponse?>?>() {}
