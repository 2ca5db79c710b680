/*
 * Holds one place record that Moshi builds from JSON, matching each annotated property to the JSON
 * key named in its @Json annotation. Nested lists reuse other response types: related
 * organizations, related parks and quick facts each have their own type, while both the general
 * images and the passport stamp images use the park image type. Because the class is Serializable,
 * Java serialization of an instance succeeds only if every non-null nested object it holds is also
 * Serializable; otherwise it throws NotSerializableException.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import gov.fendabex.mobileapp.data.response.multimedia.MultimediaData
import gov.fendabex.mobileapp.ui.parks.entity.DataParkImageResponse

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * Flags such as isOpenToPublic and isManagedByNps are held as text, not Boolean, so callers must
 * compare string values. id and parkCode default to empty rather than null; parkCode and
 * visibleData carry no Json name.
 */
data class PlacesDataResponse(
    @Json(name = "id")
    var id: String = "",

    @Json(name = "latitude")
    var latitude: String? = null,

    @Json(name = "longitude")
    var longitude: String? = null,

    @Json(name = "latLong")
    var latLong: String? = null,

    @Json(name = "relatedOrganizations")
    var relatedOrganizations: List<PlaceRelatedOrganizations>? = null,

    @Json(name = "audioDescription")
    var audioDescription: String? = null,

    @Json(name = "relatedParks")
    var relatedParks: List<PlaceRelatedParks>? = null,

    @Json(name = "managedByUrl")
    var managedByUrl: String? = null,

    @Json(name = "url")
    var url: String? = null,

    @Json(name = "isOpenToPublic")
    var isOpenToPublic: String? = null,

    @Json(name = "npmapId")
    var npmapId: String? = null,

    @Json(name = "isManagedByNps")
    var isManagedByNps: String? = null,

    @Json(name = "images")
    var images: List<DataParkImageResponse>? = null,

    @Json(name = "amenities")
    var amenities: List<String>? = null,

    @Json(name = "listingDescription")
    var listingDescription: String? = null,

    @Json(name = "managedByOrg")
    var managedByOrg: String? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "quickFacts")
    var quickFacts: List<PlaceQuickFacts>? = null,

    @Json(name = "tags")
    var tags: List<String>? = null,

    @Json(name = "bodyText")
    var bodyText: String? = null,

    @Json(name = "isPassportStampLocation")
    var isPassportStampLocation: String? = null,

    @Json(name = "passportStampLocationDescription")
    var passportStampLocationDescription: String? = null,

    @Json(name = "passportStampImages")
    var passportStampImages: List<DataParkImageResponse>? = null,

    var parkCode: String = "",

    @Json(name = "isMapPinHidden")
    var isMapPinHidden: String? = null,

    var visibleData: String? = null
) : Serializable {
    // Declared in the class body rather than the constructor, so the data-class equals, hashCode,
    // toString and copy ignore it. Two places that differ only in multimedia compare equal, and
    // copy() returns an instance whose multimedia is null.
    var multimedia: List<MultimediaData>? = null
}
