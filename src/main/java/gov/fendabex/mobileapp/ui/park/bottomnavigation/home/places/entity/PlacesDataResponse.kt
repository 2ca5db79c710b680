package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import gov.fendabex.mobileapp.data.response.multimedia.MultimediaData
import gov.fendabex.mobileapp.ui.parks.entity.DataParkImageResponse

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * Flags such as isOpenToPublic and isManagedByNps are held as text, not Boolean, so callers must
 * compare string values. id and parkCode default to empty rather than null; parkCode and
 * visibleData carry no g_2 name.
 */
data class PlacesDataResponse(
    @g_2(name = "id")
    var id: String = "",

    @g_2(name = "latitude")
    var latitude: String? = null,

    @g_2(name = "longitude")
    var longitude: String? = null,

    @g_2(name = "latLong")
    var latLong: String? = null,

    @g_2(name = "relatedOrganizations")
    var relatedOrganizations: List<PlaceRelatedOrganizations>? = null,

    @g_2(name = "audioDescription")
    var audioDescription: String? = null,

    @g_2(name = "relatedParks")
    var relatedParks: List<PlaceRelatedParks>? = null,

    @g_2(name = "managedByUrl")
    var managedByUrl: String? = null,

    @g_2(name = "url")
    var url: String? = null,

    @g_2(name = "isOpenToPublic")
    var isOpenToPublic: String? = null,

    @g_2(name = "npmapId")
    var npmapId: String? = null,

    @g_2(name = "isManagedByNps")
    var isManagedByNps: String? = null,

    @g_2(name = "images")
    var images: List<DataParkImageResponse>? = null,

    @g_2(name = "amenities")
    var amenities: List<String>? = null,

    @g_2(name = "listingDescription")
    var listingDescription: String? = null,

    @g_2(name = "managedByOrg")
    var managedByOrg: String? = null,

    @g_2(name = "title")
    var title: String? = null,

    @g_2(name = "quickFacts")
    var quickFacts: List<PlaceQuickFacts>? = null,

    @g_2(name = "tags")
    var tags: List<String>? = null,

    @g_2(name = "bodyText")
    var bodyText: String? = null,

    @g_2(name = "isPassportStampLocation")
    var isPassportStampLocation: String? = null,

    @g_2(name = "passportStampLocationDescription")
    var passportStampLocationDescription: String? = null,

    @g_2(name = "passportStampImages")
    var passportStampImages: List<DataParkImageResponse>? = null,

    var parkCode: String = "",

    @g_2(name = "isMapPinHidden")
    var isMapPinHidden: String? = null,

    var visibleData: String? = null
) : Serializable {
    // Declared outside the constructor, so equals, hashCode, toString and copy() ignore it; a
    // copied instance starts with null here. Java serialization still writes it, so its elements
    // must be Serializable.
    var multimedia: List<MultimediaData>? = null
}
