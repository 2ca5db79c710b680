package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java serialization writes every nested type (images, related parks, quick facts, multimedia), so
 * each must also be Serializable or writing fails at runtime. Yes/no flags such as isOpenToPublic
 * and isMapPinHidden are kept as nullable strings, not Booleans, under property names without the
 * "is" prefix. id and parkCode default to "" and are never null. parkCode, relatedParkCode and
 * visibleData carry no Json name.
 */
data class PlacesDataResponse (
    @field:Json(name = "id")
    var id: String="",
    @field:Json(name = "latitude")
    var latitude: String? = null,
    @field:Json(name = "longitude")
    var longitude: String? = null,
    @field:Json(name = "latLong")
    var latLong: String? = null,
    @field:Json(name = "relatedOrganizations")
    var relatedOrganizations: List<PlaceRelatedOrganizations>? =null,
    @field:Json(name = "audioDescription")
    var audioDescription: String? = null,
    @field:Json(name = "relatedParks")
    var relatedParks: List<PlaceRelatedParks>? = null,
    @field:Json(name = "managedByUrl")
    var managedByUrl : String? = null,
    @field:Json(name = "url")
    var url : String? = null,
    @field:Json(name = "isOpenToPublic")
    var openToPublic : String? = null,
    @field:Json(name = "npmapId")
    var npmapId : String? = null,
    @field:Json(name = "isManagedByNps")
    var managedByNps : String? = null,
    @field:Json(name = "images")
    var images : List<DataParkImageResponse>? = null,
    @field:Json(name = "amenities")
    var amenities : List<String>? = null,
    @field:Json(name = "listingDescription")
    var listingDescription : String? = null,
    @field:Json(name = "managedByOrg")
    var managedByOrg : String? = null,
    @field:Json(name = "title")
    var title : String? = null,
    @field:Json(name = "quickFacts")
    var quickFacts : List<PlaceQuickFacts>? = null,
    @field:Json(name = "tags")
    var tags : List<String>? = null,
    @field:Json(name = "bodyText")
    var bodyText : String? = null,
    @field:Json(name = "isPassportStampLocation")
    var passportStampLocation : String? = null,
    @field:Json(name = "passportStampLocationDescription")
    var passportStampLocationDescription : String? = null,
    @field:Json(name = "passportStampImages")
    var passportStampImages: List<DataParkImageResponse>? = null,
    var parkCode: String="",
    @field:Json(name = "isMapPinHidden")
    var mapPinHidden : String? = null,
    var relatedParkCode : String? = null,
    @field:Json(name = "multimedia")
    var multimedia: List<MultimediaData>? = null,
    var visibleData : String? = null

): Serializable
