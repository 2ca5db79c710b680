/*
 * Turns a GTFS feed on disk into one GtfsData object. parse wraps parseFeed in a Single on the IO
 * scheduler. parseFeed picks a table opener: a file lookup in the feed folder, or an entry lookup
 * in the zip. read calls that opener once per table name, hands each stream to GtfsSource.readRows
 * and maps every row through one to* converter. The Map extensions trim cells and turn blanks into
 * null, so a converter can reject a row with an elvis return the moment a required column is null.
 */
package app.providers

import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile
import providers.GtfsSource

/**
 * Reads a GTFS static feed (an extracted feed directory or the feed zip itself) into [GtfsData].
 * Missing optional tables give empty lists; rows lacking a required column are skipped.
 */
class GtfsParser(private val source: GtfsSource) {

  /**
   * Nothing is read until subscription. An exception thrown while reading, such as ZipFile
   * rejecting a file that is not a zip, reaches the subscriber as onError.
   */
  fun parse(file: File): Single<GtfsData> =
      Single.fromCallable { parseFeed(file) }.subscribeOn(Schedulers.io())

  private fun parseFeed(file: File): GtfsData {
    // A directory is searched for the folder holding stops.txt; any other file is opened as a zip
    // archive.
    return if (file.isDirectory) {
      val dir = findFeedDir(file)
      read { name -> File(dir, name).takeIf { it.isFile }?.inputStream() }
    } else {
      // The archive stays open for the whole read because each table stream is opened and consumed
      // inside this use block; closing it earlier would break the later stream reads.
      ZipFile(file).use { zip ->
        read { name ->
          // tables may sit in a sub folder of the archive
          val entry = zip.getEntry(name)
              ?: zip.entries().asSequence().firstOrNull { !it.isDirectory && it.name.substringAfterLast('/') == name }
          // An exact path match wins; otherwise the first file entry whose last path segment
          // equals the name, e.g. feed/stops.txt for stops.txt. If neither lookup finds the table,
          // null is returned, and read turns that into an empty list.
          entry?.let { zip.getInputStream(it) }
        }
      }
    }
  }

  /** The feed's tables may be one folder down in the extracted directory. */
  private fun findFeedDir(dir: File): File {
    // stops.txt marks the feed folder; walk takes the parent of the first stops.txt it meets at
    // any depth, and dir itself is kept when none exists.
    if (File(dir, STOPS).isFile) return dir
    return dir.walk().firstOrNull { it.isFile && it.name == STOPS }?.parentFile ?: dir
  }

  private fun read(open: (String) -> InputStream?): GtfsData {
    // use closes each table stream once its rows are read; a null stream gives an empty list
    // through orEmpty.
    fun rows(name: String): List<Map<String, String>> = open(name)?.use { source.readRows(it) }.orEmpty()
    return GtfsData(
        calendars = rows(CALENDAR).mapNotNull(::toCalendar),
        calendarDates = rows(CALENDAR_DATES).mapNotNull(::toCalendarDate),
        routes = rows(ROUTES).mapNotNull(::toRoute),
        shapes = rows(SHAPES).mapNotNull(::toShape),
        stops = rows(STOPS).mapNotNull(::toStop),
        stopTimes = rows(STOP_TIMES).mapNotNull(::toStopTime),
        trips = rows(TRIPS).mapNotNull(::toTrip),
        agency = rows(AGENCY).mapNotNull(::toAgency),
    )
  }

  /**
   * Missing and blank cells both become null, so "  " counts as absent.
   */
  private fun Map<String, String>.str(key: String): String? = this[key]?.trim()?.takeIf { it.isNotEmpty() }
  /**
   * Parsed through Double, so "3.0" gives 3 and the cast truncates "2.9" to 2.
   */
  private fun Map<String, String>.int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()
  private fun Map<String, String>.double(key: String): Double? = str(key)?.toDoubleOrNull()
  /**
   * Only exact "true" or "false" is read as text; otherwise the number must truncate to 1. "1.7"
   * gives true, while "0" and "yes" give false, not null.
   */
  private fun Map<String, String>.bool(key: String): Boolean? = str(key)?.let { raw ->
    raw.toBooleanStrictOrNull() ?: (raw.toDoubleOrNull()?.toInt() == 1)
  }

  /** "HH:MM:SS" (hours may pass 24) or plain seconds, as seconds after midnight. */
  private fun Map<String, String>.seconds(key: String): Int? {
    val raw = str(key) ?: return null
    // A plain number is taken as seconds first, so "3600" gives 3600.
    raw.toDoubleOrNull()?.let { return it.toInt() }
    // limit 3 leaves any extra colon in the seconds part, where toIntOrNull rejects it. "25:10:05"
    // gives 25*3600 + 10*60 + 5 = 90605.
    val parts = raw.split(":", limit = 3)
    if (parts.size != 3) return null
    val h = parts[0].toIntOrNull() ?: return null
    val m = parts[1].toIntOrNull() ?: return null
    val s = parts[2].toIntOrNull() ?: return null
    return h * 3600 + m * 60 + s
  }

  /**
   * Only agency_name is required; a missing URL or timezone becomes an empty string rather than
   * dropping the row.
   */
  private fun toAgency(r: Map<String, String>): GtfsData.Agency? {
    return GtfsData.Agency(
      agencyId = r.str("agency_id"),
      agencyName = r.str("agency_name") ?: return null,
      agencyUrl = r.str("agency_url").orEmpty(),
      agencyTimezone = r.str("agency_timezone").orEmpty(),
      agencyLang = r.str("agency_lang"),
      agencyPhone = r.str("agency_phone"),
      agencyFareUrl = r.str("agency_fare_url"),
      agencyEmail = r.str("agency_email"),
  )
  }

  /**
   * A missing or unreadable day flag becomes false. A row needs service_id and both date columns,
   * each kept as the int of its digits.
   */
  private fun toCalendar(r: Map<String, String>): GtfsData.Calendar? {
    return GtfsData.Calendar(
      serviceId = r.str("service_id") ?: return null,
      monday = r.bool("monday") ?: false,
      tuesday = r.bool("tuesday") ?: false,
      wednesday = r.bool("wednesday") ?: false,
      thursday = r.bool("thursday") ?: false,
      friday = r.bool("friday") ?: false,
      saturday = r.bool("saturday") ?: false,
      sunday = r.bool("sunday") ?: false,
      startDate = r.int("start_date") ?: return null,
      endDate = r.int("end_date") ?: return null,
  )
  }

  /**
   * All three columns are required.
   */
  private fun toCalendarDate(r: Map<String, String>): GtfsData.CalendarDate? {
    return GtfsData.CalendarDate(
      serviceId = r.str("service_id") ?: return null,
      date = r.int("date") ?: return null,
      exceptionType = r.int("exception_type") ?: return null,
  )
  }

  /**
   * Only route_id is required; every other column may be null.
   */
  private fun toRoute(r: Map<String, String>): GtfsData.Route? {
    return GtfsData.Route(
      routeId = r.str("route_id") ?: return null,
      agencyId = r.str("agency_id"),
      routeShortName = r.str("route_short_name"),
      routeLongName = r.str("route_long_name"),
      routeDesc = r.str("route_desc"),
      routeType = r.int("route_type"),
      routeUrl = r.str("route_url"),
      routeColor = r.str("route_color"),
      routeTextColor = r.str("route_text_color"),
      routeSortOrder = r.int("route_sort_order"),
      continuousPickup = r.int("continuous_pickup"),
      continuousDropOff = r.int("continuous_drop_off"),
  )
  }

  /**
   * A shape point needs its id, both coordinates and its sequence; the travelled distance is
   * optional.
   */
  private fun toShape(r: Map<String, String>): GtfsData.Shape? {
    return GtfsData.Shape(
      shapeId = r.str("shape_id") ?: return null,
      shapePtLat = r.double("shape_pt_lat") ?: return null,
      shapePtLon = r.double("shape_pt_lon") ?: return null,
      shapePtSequence = r.int("shape_pt_sequence") ?: return null,
      shapeDistTraveled = r.double("shape_dist_traveled"),
  )
  }

  /**
   * Only stop_id is required, so a stop with no coordinates is kept with null latitude and
   * longitude.
   */
  private fun toStop(r: Map<String, String>): GtfsData.Stop? {
    return GtfsData.Stop(
      stopId = r.str("stop_id") ?: return null,
      stopCode = r.str("stop_code"),
      stopName = r.str("stop_name"),
      stopDesc = r.str("stop_desc"),
      stopLat = r.double("stop_lat"),
      stopLon = r.double("stop_lon"),
      zoneId = r.str("zone_id"),
      stopUrl = r.str("stop_url"),
      locationType = r.int("location_type"),
      parentStation = r.str("parent_station"),
      stopTimezone = r.str("stop_timezone"),
      wheelchairBoarding = r.int("wheelchair_boarding"),
      levelId = r.str("level_id"),
      platformCode = r.str("platform_code"),
  )
  }

  /**
   * trip_id, stop_id and stop_sequence are required; a malformed or empty time becomes null
   * instead of dropping the row.
   */
  private fun toStopTime(r: Map<String, String>): GtfsData.StopTime? {
    return GtfsData.StopTime(
      tripId = r.str("trip_id") ?: return null,
      arrivalTime = r.seconds("arrival_time"),
      departureTime = r.seconds("departure_time"),
      stopId = r.str("stop_id") ?: return null,
      stopSequence = r.int("stop_sequence") ?: return null,
      stopHeadsign = r.str("stop_headsign"),
      pickupType = r.int("pickup_type"),
      dropOffType = r.int("drop_off_type"),
      continuousPickup = r.int("continuous_pickup"),
      continuousDropOff = r.int("continuous_drop_off"),
      shapeDistTraveled = r.double("shape_dist_traveled"),
      timepoint = r.bool("timepoint"),
  )
  }

  /**
   * A trip needs all three ids: route, service and trip.
   */
  private fun toTrip(r: Map<String, String>): GtfsData.Trip? {
    return GtfsData.Trip(
      routeId = r.str("route_id") ?: return null,
      serviceId = r.str("service_id") ?: return null,
      tripId = r.str("trip_id") ?: return null,
      tripHeadsign = r.str("trip_headsign"),
      tripShortName = r.str("trip_short_name"),
      directionId = r.int("direction_id"),
      blockId = r.str("block_id"),
      shapeId = r.str("shape_id"),
      wheelchairAccessible = r.int("wheelchair_accessible"),
      bikesAllowed = r.int("bikes_allowed"),
  )
  }

  /**
   * The table file names are looked up as given. STOPS also locates the feed folder in
   * findFeedDir.
   */
  private companion object {
    const val AGENCY = "agency.txt"
    const val CALENDAR = "calendar.txt"
    const val CALENDAR_DATES = "calendar_dates.txt"
    const val ROUTES = "routes.txt"
    const val SHAPES = "shapes.txt"
    const val STOPS = "stops.txt"
    const val STOP_TIMES = "stop_times.txt"
    const val TRIPS = "trips.txt"
  }
}
