/*
 * Holds a campground's amenity details as decoded from JSON by Moshi, with each property filled
 * from the key named in its annotation.
 */
package gov.fendabex.mobileapp.park.data.response.campground

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. The toilets, showers and potableWater keys are read as string lists, and the rest
 * as single strings. The amphitheater and ampitheater keys are kept in separate properties.
 */
data class CampgroundAmenities(
    @field:Json(name = "trashRecyclingCollection") val trashRecyclingCollection: String? = null,
    @field:Json(name = "toilets") val toilets: List<String>? = null,
    @field:Json(name = "internetConnectivity") val internetConnectivity: String? = null,
    @field:Json(name = "showers") val showers: List<String>? = null,
    @field:Json(name = "cellPhoneReception") val cellPhoneReception: String? = null,
    @field:Json(name = "laundry") val laundry: String? = null,
    @field:Json(name = "amphitheater") val amphitheater: String? = null,
    @field:Json(name = "dumpStation") val dumpStation: String? = null,
    @field:Json(name = "campStore") val campStore: String? = null,
    @field:Json(name = "staffOrVolunteerHostOnsite") val staffOrVolunteerHostOnSite: String? = null,
    @field:Json(name = "potableWater") val potableWater: List<String>? = null,
    @field:Json(name = "iceAvailableForSale") val iceAvailableForSale: String? = null,
    @field:Json(name = "firewoodForSale") val firewoodForSale: String? = null,
    @field:Json(name = "ampitheater") val ampitheater: String? = null,
    @field:Json(name = "foodStorageLockers") val foodStorageLockers: String? = null
) : Serializable
