package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Java serialization writes every nested type (images, related parks, quick facts, multimedia), so
 * each must also be Serializable or writing fails at runtime. Yes/no flags such as isOpenToPublic
 * and isMapPinHidden are kept as nullable strings, not Booleans, under property names without the
 * "is" prefix. id and parkCode default to "" and are never null. parkCode, relatedParkCode and
 * visibleData carry no g_2 name.
 */
data class PlacesDataResponse (
    @field:g_2(name = "id")
    var id: String="",
    @field:g_2(name = "latitude")
    var latitude: String? = null,
    @field:g_2(name = "longitude")
    var longitude: String? = null,
    @field:g_2(name = "latLong")
    var latLong: String? = null,
    @field:g_2(name = "relatedOrganizations")
    var relatedOrganizations: List<PlaceRelatedOrganizations>? =null,
    @field:g_2(name = "audioDescription")
    var audioDescription: String? = null,
    @field:g_2(name = "relatedParks")
    var relatedParks: List<PlaceRelatedParks>? = null,
    @field:g_2(name = "managedByUrl")
    var managedByUrl : String? = null,
    @field:g_2(name = "url")
    var url : String? = null,
    @field:g_2(name = "isOpenToPublic")
    var openToPublic : String? = null,
    @field:g_2(name = "npmapId")
    var npmapId : String? = null,
    @field:g_2(name = "isManagedByNps")
    var managedByNps : String? = null,
    @field:g_2(name = "images")
    var images : List<DataParkImageResponse>? = null,
    @field:g_2(name = "amenities")
    var amenities : List<String>? = null,
    @field:g_2(name = "listingDescription")
    var listingDescription : String? = null,
    @field:g_2(name = "managedByOrg")
    var managedByOrg : String? = null,
    @field:g_2(name = "title")
    var title : String? = null,
    @field:g_2(name = "quickFacts")
    var quickFacts : List<PlaceQuickFacts>? = null,
    @field:g_2(name = "tags")
    var tags : List<String>? = null,
    @field:g_2(name = "bodyText")
    var bodyText : String? = null,
    @field:g_2(name = "isPassportStampLocation")
    var passportStampLocation : String? = null,
    @field:g_2(name = "passportStampLocationDescription")
    var passportStampLocationDescription : String? = null,
    @field:g_2(name = "passportStampImages")
    var passportStampImages: List<DataParkImageResponse>? = null,
    var parkCode: String="",
    @field:g_2(name = "isMapPinHidden")
    var mapPinHidden : String? = null,
    var relatedParkCode : String? = null,
    @field:g_2(name = "multimedia")
    var multimedia: List<MultimediaData>? = null,
    var visibleData : String? = null

): Serializable
