/*
 * A second Gson token for List<MapCoordinateDataResponse>, keeping the element type for
 * deserialization. Only this module can construct it.
 */
package gov.fendabex.mobileapp.data.db

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse

class MapCoordinateTypeTokenAlt internal constructor() : TypeToken<List<MapCoordinateDataResponse>>() {
}
