/*
 * Converts road event feed responses into a RoadClosure model of roads and their conditions.
 * toRoadClosure reads a single feed. Each feature becomes a Road whose state comes from its
 * vehicle impact and whose conditions depend on its event type. Descriptions are joined from the
 * feature's name and description plus the contacts of the matching data source.
 * toRoadClosureWithStatus instead takes several responses: the roads-typed one supplies the roads,
 * a separate status table keyed by npmapId supplies their state, and incident, work-zone and
 * snowplow features sharing that npmapId become conditions.
 */
package app.factory3

import com.mapbox.geojson.Point

import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.road.RoadDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadStatusResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Has no fields, so each call builds a fresh RoadClosure and one instance can be reused for any
 * number of conversions.
 */
class RoadClosureConverter {
    /**
     * Returns up to three trimmed strings in the fixed order organisation, contact name, email,
     * dropping empty ones. For example org "Roads Office", name "Roads Office", email "" gives
     * ["Roads Office"].
     */
    private fun collectContacts(sources: RoadDataResponse.RoadEventFeedInfo.DataSources?): List<String> {
        if(sources == null){
            return emptyList()
        }
        val org = sources.organizationName.orEmpty().trim()
        val name = sources.contactName.orEmpty().trim()
        val email = sources.contactEmail.orEmpty().trim()

        return mutableListOf<String>().apply {
            // The organisation is skipped when it equals the contact name after trimming, so the
            // same text is not listed twice.
            if (org.isNotEmpty() && org != name) add(org)
            if (name.isNotEmpty()) add(name)
            if (email.isNotEmpty()) add(email)
        }
    }

    /**
     * Title and body are kept only when not blank, contacts form one block joined by single <br>,
     * and all parts are joined by <br><br>. Title "Loop Rd", blank body and contacts ["Office",
     * "x@y"] give "Loop Rd<br><br>Office<br>x@y", and all-empty input gives "".
     */
    private fun buildDescription(title: String?, body: String?, contacts: List<String>): String {
        val descriptionParts = listOfNotNull(title.nonBlank(), body.nonBlank())
        // Mapping a blank block to null keeps an empty contact list from adding a trailing
        // separator.
        val contactBlock = contacts.joinToString("<br>").ifBlank { null }
        return (descriptionParts + listOfNotNull(contactBlock)).joinToString("<br><br>")
    }

    /**
     * Depth-first search over nested lists that returns the first list whose first two elements
     * are numbers, read as longitude then latitude. For [[[10.5, 20.5], [11, 21]]] it descends to
     * [10.5, 20.5], giving lon 10.5 and lat 20.5. Any further element such as altitude is ignored,
     * and non-list input gives null.
     */
    private fun extractPoint(coords: Any?): Point? {
        val arr = coords as? List<*> ?: return null

        // нашли [lon, lat]
        if (arr.size >= 2 && arr[0] is Number && arr[1] is Number) {
            return Point.fromLngLat(
                (arr[0] as Number).toDouble(),
                (arr[1] as Number).toDouble()
            )
        }

        // иначе идем глубже
        for (c in arr) {
            val p = extractPoint(c)
            if (p != null) return p
        }
        return null
    }

    /**
     * Tries the geometry's own coordinates first, then each nested geometry in order, recursing,
     * and returns the first point found.
     */
    private fun extractGeometryPoint(g: RoadDataResponse.Features.GeometryRaw?): Point? {
        if (g == null) return null

        g.coordinates?.let { extractPoint(it)?.let { p -> return p } }

        for (inner in g.geometries.orEmpty()) {
            extractGeometryPoint(inner)?.let { return it }
        }
        return null
    }

    /**
     * Null and whitespace-only strings both become null, so callers can drop them with
     * listOfNotNull.
     */
    private fun String?.nonBlank(): String? = this?.takeIf { it.isNotBlank() }

    /**
     * Returns the first row with an equal npmapId. A null npmapId matches only a row whose npmapId
     * is also null.
     */
    private fun findStatusRow(statusResponse: RoadStatusResponse, npmapId: String?): RoadStatusResponse.Row? {
        return statusResponse.rows.firstOrNull { it.npmapId == npmapId }
    }


    /**
     * Expects seconds and an offset such as Z or +02:00. Any parse failure yields null instead of
     * throwing. A new formatter is built per call because SimpleDateFormat is not thread-safe.
     */
    private fun parseDate(raw: String?): Date?{
        if (raw.isNullOrBlank()) return null
        return runCatching {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(raw)
        }.getOrNull()
    }

    /**
     * The type is copied as is. Coordinates are kept only when they are a list, with null elements
     * removed; otherwise they become null.
     */
    private fun toGeometry(raw: RoadDataResponse.Features.GeometryRaw?): RoadClosure.Road.Geometry{
        return RoadClosure.Road.Geometry(
            type = raw?.type,
            coordinates = (raw?.coordinates as? List<*>)?.filterNotNull()
        )
    }

    /**
     * Only "flagging" and "all-lanes-open" count as OPEN. Any other value, including null, maps to
     * CLOSED.
     */
    private fun toRoadState(vehicleImpact: String?): RoadClosure.Road.State{
        return when (vehicleImpact){
            "flagging", "all-lanes-open" -> RoadClosure.Road.State.OPEN
            else -> RoadClosure.Road.State.CLOSED
        }
    }

    /**
     * Wheeled access takes priority over oversnow access. A missing row, or one open to neither,
     * yields CLOSED.
     */
    private fun toRoadState(row: RoadStatusResponse.Row?): RoadClosure.Road.State{
        if (row != null && row.publicOpenToWheeledVehicles) return RoadClosure.Road.State.OPEN
        if (row != null && row.publicOpenToOversnowVehicles) return RoadClosure.Road.State.OVERSNOW
        return RoadClosure.Road.State.CLOSED
    }

    /**
     * The message falls back from mesage to the property type and then to "". Both dates are set
     * to the moment of conversion.
     */
    private fun toCondition(
        id: String,
        roadId: String,
        type: RoadClosure.Road.Condition.Type,
        featureForPoint: RoadDataResponse.Features,
        point: Point?,
    ): RoadClosure.Road.Condition{
        return RoadClosure.Road.Condition(
            id = id,
            roadId = roadId,
            type = type,
            message = featureForPoint.properties?.mesage ?: featureForPoint.properties?.type ?: "",
            lat = point?.latitude(),
            lon = point?.longitude(),
            startDate = Date(),
            endDate = Date()
        )
    }

    /**
     * The closed flag is passed positionally as the constructor's ninth argument, after endDate.
     */
    private fun toCondition(
        id: String,
        roadId: String,
        type: RoadClosure.Road.Condition.Type,
        description: String,
        startDate: Date?,
        endDate: Date?,
        point: Point?,
        closed: Boolean,
    ): RoadClosure.Road.Condition{
        return RoadClosure.Road.Condition(
            id = id,
            roadId = roadId,
            type = type,
            message = description,
            lat = point?.latitude(),
            lon = point?.longitude(),
            startDate = startDate,
            endDate = endDate,
            closed
        )
    }

    fun toRoadClosure(
        road: RoadDataResponse
    ) : RoadClosure {
        // An absent feed info or source list becomes an empty list, so each feature then gets no
        // contacts.
        val sources = road.roadEventFeedInfo?.dataSources.orEmpty()

        val parkCode = road.parkCode
        val live = road.live
        // Builds one Road per feature, keeping order. A missing feature id is replaced by a random
        // UUID, so such ids differ between calls.
        val allRoads = road.features.orEmpty().map{feature ->
            val roadId = feature.id ?: UUID.randomUUID().toString()
            val p = feature.properties
            val geomRaw = feature.geometry

            val point = geomRaw?.let(::extractGeometryPoint)

            // Matches the feature to a data source by dataSourceId. When neither side has an id,
            // null equals null and the first source with no id is chosen.
            val source = sources.firstOrNull {
                it.dataSourceId == p?.coreDetails?.dataSourceId
            }

            val contacts =  collectContacts(source)

            // title = name, body = description (если нет — пусто)
            val coreTitle = p?.coreDetails?.name
            val coreBody = p?.coreDetails?.description.orEmpty()
            val description = buildDescription(coreTitle, coreBody, contacts)

            val startDate = parseDate(p?.startDate)
            val endDate = parseDate(p?.endDate)
            val roadState = toRoadState(p?.vehicleImpact)
            // True for every state other than OPEN. It becomes the closed flag of each condition
            // built below.
            val status = roadState != RoadClosure.Road.State.OPEN

            // Joins the road names with ", "; missing names give "".
            val road = RoadClosure.Road(
                id = roadId,
                name = p?.coreDetails?.roadNames?.joinToString(", ") ?: "",
                geometry = toGeometry(feature.geometry),
                //incident/work-zone only
                conditions = when(p?.coreDetails?.eventType) {
                    "incident" -> {
                        // Incident types in the "winter" category become SNOWPLOW conditions and
                        // all others become INCIDENT conditions. Each type gets its own random id
                        // and a description made from that type's description plus contacts,
                        // without the feature title.
                        val incidents = mutableListOf<RoadClosure.Road.Condition?>()
                        val incidentTypes = p.typesOfIncident?.filter { it.category != "winter" }.orEmpty()
                        val snowploughs = p.typesOfIncident?.filter { it.category == "winter" }.orEmpty()

                        incidentTypes.forEach { type ->
                            val description = buildDescription(title = null, body = type.description.orEmpty(), contacts = contacts)
                            val incidentId = UUID.randomUUID().toString()
                            val incident = toCondition(
                                id = incidentId,
                                roadId = roadId,
                                type = RoadClosure.Road.Condition.Type.INCIDENT,
                                description = description,
                                startDate = startDate,
                                endDate = endDate,
                                point = point,
                                closed = status
                            )
                            incidents.add(incident)
                        }
                        // Snowplow conditions are appended after all incident conditions, so
                        // incidents always come first in the list.
                        snowploughs.forEach { type ->
                            val description = buildDescription(title = null, body = type.description.orEmpty(), contacts = contacts)
                            val incidentOffSeasonId = UUID.randomUUID().toString()
                            val incidentOffSeason = toCondition(
                                id = incidentOffSeasonId,
                                roadId = roadId,
                                type = RoadClosure.Road.Condition.Type.SNOWPLOW,
                                description = description,
                                startDate = startDate,
                                endDate = endDate,
                                point = point,
                                closed = status
                            )
                            incidents.add(incidentOffSeason)
                        }
                        incidents.filterNotNull()
                    }
                    "work-zone" -> {
                        // A work zone yields exactly one CONSTRUCTION condition that uses the
                        // feature-level description, which includes the title.
                        val incidentId = UUID.randomUUID().toString()
                        listOf(toCondition(
                            id = incidentId,
                            roadId = roadId,
                            type = RoadClosure.Road.Condition.Type.CONSTRUCTION,
                            description = description,
                            startDate = startDate,
                            endDate = endDate,
                            point = point,
                            closed = status
                        ))
                    }
                    else -> {
                        // Other event types give an empty list, whereas toRoadClosureWithStatus
                        // gives null for roads without conditions.
                        emptyList()
                    }
                },
                state = toRoadState(p?.vehicleImpact)
            )
            road
        }
        val closure = RoadClosure(
            roads = allRoads,
            live = live,
            parkCode = parkCode
        )
        return closure
    }

    /**
     * The state of each road comes from the status table rather than from the feed's vehicle
     * impact.
     */
    fun toRoadClosureWithStatus(
        roads: List<RoadDataResponse>,
        statusResponse: RoadStatusResponse,
    ) : RoadClosure {

        // Throws NoSuchElementException when no response has TYPE_ROADS. If several do, only the
        // first is used and the rest are ignored.
        val roadEvents = roads.first { it.renderType == RoadDataResponse.Type.TYPE_ROADS }
        val nonRoadResponses = roads.filter { it.renderType != RoadDataResponse.Type.TYPE_ROADS }
        // Keeps one feature list per render type, so a later response of the same type replaces an
        // earlier one.
        val typeToMap: MutableMap<RoadDataResponse.Type?, List<RoadDataResponse.Features>> = mutableMapOf()
        nonRoadResponses.forEach {  entry ->
            typeToMap[entry.renderType] = entry.features.orEmpty()
        }

        val parkCode = roadEvents.parkCode
        val live = roadEvents.live
        val allRoads = roadEvents.features.orEmpty().map{ feature ->
            val roadId = feature.id ?: UUID.randomUUID().toString()
            val p = feature.properties

            val npmapId = p?.npmapId
            val roadState = toRoadState(findStatusRow(statusResponse, npmapId))
            // Roads without an npmapId get null conditions, because conditions are linked to roads
            // only through npmapId.
            val conditionRoad = if(npmapId != null){
                val condition = mutableListOf<RoadClosure.Road.Condition>()
                typeToMap.forEach{ entry ->
                    val queryFeatures = entry.value
                    // Every non-road feature carrying the same npmapId becomes a condition of this
                    // road, typed by the render type of its response.
                    val withNpmapId = queryFeatures.filter { it.properties?.npmapId == npmapId }
                    val findCondition = withNpmapId.map {
                        val point = extractGeometryPoint(it.geometry)
                        // Reuses the feature's own id when present and otherwise generates a
                        // random one.
                        val incidentId = it.id ?: UUID.randomUUID().toString()
                        when(entry.key){
                            RoadDataResponse.Type.TYPE_INCIDENT -> {
                                toCondition(
                                    id = incidentId,
                                    roadId = roadId,
                                    type = RoadClosure.Road.Condition.Type.INCIDENT,
                                    featureForPoint = it,
                                    point = point
                                )
                            }
                            RoadDataResponse.Type.TYPE_WORKZONE -> {
                                toCondition(
                                    id = incidentId,
                                    roadId = roadId,
                                    type = RoadClosure.Road.Condition.Type.CONSTRUCTION,
                                    featureForPoint = it,
                                    point = point
                                )
                            }
                            RoadDataResponse.Type.TYPE_SNOWPLOWS -> {
                                toCondition(
                                    id = incidentId,
                                    roadId = roadId,
                                    type = RoadClosure.Road.Condition.Type.SNOWPLOW,
                                    featureForPoint = it,
                                    point = point
                                )
                            }
                            else -> {
                                // Render types outside incident, work zone and snowplow, including
                                // a null key, produce no condition.
                                null
                            }
                        }
                    }.filterNotNull()
                    condition.addAll(findCondition)
                }
                // A road with no matching features gets null rather than an empty list.
                condition.ifEmpty { null }
            } else{
                null
            }
            val road = RoadClosure.Road(
                id = roadId,
                name = "",
                geometry = toGeometry(feature.geometry),
                conditions = conditionRoad,
                state = roadState
            )
            road
        }
        val closure = RoadClosure(
            roads = allRoads,
            live = live,
            parkCode = parkCode
        )
        return closure
    }

}
