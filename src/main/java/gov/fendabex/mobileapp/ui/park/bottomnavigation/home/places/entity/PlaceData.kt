/*
 * Presents four kinds of park response objects (places, visitor centers, campgrounds and things to
 * do) through one sealed interface, so list and detail code can read an id, a name, a url, media,
 * an audio description, coordinates and stamp images without knowing the source type. Each
 * implementation fills its properties from the wrapped response when it is constructed. Text
 * fields pass through TextUtils2.normalize, while ids, coordinates and lists are taken as they
 * are. Because the interface is sealed, a `when` over PlaceData can cover all four cases without
 * an else branch.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import text.TextUtils2

sealed interface PlaceData {
    val id: String?
    val name: String?
    val url: String?
    val multiMedia: List<MultimediaData>?
    val audioDescription: String?
    val latitude: String?
    val longitude: String?
    val passportStampImages: List<DataParkImageResponse>?

    data class PlaceImpl(val place: PlacesDataResponse) : PlaceData {
        // These initializers run once when the wrapper is built, so the values are stored rather
        // than re-read from `place` on each access. Data class equality and hashCode use only the
        // constructor parameter, not these body properties.
        override val id: String? = place.id
        // Here the name comes from the response's `title`; the visitor center and campground
        // wrappers read `name` instead.
        override val name: String? = TextUtils2.normalize(place.title)
        override val url: String? = TextUtils2.normalize(place.url)
        override val multiMedia: List<MultimediaData>? = place.multimedia
        override val audioDescription: String? =
            TextUtils2.normalize(place.audioDescription)
        override val latitude: String? = place.latitude
        override val longitude: String? = place.longitude
        override val passportStampImages: List<DataParkImageResponse>? =
            place.passportStampImages
    }

    data class VisitorCenterImpl(val visitorCenter: VisitorCenterDataResponse) : PlaceData {
        override val id: String? = visitorCenter.id
        override val name: String? = TextUtils2.normalize(visitorCenter.name)
        override val url: String? = TextUtils2.normalize(visitorCenter.url)
        override val multiMedia: List<MultimediaData>? = visitorCenter.multimedia
        override val audioDescription: String? =
            TextUtils2.normalize(visitorCenter.audioDescription)
        override val latitude: String? = visitorCenter.latitude
        override val longitude: String? = visitorCenter.longitude
        override val passportStampImages: List<DataParkImageResponse>? =
            visitorCenter.passportStampImages
    }

    data class CampgroundImpl(val campground: CampgroundsDataResponse) : PlaceData {
        override val id: String? = campground.id
        override val name: String? = TextUtils2.normalize(campground.name)
        override val url: String? = TextUtils2.normalize(campground.url)
        override val multiMedia: List<MultimediaData>? = campground.multimedia
        override val audioDescription: String? =
            TextUtils2.normalize(campground.audioDescription)
        override val latitude: String? = campground.latitude
        override val longitude: String? = campground.longitude
        override val passportStampImages: List<DataParkImageResponse>? =
            campground.passportStampImages
    }

    data class ThingsToDoImpl(val thingsToDo: ThingsToDoDataResponse) : PlaceData {
        override val id: String? = thingsToDo.id
        override val name: String? = TextUtils2.normalize(thingsToDo.title)
        override val url: String? = TextUtils2.normalize(thingsToDo.url)
        /**
         * Typed as Nothing? and always null; through the interface callers still see
         * List<MultimediaData>? and String?, so they must handle the null case for this type.
         */
        override val multiMedia: Nothing? = null
        override val audioDescription: Nothing? = null
        override val latitude: String? = thingsToDo.latitude
        override val longitude: String? = thingsToDo.longitude
        /**
         * Things to do never supply stamp images, so this is always null.
         */
        override val passportStampImages: List<DataParkImageResponse>? = null
    }
}
