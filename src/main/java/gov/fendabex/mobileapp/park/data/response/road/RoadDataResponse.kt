/*
 * Models a road-event feed's JSON body as Moshi-mapped data classes. A top-level response holds a
 * list of features plus feed metadata. Each feature pairs a geometry, which can nest further
 * geometries, with properties that describe an incident or work zone. Every JSON-mapped field is
 * nullable and defaults to null, so a missing key leaves its field null. Three transient fields on
 * the top-level class hold app-side state instead of parsed data: a park code, a live flag and a
 * render type taken from the nested enum.
 */
package gov.fendabex.mobileapp.park.data.response.road

import com.squareup.moshi.Json
import java.io.Serializable

data class RoadDataResponse(

    @field:Json(name = "features")
    val features: List<Features>? = null,

    @field:Json(name = "road_event_feed_info")
    val roadEventFeedInfo: RoadEventFeedInfo? = null,

    @field:Json(name = "type")
    val type: String? = null,

    @Transient
    var parkCode: String = "",

    @Transient
    var live: Boolean = false,

    @Transient
    var renderType: Type? = null


) : Serializable {

    /**
     * Describes the feed as a whole. The dates are kept as the raw strings from the JSON and are
     * never parsed here. updateFrequency is the only numeric field.
     */
    data class RoadEventFeedInfo(

        @field:Json(name = "contact_email")
        val contactEmail: String? = null,

        @field:Json(name = "contact_name")
        val contactName: String? = null,

        @field:Json(name = "data_sources")
        val dataSources: List<DataSources>? = null,

        @field:Json(name = "id")
        val id: String? = null,

        @field:Json(name = "license")
        val license: String? = null,

        @field:Json(name = "publisher")
        val publisher: String? = null,

        @field:Json(name = "update_date")
        val updateDate: String? = null,

        @field:Json(name = "update_frequency")
        val updateFrequency: Int? = null,

        @field:Json(name = "version")
        val version: String? = null

    ) : Serializable {

        /**
         * One entry per source feeding the event data. Its data_source_id key has the same JSON
         * name as the one in CoreDetails.
         */
        data class DataSources(

            @field:Json(name = "contact_email")
            val contactEmail: String? = null,

            @field:Json(name = "contact_name")
            val contactName: String? = null,

            @field:Json(name = "data_source_id")
            val dataSourceId: String? = null,

            @field:Json(name = "organization_name")
            val organizationName: String? = null,

            @field:Json(name = "update_date")
            val updateDate: String? = null

        ) : Serializable
    }

    /**
     * One GeoJSON-style feature. Its type is the plain JSON string and is separate from the Type
     * enum below.
     */
    data class Features(

        @field:Json(name = "geometry")
        val geometry: GeometryRaw? = null,

        @field:Json(name = "id")
        val id: String? = null,

        @field:Json(name = "properties")
        val properties: Properties? = null,

        @field:Json(name = "type")
        val type: String? = null
    ) : Serializable {

        /**
         * geometries holds more GeometryRaw objects of the same class, so a parsed geometry can
         * form a tree of any depth.
         */
        data class GeometryRaw(

            @field:Json(name = "type")
            val type: String? = null,

            // Left untyped; its shape depends on the geometry type
            @field:Json(name = "coordinates")
            val coordinates: Any? = null,

            @field:Json(name = "geometries")
            val geometries: List<GeometryRaw>? = null

        ) : Serializable

        /**
         * The four verification flags are nullable Booleans, so an absent key (null) stays
         * distinct from an explicit false.
         */
        data class Properties(

            @field:Json(name = "core_details")
            val coreDetails: CoreDetails? = null,

            @field:Json(name = "end_date")
            val endDate: String? = null,

            @field:Json(name = "is_end_date_verified")
            val isEndDateVerified: Boolean? = null,

            @field:Json(name = "is_end_position_verified")
            val isEndPositionVerified: Boolean? = null,

            @field:Json(name = "is_start_date_verified")
            val isStartDateVerified: Boolean? = null,

            @field:Json(name = "is_start_position_verified")
            val isStartPositionVerified: Boolean? = null,

            @field:Json(name = "location_method")
            val locationMethod: String? = null,

            @field:Json(name = "start_date")
            val startDate: String? = null,

            @field:Json(name = "types_of_work")
            val typesOfWork: List<TypesOfWork>? = null,

            @field:Json(name = "types_of_incident")
            val typesOfIncident: List<TypesOfIncident>? = null,

            @field:Json(name = "vehicle_impact")
            val vehicleImpact: String? = null,

            @field:Json(name = "npmap_id")
            val npmapId: String? = null,

            @field:Json(name = "type")
            val type: String? = null,

            @field:Json(name = "message")
            val mesage: String? = null

        ) : Serializable {

            /**
             * One incident entry. The JSON key incident_category is read into the property named
             * category.
             */
            data class TypesOfIncident(

                @field:Json(name = "incident_category")
                val category: String? = null,

                @field:Json(name = "description")
                val description: String? = null

            ) : Serializable

            /**
             * Wraps a single work-type name as it appears in the types_of_work array.
             */
            data class TypesOfWork(

                @field:Json(name = "type_name")
                val typeName: String? = null

            ) : Serializable

            /**
             * Core event details. roadNames is a list, since one event can name several roads.
             */
            data class CoreDetails(

                @field:Json(name = "data_source_id")
                val dataSourceId: String? = null,

                @field:Json(name = "description")
                val description: String? = null,

                @field:Json(name = "direction")
                val direction: String? = null,

                @field:Json(name = "event_type")
                val eventType: String? = null,

                @field:Json(name = "name")
                val name: String? = null,

                @field:Json(name = "road_names")
                val roadNames: List<String>? = null

            ) : Serializable

        }

    }
    /**
     * Each constant carries a lowercase title string. The response's renderType stores one of
     * these constants, or null while unset.
     */
    enum class Type(val title:String): Serializable{

        TYPE_INCIDENT("incident"),
        TYPE_WORKZONE("workzone"),
        TYPE_SNOWPLOWS("snowplows"),
        TYPE_ROADS("roads")

    }
}
