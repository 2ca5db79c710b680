/*
 * Holds one campground record parsed from JSON by Moshi, and nests the park-level contact, fee,
 * hours, image and address types alongside campground-specific sites, amenities and accessibility.
 * Because it is Serializable, every nested type must also be Serializable, or Java serialization
 * fails at runtime with NotSerializableException.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity

import gov.fendabex.mobileapp.data.response.multimedia.MultimediaData
import gov.fendabex.mobileapp.ui.parks.entity.DataParkImageResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksAddressResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksContactResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksEntranceFeesResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksOperatingHoursResponse
import com.squareup.moshi.Json as g_2
import java.io.Serializable

data class CampgroundsDataResponse(
    @g_2(name = "id") val id: String ="",
    @g_2(name = "contacts") val contacts: ParksContactResponse? = null,
    @g_2(name = "regulationsurl") val regulationsUrl: String? =null,
    @g_2(name = "weatheroverview") val weatherOverview: String?=null,
    @g_2(name = "campsites") val campsites : CampSites?= null,
    @g_2(name = "accessibility") val accessibility: CampgroundAccessibility? = null,
    @g_2(name = "latitude") val latitude : String?= null,
    @g_2(name = "longitude") val longitude : String?= null,
    @g_2(name = "latLong") val latLong : String?= null,
    @g_2(name = "directionsOverview") val directionsOverview : String?= null,
    @g_2(name = "directionsUrl") val directionsUrl : String?= null,
    @g_2(name = "reservationUrl") val reservationsUrl: String? = null,
    @g_2(name = "fees") val fees: List<ParksEntranceFeesResponse>? = null,
    @g_2(name = "numberOfSitesFirstComeFirstServe") val reservationsSitesFirstCome : String?= null,
    @g_2(name = "name") val name : String?= null,
    @g_2(name = "regulationsoverview") val regulationsOverview : String?= null,
    @g_2(name = "operatingHours") val operatingHours : List<ParksOperatingHoursResponse>?= null,
    @g_2(name = "description") val description : String?= null,
    @g_2(name = "images") val images: List<DataParkImageResponse>? = null,
    @g_2(name = "numberOfSitesReservable") val reservationsSitesReservable: String?=null,
    @g_2(name = "parkCode") var parkCode: String = "",
    @g_2(name = "amenities") val amenities: CampgroundAmenities? = null,
    @g_2(name = "addresses") val addresses: List<ParksAddressResponse>? = null,
    @g_2(name = "reservationInfo") var reservationsDescription: String?=null,
    @g_2(name = "url") val url: String?=null,
    @g_2(name = "isPassportStampLocation") val isPassportStampLocation: String?=null,
    @g_2(name = "passportStampLocationDescription") val passportStampLocationDescription: String? =null,
    @g_2(name = "passportStampImages") val passportStampImages: List<DataParkImageResponse>? = null,
    @g_2(name = "audioDescription") val audioDescription : String? = null,
    var openClosedStatus: String? = null,
    var todaysHours: String? = null
) : Serializable {
    // Kept out of the constructor so it is not part of equals, hashCode, toString or copy
    var multimedia: List<MultimediaData>? = null
}
