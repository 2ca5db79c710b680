package gov.fendabex.mobileapp.park.data.response.campground

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key absent from the response leaves null
 * rather than failing. The "amphitheater" and "ampitheater" keys fill separate properties, so one
 * never sets the other; callers check both.
 */
data class CampgroundAmenities(
    @field:g_2(name = "trashRecyclingCollection") val trashRecyclingCollection: String? = null,
    @field:g_2(name = "toilets") val toilets: List<String>? = null,
    @field:g_2(name = "internetConnectivity") val internetConnectivity: String? = null,
    @field:g_2(name = "showers") val showers: List<String>? = null,
    @field:g_2(name = "cellPhoneReception") val cellPhoneReception: String? = null,
    @field:g_2(name = "laundry") val laundry: String? = null,
    @field:g_2(name = "amphitheater") val amphitheater: String? = null,
    @field:g_2(name = "dumpStation") val dumpStation: String? = null,
    @field:g_2(name = "campStore") val campStore: String? = null,
    @field:g_2(name = "staffOrVolunteerHostOnsite") val staffOrVolunteerHostOnSite: String? = null,
    @field:g_2(name = "potableWater") val potableWater: List<String>? = null,
    @field:g_2(name = "iceAvailableForSale") val iceAvailableForSale: String? = null,
    @field:g_2(name = "firewoodForSale") val firewoodForSale: String? = null,
    @field:g_2(name = "ampitheater") val ampitheater: String? = null,
    @field:g_2(name = "foodStorageLockers") val foodStorageLockers: String? = null
) : Serializable
