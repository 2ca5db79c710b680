/*
 * Turns park, place, trail, campground, tour and related response objects into JSON text and back,
 * so that structured values can be held as single strings. Each serializer checks for null, builds
 * a Gson, captures the full generic type with an anonymous TypeToken, and calls toJson. Each
 * deserializer follows the same steps and calls fromJson. The compact writers use a default Gson,
 * while the pretty writers turn on indentation and turn off HTML escaping; both layouts parse back
 * the same way. No state is kept between calls, so the order of calls does not matter. Two helpers
 * near the end join and split plain string lists on commas instead of using JSON.
 */
package gov.fendabex.mobileapp.data.db

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.data.entity.AutoPodcastPreviewEntity
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.ParksEntranceFeesResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.park.data.response.PlaceQuickFacts
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedOrganizations
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.TopicsDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampSites
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundAccessibility
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundAmenities
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataTimesResponse
import gov.fendabex.mobileapp.park.data.response.opportunity.Attributes
import gov.fendabex.mobileapp.park.data.response.opportunity.SiteR
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParkActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParkTopicsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksEntrancePassesResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailGeometryResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailInfoResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailRelatedSiteResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailRelatedTrailResponse
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadListResponse

/**
 * Converts response objects to and from JSON strings with Gson so they can be stored in
 * database columns. Every call builds its own Gson instance; a null input gives a null result.
 */
object ParkResponseJsonCodec {

    // ============================
    // List serializers/deserializers
    // ============================

    @JvmStatic
    fun serializeParksOperatingHoursList(items: List<ParksOperatingHoursResponse?>?): String? {
        // Returning before Gson is built keeps a null list distinct from an empty list: null gives
        // a null string, while an empty list gives the two characters [].
        if (items == null) {
            return null
        }
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the element type, which erasure would otherwise
        // drop. Kotlin's ? marks do not reach the reflected Type, so this is the same Type as
        // List<ParksOperatingHoursResponse>.
        val type = object : TypeToken<List<ParksOperatingHoursResponse?>?>() {}.type
        // Each element is written through the element type. A null element becomes a JSON null
        // inside the array, so a list of one item and one null gives [{...},null].
        return gson.toJson(items, type)
    }

    @JvmStatic
    fun deserializeParksOperatingHoursList(value: String?): List<ParksOperatingHoursResponse>? {
        // A null string returns null at once. Malformed JSON is not caught here, so Gson's
        // JsonSyntaxException reaches the caller.
        if (value == null) {
            return null
        }
        val gson = Gson()
        // Without the captured element type, Gson would fill the list with LinkedTreeMap objects,
        // and the mistake would only surface later as a ClassCastException when an element is
        // used.
        val type = object : TypeToken<List<ParksOperatingHoursResponse?>?>() {}.type
        // The JSON text null parses to a null list, so a stored "null" and an absent value both
        // come back as null. The text [] gives an empty list.
        return gson.fromJson<List<ParksOperatingHoursResponse>?>(value, type)
    }

    /**
     * No compact writer for this element type appears here. serializePrettyParkTopicsList produces
     * matching text, and this parser reads it because JSON ignores whitespace between tokens.
     */
    @JvmStatic
    fun deserializeParkTopicsList(value: String?): List<ParkTopicsDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ParkTopicsDataResponse?>?>() {}.type
        // The explicit type argument on fromJson only sets the Kotlin return type. What Gson
        // actually builds is decided by the Type passed in.
        return gson.fromJson<List<ParkTopicsDataResponse>?>(value, type)
    }

    /**
     * Same null check, default Gson and TypeToken steps as the operating-hours pair. Only the
     * element type named in the signature and in the TypeToken differs.
     */
    @JvmStatic
    fun serializeParksEntranceFeesList(items: List<ParksEntranceFeesResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        // Gson writes each field under its field name unless the response class maps it otherwise,
        // so renaming a field changes the keys in strings stored afterwards.
        val type = object : TypeToken<List<ParksEntranceFeesResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Keys in the stored text that match no field are skipped. Fields absent from the text are
     * left unset by Gson, so text written before a class change still parses.
     */
    @JvmStatic
    fun deserializeParksEntranceFeesList(value: String?): List<ParksEntranceFeesResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ParksEntranceFeesResponse?>?>() {}.type
        // A JSON object where an array is expected, for example output from a singular writer,
        // makes Gson throw instead of returning a list.
        return gson.fromJson<List<ParksEntranceFeesResponse>?>(value, type)
    }

    /**
     * Writes the pass list compactly. deserializeParksEntrancePassesList below reads it back with
     * the same captured List type.
     */
    @JvmStatic
    fun serializeParksEntrancePassesList(items: List<ParksEntrancePassesResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ParksEntrancePassesResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Counterpart of serializeParksEntrancePassesList, following the same null-first and TypeToken
     * steps.
     */
    @JvmStatic
    fun deserializeParksEntrancePassesList(value: String?): List<ParksEntrancePassesResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ParksEntrancePassesResponse?>?>() {}.type
        return gson.fromJson<List<ParksEntrancePassesResponse>?>(value, type)
    }

    /**
     * Compact writer for park image lists. Element order in the JSON array follows the list's
     * iteration order.
     */
    @JvmStatic
    fun serializeDataParkImageList(items: List<DataParkImageResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<DataParkImageResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Restores image lists in the order the array holds them, so the order from serialization is
     * preserved.
     */
    @JvmStatic
    fun deserializeDataParkImageList(value: String?): List<DataParkImageResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<DataParkImageResponse?>?>() {}.type
        return gson.fromJson<List<DataParkImageResponse>?>(value, type)
    }

    /**
     * Compact writer for activity lists, paired with deserializeActivitiesList.
     */
    @JvmStatic
    fun serializeActivitiesList(items: List<ActivitiesDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ActivitiesDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Reads activity lists. Each array entry becomes one ActivitiesDataResponse built from the
     * captured element type.
     */
    @JvmStatic
    fun deserializeActivitiesList(value: String?): List<ActivitiesDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ActivitiesDataResponse?>?>() {}.type
        return gson.fromJson<List<ActivitiesDataResponse>?>(value, type)
    }

    /**
     * Has no compact writer here. serializePrettyAmenitiesList produces text this parser accepts.
     */
    @JvmStatic
    fun deserializeAmenitiesList(value: String?): List<AmenitiesDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<AmenitiesDataResponse?>?>() {}.type
        return gson.fromJson<List<AmenitiesDataResponse>?>(value, type)
    }

    /**
     * Compact writer for topic lists. This element type differs from ParkTopicsDataResponse, so
     * text from the two must not be swapped between their readers.
     */
    @JvmStatic
    fun serializeTopicsList(items: List<TopicsDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<TopicsDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Reads topic lists. Fields present in the JSON but absent from TopicsDataResponse are
     * ignored.
     */
    @JvmStatic
    fun deserializeTopicsList(value: String?): List<TopicsDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<TopicsDataResponse?>?>() {}.type
        return gson.fromJson<List<TopicsDataResponse>?>(value, type)
    }

    /**
     * Writes a list of images as a JSON array. serializeDataImage writes a single image as a JSON
     * object instead.
     */
    @JvmStatic
    fun serializeDataImageList(items: List<DataImageResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<DataImageResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Expects an array. Text from serializeDataImage starts with { and makes Gson throw here; use
     * deserializeDataImage for that text.
     */
    @JvmStatic
    fun deserializeDataImageList(value: String?): List<DataImageResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<DataImageResponse?>?>() {}.type
        return gson.fromJson<List<DataImageResponse>?>(value, type)
    }

    /**
     * Reads asset lists. The matching writer is the pretty serializePrettyAssetsList.
     */
    @JvmStatic
    fun deserializeAssetsList(value: String?): List<AssetsResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<AssetsResponse?>?>() {}.type
        return gson.fromJson<List<AssetsResponse>?>(value, type)
    }

    /**
     * Expects an array. A single category written by serializePrettyLocationCategory is an object
     * and belongs to deserializeLocationCategory.
     */
    @JvmStatic
    fun deserializeLocationCategoryList(value: String?): List<LocationCategoryDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<LocationCategoryDataResponse?>?>() {}.type
        return gson.fromJson<List<LocationCategoryDataResponse>?>(value, type)
    }

    /**
     * List form of tour data. A single tour uses deserializeToursData, and the two text shapes are
     * not interchangeable.
     */
    @JvmStatic
    fun deserializeToursList(value: String?): List<ToursDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ToursDataResponse?>?>() {}.type
        return gson.fromJson<List<ToursDataResponse>?>(value, type)
    }

    /**
     * Reads tour stop lists. Entries keep the array's order, which the pretty writer preserves.
     */
    @JvmStatic
    fun deserializeTourStopsList(value: String?): List<TourStopsResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<TourStopsResponse?>?>() {}.type
        return gson.fromJson<List<TourStopsResponse>?>(value, type)
    }

    /**
     * Reads related-site lists for trails, paired with serializePrettyTrailRelatedSiteList.
     */
    @JvmStatic
    fun deserializeTrailRelatedSiteList(value: String?): List<TrailRelatedSiteResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<TrailRelatedSiteResponse?>?>() {}.type
        return gson.fromJson<List<TrailRelatedSiteResponse>?>(value, type)
    }

    /**
     * Reads related-trail lists, paired with serializePrettyTrailRelatedTrailList.
     */
    @JvmStatic
    fun deserializeTrailRelatedTrailList(value: String?): List<TrailRelatedTrailResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<TrailRelatedTrailResponse?>?>() {}.type
        return gson.fromJson<List<TrailRelatedTrailResponse>?>(value, type)
    }

    /**
     * List form of visitor center data. The singular pair further down handles one center as a
     * JSON object.
     */
    @JvmStatic
    fun deserializeVisitorCenterList(value: String?): List<VisitorCenterDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<VisitorCenterDataResponse?>?>() {}.type
        return gson.fromJson<List<VisitorCenterDataResponse>?>(value, type)
    }

    /**
     * Reads ZendeNixDataResponse lists with the same captured-type approach as the other list
     * readers.
     */
    @JvmStatic
    fun deserializeZendeNixList(value: String?): List<ZendeNixDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ZendeNixDataResponse?>?>() {}.type
        return gson.fromJson<List<ZendeNixDataResponse>?>(value, type)
    }

    /**
     * Reads volunteer opportunity lists. Nested objects inside each entry are built from the field
     * types declared in that class.
     */
    @JvmStatic
    fun deserializeVolunteerOpportunitiesList(value: String?): List<VolunteerOpportunitiesDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<VolunteerOpportunitiesDataResponse?>?>() {}.type
        return gson.fromJson<List<VolunteerOpportunitiesDataResponse>?>(value, type)
    }

    /**
     * List form of things-to-do data. deserializeThingsToDo handles one object, not an array.
     */
    @JvmStatic
    fun deserializeThingsToDoList(value: String?): List<ThingsToDoDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ThingsToDoDataResponse?>?>() {}.type
        return gson.fromJson<List<ThingsToDoDataResponse>?>(value, type)
    }

    /**
     * Reads webcam listing lists, paired with serializePrettyWebcamListingList.
     */
    @JvmStatic
    fun deserializeWebcamListingList(value: String?): List<WebcamListingDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<WebcamListingDataResponse?>?>() {}.type
        return gson.fromJson<List<WebcamListingDataResponse>?>(value, type)
    }

    /**
     * Reads multimedia lists. Element class MultimediaData is taken from the captured type, not
     * from anything in the JSON.
     */
    @JvmStatic
    fun deserializeMultimediaList(value: String?): List<MultimediaData>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<MultimediaData?>?>() {}.type
        return gson.fromJson<List<MultimediaData>?>(value, type)
    }

    /**
     * Reads park activity lists. This element type differs from ActivitiesDataResponse, so each
     * reader must get text from its own writer.
     */
    @JvmStatic
    fun deserializeParkActivitiesList(value: String?): List<ParkActivitiesDataResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ParkActivitiesDataResponse?>?>() {}.type
        return gson.fromJson<List<ParkActivitiesDataResponse>?>(value, type)
    }

    /**
     * List form of related parks. deserializePlaceRelatedParks further down reads a single object
     * instead.
     */
    @JvmStatic
    fun deserializePlaceRelatedParksList(value: String?): List<PlaceRelatedParks>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<PlaceRelatedParks?>?>() {}.type
        return gson.fromJson<List<PlaceRelatedParks>?>(value, type)
    }

    /**
     * Reads quick-fact lists, paired with serializePrettyPlaceQuickFactsList.
     */
    @JvmStatic
    fun deserializePlaceQuickFactsList(value: String?): List<PlaceQuickFacts>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<PlaceQuickFacts?>?>() {}.type
        return gson.fromJson<List<PlaceQuickFacts>?>(value, type)
    }

    /**
     * Reads related-organization lists, paired with serializePrettyPlaceRelatedOrganizationsList.
     */
    @JvmStatic
    fun deserializePlaceRelatedOrganizationsList(value: String?): List<PlaceRelatedOrganizations>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<PlaceRelatedOrganizations?>?>() {}.type
        return gson.fromJson<List<PlaceRelatedOrganizations>?>(value, type)
    }

    /**
     * Compact writer for address lists, paired with deserializeParksAddressList.
     */
    @JvmStatic
    fun serializeParksAddressList(items: List<ParksAddressResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ParksAddressResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Reads address lists. An empty array [] gives an empty list, and a null string gives null.
     */
    @JvmStatic
    fun deserializeParksAddressList(value: String?): List<ParksAddressResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ParksAddressResponse?>?>() {}.type
        return gson.fromJson<List<ParksAddressResponse>?>(value, type)
    }

    /**
     * Works on one contact object rather than a list, so the output is a JSON object in braces,
     * not an array.
     */
    @JvmStatic
    fun serializeParksContact(items: ParksContactResponse?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        // With no type arguments to keep, this TypeToken gives the same Type as the plain class.
        val type = object : TypeToken<ParksContactResponse?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Accepts only object-shaped text such as serializeParksContact writes. An array here makes
     * Gson throw.
     */
    @JvmStatic
    fun deserializeParksContact(value: String?): ParksContactResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ParksContactResponse?>() {}.type
        // The JSON text null returns null, just as a null argument does.
        return gson.fromJson<ParksContactResponse?>(value, type)
    }

    /**
     * Pretty writer: setPrettyPrinting puts each field on its own indented line, and
     * disableHtmlEscaping keeps <, > and & literal. The text can therefore differ from compact
     * output by more than whitespace.
     */
    @JvmStatic
    fun serializePrettyParkTopicsList(items: List<ParkTopicsDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        // A new builder per call means any setting added here affects only this method. Every
        // other pretty writer repeats the same two settings.
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<ParkTopicsDataResponse?>?>() {}.type
        // Output from a pretty writer parses with the matching Gson() reader, because neither
        // setting changes the JSON structure.
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for park activities, read back by deserializeParkActivitiesList.
     */
    @JvmStatic
    fun serializePrettyParkActivitiesList(items: List<ParkActivitiesDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<ParkActivitiesDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for related parks. Its array text suits deserializePlaceRelatedParksList,
     * not the singular reader.
     */
    @JvmStatic
    fun serializePrettyPlaceRelatedParksList(items: List<PlaceRelatedParks?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<PlaceRelatedParks?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for quick facts, read back by deserializePlaceQuickFactsList.
     */
    @JvmStatic
    fun serializePrettyPlaceQuickFactsList(items: List<PlaceQuickFacts?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<PlaceQuickFacts?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for related organizations, read back by
     * deserializePlaceRelatedOrganizationsList.
     */
    @JvmStatic
    fun serializePrettyPlaceRelatedOrganizationsList(items: List<PlaceRelatedOrganizations?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<PlaceRelatedOrganizations?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for amenities, read back by deserializeAmenitiesList.
     */
    @JvmStatic
    fun serializePrettyAmenitiesList(items: List<AmenitiesDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<AmenitiesDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for assets, read back by deserializeAssetsList.
     */
    @JvmStatic
    fun serializePrettyAssetsList(items: List<AssetsResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<AssetsResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for location categories. It gives an array, unlike
     * serializePrettyLocationCategory.
     */
    @JvmStatic
    fun serializePrettyLocationCategoryList(items: List<LocationCategoryDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<LocationCategoryDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for tours, read back by deserializeToursList.
     */
    @JvmStatic
    fun serializePrettyToursList(items: List<ToursDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<ToursDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for tour stops, read back by deserializeTourStopsList.
     */
    @JvmStatic
    fun serializePrettyTourStopsList(items: List<TourStopsResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<TourStopsResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for trail related sites, read back by deserializeTrailRelatedSiteList.
     */
    @JvmStatic
    fun serializePrettyTrailRelatedSiteList(items: List<TrailRelatedSiteResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<TrailRelatedSiteResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for trail related trails, read back by deserializeTrailRelatedTrailList.
     */
    @JvmStatic
    fun serializePrettyTrailRelatedTrailList(items: List<TrailRelatedTrailResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<TrailRelatedTrailResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for visitor centers. Its array text goes to deserializeVisitorCenterList.
     */
    @JvmStatic
    fun serializePrettyVisitorCenterList(items: List<VisitorCenterDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<VisitorCenterDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for ZendeNixDataResponse, read back by deserializeZendeNixList.
     */
    @JvmStatic
    fun serializePrettyZendeNixList(items: List<ZendeNixDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<ZendeNixDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for volunteer opportunities, read back by
     * deserializeVolunteerOpportunitiesList.
     */
    @JvmStatic
    fun serializePrettyVolunteerOpportunitiesList(items: List<VolunteerOpportunitiesDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<VolunteerOpportunitiesDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for things-to-do entries. Its array text goes to
     * deserializeThingsToDoList.
     */
    @JvmStatic
    fun serializePrettyThingsToDoList(items: List<ThingsToDoDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<ThingsToDoDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for webcam listings, read back by deserializeWebcamListingList.
     */
    @JvmStatic
    fun serializePrettyWebcamListingList(items: List<WebcamListingDataResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<WebcamListingDataResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for multimedia, read back by deserializeMultimediaList.
     */
    @JvmStatic
    fun serializePrettyMultimediaList(items: List<MultimediaData?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<MultimediaData?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Pretty list writer for typeahead results. This object has no reader for
     * PlaceTypeAheadListResponse.
     */
    @JvmStatic
    fun serializePrettyPlaceTypeAheadList(items: List<PlaceTypeAheadListResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<PlaceTypeAheadListResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    // ============================
    // Singular object serializers/deserializers
    // ============================

    @JvmStatic
    fun deserializeParksData(value: String?): ParksDataResponse? {
        // Singular readers return null for a null string before any parsing is done.
        if (value == null) {
            return null
        }
        val gson = Gson()
        // With no generic parameters to capture, this TypeToken is equivalent to passing the class
        // object. Dropping the ? here has no effect at runtime.
        val type = object : TypeToken<ParksDataResponse>() {}.type
        // Object-shaped text is required. Text from a list writer starts with [ and makes Gson
        // throw.
        return gson.fromJson<ParksDataResponse?>(value, type)
    }

    /**
     * Reads one places object, such as text from serializePrettyPlaces.
     */
    @JvmStatic
    fun deserializePlaces(value: String?): PlacesDataResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<PlacesDataResponse>() {}.type
        return gson.fromJson<PlacesDataResponse?>(value, type)
    }

    /**
     * Reads one things-to-do object, the singular partner of deserializeThingsToDoList.
     */
    @JvmStatic
    fun deserializeThingsToDo(value: String?): ThingsToDoDataResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ThingsToDoDataResponse>() {}.type
        return gson.fromJson<ThingsToDoDataResponse?>(value, type)
    }

    /**
     * Reads one tour object, such as text from serializePrettyToursData.
     */
    @JvmStatic
    fun deserializeToursData(value: String?): ToursDataResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ToursDataResponse>() {}.type
        return gson.fromJson<ToursDataResponse?>(value, type)
    }

    /**
     * Reads one trail info object, paired with serializePrettyTrailInfo.
     */
    @JvmStatic
    fun deserializeTrailInfo(value: String?): TrailInfoResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<TrailInfoResponse>() {}.type
        return gson.fromJson<TrailInfoResponse?>(value, type)
    }

    /**
     * Reads one trail geometry object. Nested arrays inside it are built from the field types
     * declared in TrailGeometryResponse.
     */
    @JvmStatic
    fun deserializeTrailGeometry(value: String?): TrailGeometryResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<TrailGeometryResponse>() {}.type
        return gson.fromJson<TrailGeometryResponse?>(value, type)
    }

    /**
     * Reads one visitor center object, the singular partner of deserializeVisitorCenterList.
     */
    @JvmStatic
    fun deserializeVisitorCenter(value: String?): VisitorCenterDataResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<VisitorCenterDataResponse>() {}.type
        return gson.fromJson<VisitorCenterDataResponse?>(value, type)
    }

    /**
     * Reads one alerts object, paired with serializePrettyAlerts.
     */
    @JvmStatic
    fun deserializeAlerts(value: String?): AlertsResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<AlertsResponse>() {}.type
        return gson.fromJson<AlertsResponse?>(value, type)
    }

    /**
     * Reads one campgrounds object, paired with serializePrettyCampgrounds.
     */
    @JvmStatic
    fun deserializeCampgrounds(value: String?): CampgroundsDataResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<CampgroundsDataResponse>() {}.type
        return gson.fromJson<CampgroundsDataResponse?>(value, type)
    }

    /**
     * Reads one CampSites object, paired with serializePrettyCampSites.
     */
    @JvmStatic
    fun deserializeCampSites(value: String?): CampSites? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<CampSites>() {}.type
        return gson.fromJson<CampSites?>(value, type)
    }

    /**
     * Reads one campground amenities object, paired with serializePrettyCampgroundAmenities.
     */
    @JvmStatic
    fun deserializeCampgroundAmenities(value: String?): CampgroundAmenities? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<CampgroundAmenities>() {}.type
        return gson.fromJson<CampgroundAmenities?>(value, type)
    }

    /**
     * Reads one campground accessibility object, paired with
     * serializePrettyCampgroundAccessibility.
     */
    @JvmStatic
    fun deserializeCampgroundAccessibility(value: String?): CampgroundAccessibility? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<CampgroundAccessibility>() {}.type
        return gson.fromJson<CampgroundAccessibility?>(value, type)
    }

    /**
     * Reads one Attributes object, paired with serializePrettyAttributes.
     */
    @JvmStatic
    fun deserializeAttributes(value: String?): Attributes? {
        if (value == null) {
            return null
        }
        // Same steps as the other singular readers, written on one line. The ? inside the
        // TypeToken yields the same Type as without it.
        return Gson().fromJson<Attributes?>(value, object : TypeToken<Attributes?>() {}.type)
    }

    /**
     * Reads one SiteR object, paired with serializePrettySiteR.
     */
    @JvmStatic
    fun deserializeSiteR(value: String?): SiteR? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<SiteR>() {}.type
        return gson.fromJson<SiteR?>(value, type)
    }

    /**
     * Compact single-image writer. Its object-shaped output suits deserializeDataImage but not
     * deserializeDataImageList.
     */
    @JvmStatic
    fun serializeDataImage(item: DataImageResponse?): String? {
        if (item == null) {
            return null
        }
        // A default Gson here means HTML-sensitive characters in image fields are written escaped,
        // unlike the pretty writers.
        return Gson().toJson(item, object : TypeToken<DataImageResponse?>() {}.type)
    }

    /**
     * Reads one image object written by serializeDataImage.
     */
    @JvmStatic
    fun deserializeDataImage(value: String?): DataImageResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<DataImageResponse>() {}.type
        return gson.fromJson<DataImageResponse?>(value, type)
    }

    /**
     * Reads one location category object, such as text from serializePrettyLocationCategory.
     */
    @JvmStatic
    fun deserializeLocationCategory(value: String?): LocationCategoryDataResponse? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<LocationCategoryDataResponse>() {}.type
        return gson.fromJson<LocationCategoryDataResponse?>(value, type)
    }

    /**
     * Reads one related-park object. The list form uses deserializePlaceRelatedParksList.
     */
    @JvmStatic
    fun deserializePlaceRelatedParks(value: String?): PlaceRelatedParks? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<PlaceRelatedParks>() {}.type
        return gson.fromJson<PlaceRelatedParks?>(value, type)
    }

    /**
     * Compact writer for event time lists, paired with deserializeEventsDataTimesList.
     */
    @JvmStatic
    fun serializeEventsDataTimesList(items: List<EventsDataTimesResponse?>?): String? {
        if (items == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<EventsDataTimesResponse?>?>() {}.type
        return gson.toJson(items, type)
    }

    /**
     * Reads event time lists with the same captured List type used by the writer above.
     */
    @JvmStatic
    fun deserializeEventsDataTimesList(value: String?): List<EventsDataTimesResponse>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<EventsDataTimesResponse?>?>() {}.type
        return gson.fromJson<List<EventsDataTimesResponse>?>(value, type)
    }

    // ============================
    // Pretty-printed serializers
    // ============================

    @JvmStatic
    fun serializePrettyParksData(item: ParksDataResponse?): String? {
        // Pretty singular writers mirror the singular readers above. Indentation and unescaped
        // HTML characters do not stop those readers from parsing.
        if (item == null) {
            return null
        }
        // Both builder settings only change how the text is laid out and escaped, not which fields
        // are written.
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<ParksDataResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for one places object, read back by deserializePlaces.
     */
    @JvmStatic
    fun serializePrettyPlaces(item: PlacesDataResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<PlacesDataResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for one things-to-do object, read back by deserializeThingsToDo.
     */
    @JvmStatic
    fun serializePrettyThingsToDo(item: ThingsToDoDataResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<ThingsToDoDataResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for one tour object, read back by deserializeToursData.
     */
    @JvmStatic
    fun serializePrettyToursData(item: ToursDataResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<ToursDataResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for trail info, read back by deserializeTrailInfo.
     */
    @JvmStatic
    fun serializePrettyTrailInfo(item: TrailInfoResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<TrailInfoResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for trail geometry. Large nested arrays are spread over many indented lines.
     */
    @JvmStatic
    fun serializePrettyTrailGeometry(item: TrailGeometryResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<TrailGeometryResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for one visitor center, read back by deserializeVisitorCenter.
     */
    @JvmStatic
    fun serializePrettyVisitorCenter(item: VisitorCenterDataResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<VisitorCenterDataResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for alerts, read back by deserializeAlerts.
     */
    @JvmStatic
    fun serializePrettyAlerts(item: AlertsResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<AlertsResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for one location category, read back by deserializeLocationCategory.
     */
    @JvmStatic
    fun serializePrettyLocationCategory(item: LocationCategoryDataResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<LocationCategoryDataResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for campgrounds, read back by deserializeCampgrounds.
     */
    @JvmStatic
    fun serializePrettyCampgrounds(item: CampgroundsDataResponse?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<CampgroundsDataResponse?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for CampSites, read back by deserializeCampSites.
     */
    @JvmStatic
    fun serializePrettyCampSites(item: CampSites?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<CampSites?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for campground amenities, read back by deserializeCampgroundAmenities.
     */
    @JvmStatic
    fun serializePrettyCampgroundAmenities(item: CampgroundAmenities?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<CampgroundAmenities?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for campground accessibility, read back by deserializeCampgroundAccessibility.
     */
    @JvmStatic
    fun serializePrettyCampgroundAccessibility(item: CampgroundAccessibility?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<CampgroundAccessibility?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for Attributes, read back by deserializeAttributes.
     */
    @JvmStatic
    fun serializePrettyAttributes(item: Attributes?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<Attributes?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for SiteR, read back by deserializeSiteR.
     */
    @JvmStatic
    fun serializePrettySiteR(item: SiteR?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<SiteR?>() {}.type
        return gson.toJson(item, type)
    }

    /**
     * Pretty writer for one related park. The result is an object, suited to
     * deserializePlaceRelatedParks.
     */
    @JvmStatic
    fun serializePrettyPlaceRelatedParks(item: PlaceRelatedParks?): String? {
        if (item == null) {
            return null
        }
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<PlaceRelatedParks?>() {}.type
        return gson.toJson(item, type)
    }

    // ============================
    // Comma-separated String list helpers
    // ============================

    @JvmStatic
    fun joinCommaSeparated(items: List<String?>?): String {
        // Each item is appended with a comma after it, then one trailing comma is trimmed. For
        // example, ["a","b"] grows to "a,b," and then becomes "a,b".
        var result = ""
        // A null list is handled like an empty one and yields "". After joining, the caller cannot
        // tell a null list from an empty one.
        if (items != null) {
            for (item in items) {
                // String templating writes a null item as the letters null, so [null] joins to
                // "null" and splits back as the string "null".
                result += "$item,"
            }
        }
        val resultLength = result.length
        // The length check guards an empty result. Only one comma is removed, so ["a",""] gives
        // "a,," then "a,", which splits back to ["a",""].
        if (resultLength > 0 && result[resultLength - 1] == ',') {
            result = result.dropLast(1)
        }
        return result
    }

    @JvmStatic
    fun splitCommaSeparated(concatenatedStrings: String): List<String> {
        // Kotlin's split keeps every empty piece, including a trailing one: "a,,b" gives
        // ["a","","b"], and "a," gives ["a",""].
        val newList = mutableListOf<String>()
        // No escaping is applied on either side, so an item that contained a comma when joined
        // comes back as several entries.
        for (item in concatenatedStrings.split(",")) {
            newList.add(item)
        }
        // An empty input splits into a single empty entry
        if (newList.size == 1 && newList[0] == "") {
            // Because of this check, joining [""] gives "", which splits to an empty list rather
            // than a list holding one empty string.
            return ArrayList()
        }
        // The returned list is the mutable list built above, and an empty result is a fresh
        // ArrayList.
        return newList
    }

    /**
     * Reads a list of the nested RelatedPark type of AutoPodcastPreviewEntity. The nested class is
     * captured in the TypeToken like any other element type.
     */
    @JvmStatic
    fun deserializeAutoPodcastRelatedParkList(value: String?): List<AutoPodcastPreviewEntity.RelatedPark>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        // Keeping the nested class inside the captured type is what makes Gson build RelatedPark
        // entries instead of generic maps.
        val type = object : TypeToken<List<AutoPodcastPreviewEntity.RelatedPark?>?>() {}.type
        return gson.fromJson<List<AutoPodcastPreviewEntity.RelatedPark>?>(value, type)
    }

    /**
     * Pretty writer for RelatedPark lists. Its output parses with
     * deserializeAutoPodcastRelatedParkList.
     */
    @JvmStatic
    fun serializePrettyAutoPodcastRelatedParkList(items: List<AutoPodcastPreviewEntity.RelatedPark?>?): String? {
        if (items == null) {
            return null
        }
        // The same builder settings as the other pretty writers, so characters such as & in park
        // names stay literal.
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val type = object : TypeToken<List<AutoPodcastPreviewEntity.RelatedPark?>?>() {}.type
        return gson.toJson(items, type)
    }
}
