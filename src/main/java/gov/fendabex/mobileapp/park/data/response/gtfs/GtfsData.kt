/*
 * Holds one parsed GTFS transit feed as plain lists of rows, one list per feed table, nested
 * inside the GtfsData container. Each nested row class maps the feed's snake_case column names to
 * Kotlin properties through Jackson @JsonProperty and skips unknown columns. Rows refer to each
 * other only by string ids. Trips point to routes, services and shapes, and stop times point to
 * trips and stops. Columns that need conversion go through BooleanDeserializer or
 * GtfsTimeSecondsDeserializer instead of default Jackson parsing.
 */
package gov.fendabex.mobileapp.park.data.response.gtfs

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import gov.fendabex.mobileapp.park.data.response.gtfs.deserializer.BooleanDeserializer
import gov.fendabex.mobileapp.park.data.response.gtfs.deserializer.GtfsTimeSecondsDeserializer

/**
 * The container itself carries no Jackson annotations, unlike its row classes. An empty list
 * stands for a table with no rows, and feedId stays null unless a caller passes one.
 */
data class GtfsData(
    val calendars: List<Calendar>,
    val calendarDates: List<CalendarDate>,
    val routes: List<Route>,
    val shapes: List<Shape>,
    val stops: List<Stop>,
    val stopTimes: List<StopTime>,
    val trips: List<Trip>,
    val agency: List<Agency>,
    val feedId: String? = null
) {
    /**
     * Only agencyName, agencyUrl and agencyTimezone are non-null without defaults. Every other
     * column may be absent and then falls back to null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Agency(
        @JsonProperty("agency_id")
        val agencyId: String? = null,

        @JsonProperty("agency_name")
        val agencyName: String,

        @JsonProperty("agency_url")
        val agencyUrl: String,

        @JsonProperty("agency_timezone")
        val agencyTimezone: String,

        @JsonProperty("agency_lang")
        val agencyLang: String? = null,

        @JsonProperty("agency_phone")
        val agencyPhone: String? = null,

        @JsonProperty("agency_fare_url")
        val agencyFareUrl: String? = null,

        @JsonProperty("agency_email")
        val agencyEmail: String? = null
    )

    /**
     * Each weekday flag passes through BooleanDeserializer rather than Jackson's own boolean
     * handling. startDate and endDate are kept as Int, so in the GTFS YYYYMMDD form a plain
     * integer comparison orders them the same way as the dates.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Calendar(
        @JsonProperty("service_id")
        val serviceId: String,

        @JsonProperty("monday")
        @JsonDeserialize(using = BooleanDeserializer::class)
        val monday: Boolean,

        @JsonProperty("tuesday")
        @JsonDeserialize(using = BooleanDeserializer::class)
        val tuesday: Boolean,

        @JsonProperty("wednesday")
        @JsonDeserialize(using = BooleanDeserializer::class)
        val wednesday: Boolean,

        @JsonProperty("thursday")
        @JsonDeserialize(using = BooleanDeserializer::class)
        val thursday: Boolean,

        @JsonProperty("friday")
        @JsonDeserialize(using = BooleanDeserializer::class)
        val friday: Boolean,

        @JsonProperty("saturday")
        @JsonDeserialize(using = BooleanDeserializer::class)
        val saturday: Boolean,

        @JsonProperty("sunday")
        @JsonDeserialize(using = BooleanDeserializer::class)
        val sunday: Boolean,

        @JsonProperty("start_date")
        val startDate: Int,

        @JsonProperty("end_date")
        val endDate: Int
    )

    /**
     * One row adjusts a single service on a single Int date. Under GTFS, exceptionType 1 adds
     * service on that date and 2 removes it, overriding the weekly pattern in Calendar rows with
     * the same serviceId.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CalendarDate(
        @JsonProperty("service_id")
        val serviceId: String,

        @JsonProperty("date")
        val date: Int,

        @JsonProperty("exception_type")
        val exceptionType: Int
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Route(
        @JsonProperty("route_id")
        val routeId: String,

        @JsonProperty("agency_id")
        val agencyId: String? = null,

        @JsonProperty("route_short_name")
        val routeShortName: String? = null,

        @JsonProperty("route_long_name")
        val routeLongName: String? = null,

        @JsonProperty("route_desc")
        val routeDesc: String? = null,

        @JsonProperty("route_type")
        val routeType: Int? = null,

        @JsonProperty("route_url")
        val routeUrl: String? = null,

        @JsonProperty("route_color")
        val routeColor: String? = null,

        @JsonProperty("route_text_color")
        val routeTextColor: String? = null,

        @JsonProperty("route_sort_order")
        val routeSortOrder: Int? = null,

        @JsonProperty("continuous_pickup")
        val continuousPickup: Int? = null,

        @JsonProperty("continuous_drop_off")
        val continuousDropOff: Int? = null,

        val parentRouteId: String? = null
    )

    /**
     * Each row is one point of a polyline. Points sharing a shapeId are put in order by
     * shapePtSequence, not by their position in the list, because GTFS requires sequence values
     * only to increase, not to be consecutive.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Shape(
        @JsonProperty("shape_id")
        val shapeId: String,

        @JsonProperty("shape_pt_lat")
        val shapePtLat: Double,

        @JsonProperty("shape_pt_lon")
        val shapePtLon: Double,

        @JsonProperty("shape_pt_sequence")
        val shapePtSequence: Int,

        @JsonProperty("shape_dist_traveled")
        val shapeDistTraveled: Double? = null
    )

    /**
     * stopLat and stopLon are nullable, so code that plots stops must handle rows without
     * coordinates, which GTFS allows for some location types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Stop(
        @JsonProperty("stop_id")
        val stopId: String,

        @JsonProperty("stop_code")
        val stopCode: String? = null,

        @JsonProperty("stop_name")
        val stopName: String? = null,

        @JsonProperty("stop_desc")
        val stopDesc: String? = null,

        @JsonProperty("stop_lat")
        val stopLat: Double? = null,

        @JsonProperty("stop_lon")
        val stopLon: Double? = null,

        @JsonProperty("zone_id")
        val zoneId: String? = null,

        @JsonProperty("stop_url")
        val stopUrl: String? = null,

        @JsonProperty("location_type")
        val locationType: Int? = null,

        @JsonProperty("parent_station")
        val parentStation: String? = null,

        @JsonProperty("stop_timezone")
        val stopTimezone: String? = null,

        @JsonProperty("wheelchair_boarding")
        val wheelchairBoarding: Int? = null,

        @JsonProperty("level_id")
        val levelId: String? = null,

        @JsonProperty("platform_code")
        val platformCode: String? = null
    )

    /**
     * arrivalTime and departureTime hold the Int produced by GtfsTimeSecondsDeserializer and may
     * be null, since GTFS leaves times blank on stops that are not timepoints. Stops of one trip
     * are grouped by tripId and put in order by stopSequence. timepoint also goes through
     * BooleanDeserializer but stays nullable when the column is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StopTime(
        @JsonProperty("trip_id")
        val tripId: String,

        @JsonProperty("arrival_time")
        @JsonDeserialize(using = GtfsTimeSecondsDeserializer::class)
        val arrivalTime: Int? = null,

        @JsonProperty("departure_time")
        @JsonDeserialize(using = GtfsTimeSecondsDeserializer::class)
        val departureTime: Int? = null,

        @JsonProperty("stop_id")
        val stopId: String,

        @JsonProperty("stop_sequence")
        val stopSequence: Int,

        @JsonProperty("stop_headsign")
        val stopHeadsign: String? = null,

        @JsonProperty("pickup_type")
        val pickupType: Int? = null,

        @JsonProperty("drop_off_type")
        val dropOffType: Int? = null,

        @JsonProperty("continuous_pickup")
        val continuousPickup: Int? = null,

        @JsonProperty("continuous_drop_off")
        val continuousDropOff: Int? = null,

        @JsonProperty("shape_dist_traveled")
        val shapeDistTraveled: Double? = null,

        @JsonProperty("timepoint")
        @JsonDeserialize(using = BooleanDeserializer::class)
        val timepoint: Boolean? = null
    )

    /**
     * A trip joins the other tables. routeId matches Route, serviceId matches Calendar and
     * CalendarDate rows, and shapeId, when set, matches Shape points. Its tripId is the key that
     * StopTime rows use.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Trip(
        @JsonProperty("route_id")
        val routeId: String,

        @JsonProperty("service_id")
        val serviceId: String,

        @JsonProperty("trip_id")
        val tripId: String,
        @JsonProperty("trip_headsign")
        val tripHeadsign: String? = null,

        @JsonProperty("trip_short_name")
        val tripShortName: String? = null,

        @JsonProperty("direction_id")
        val directionId: Int? = null,

        @JsonProperty("block_id")
        val blockId: String? = null,

        @JsonProperty("shape_id")
        val shapeId: String? = null,

        @JsonProperty("wheelchair_accessible")
        val wheelchairAccessible: Int? = null,

        @JsonProperty("bikes_allowed")
        val bikesAllowed: Int? = null
    )
}
