/*
 * Turns a trail's raw response data, a list of photos and the screen's click callbacks into the
 * TrailDetails model that the trail details screen renders. buildTrailDetailsState is the main
 * entry point. It builds each part of the screen with a private builder that reads the trail's
 * trailInfo and skips blank or missing values. A builder returns null, or a list without the
 * missing rows, so the screen can leave that part out. toPhotoCredits and buildThingsToDoList
 * build the same types that buildTrailDetailsState takes as photoItems and linkedThingsToDo. All
 * numbers go through one shared one-decimal DecimalFormat, and elevation and width values are
 * converted between feet and meters to match the measurement system the resolver reports.
 */
package app.trail.details

import app.amenities2.LayerItem
import app.amenities2.ParkInfo
import app.format3.DistanceFormatter
import app.format3.MeasurementSystemResolver
import app.imagemodel.ImageType
import app.map5.MapPin
import app.park.images.fromParkImageResponse
import app.resources2.Result
import app.trails.mapper.TrailFormatter
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailInfoResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailRoute
import gov.fendabex.mobileapp.park.data.response.trails.TrailUsage
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel
import park.topbar.TopBarState.FavoriteState
import park.topbar.TopBarState.ShareState
import trail.details.TrailDetails
import trail.details.TrailDetails.ElevationProfile
import trail.details.TrailDetails.Item
import trail.details.TrailDetails.LinkedThingToDo
import trail.details.TrailDetails.PolicyHighlights
import trail.details.TrailDetails.RelatedTrail
import trail.details.TrailDetails.Section
import trail.details.TrailDetails.TrailAlerts
import trail.details.TrailDetails.TrailMap
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Holds no per-trail state, so one instance can map any number of trails; the resolver is asked
 * for the measurement system each time a value is formatted.
 */
class TrailDetailsMapper(
    private val measurementSystem: MeasurementSystemResolver,
    private val distanceFormatter: DistanceFormatter,
) {
    /**
     * Always prints exactly one decimal, with a dot separator whatever the device locale, because
     * Locale.ROOT symbols are used. HALF_EVEN sends exact ties to the even digit: 2.25 becomes
     * "2.2", 2.75 becomes "2.8" and 5 becomes "5.0".
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ROOT)).apply {
        roundingMode = RoundingMode.HALF_EVEN
    }

    fun buildTrailDetailsState(
        state: TrailDetailsViewModel.InternalState,
        trail: TrailDataResponse,
        allTrails: List<TrailDataResponse>,
        photoItems: List<ParkInfo>,
        weather: Weather?,
        trailAlerts: TrailAlerts?,
        linkedThingsToDo: List<LinkedThingToDo>,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onHeaderClick: () -> Unit,
        onGalleryClick: (LayerItem, List<ParkInfo>, String) -> Unit,
        onRelatedTrailClick: (String) -> Unit,
        onDirectionsClick: () -> Unit,
        onMapPinClick: () -> Unit,
    ): TrailDetails {
        // A null trailInfo is allowed, and every builder below then produces its empty or null
        // result.
        val trailInfo = trail.trailInfo
        // Activities are trimmed before the blank check. Amenities and features further down are
        // only blank-filtered and keep their surrounding spaces.
        val activities = trailInfo?.activities.orEmpty()
            .map { it.trim() }
            .filter { it.isNotBlank() }
        // The first photo is shown in the header; the gallery shows the rest
        val galleryPhotos = photoItems.drop(1)

        // The header gets the full photo list, including the first photo that the gallery leaves
        // out.
        val header = Place.Header(
            images = photoItems,
            share = ShareState.Enabled(onShareClick),
            audioDescriptionEnabled = false,
            favorite = FavoriteState.Enabled(
                isFavorite = state.isFavorite,
                onClick = onFavoriteClick
            ),
            parkCode = state.parkCode,
            onHeaderClick = onHeaderClick
        )

        // Whatever text trail.typeLabel holds goes through TrailFormatter.formatTrailType.
        val trailTypeLabel = TrailFormatter.formatTrailType(trail.typeLabel)
        // Whitespace-only descriptions become null, so the screen gets either real text or
        // nothing.
        val description = trail.description?.trim()?.takeIf { it.isNotBlank() }
        val surfaceDescription = trailInfo?.surfaceDescription?.trim()?.takeIf { it.isNotBlank() }

        val elevationProfile = buildElevationProfile(trail)

        // Unlike the season, traffic and rules parts, these two Sections are always created, even
        // when every row was dropped and items is empty.
        val detailSection = Section(
            title = StringResource.Resource(R.string.trail_details_section_details),
            items = buildDetailsSection(trail)
        )

        val measurementSection = Section(
            title = StringResource.Resource(R.string.trail_measurements),
            items = buildMeasurementRows(trail)
        )

        val permissions = buildPermissions(trail)
        val conditionsSeason = buildSeasonSection(trail)
        val conditionsTraffic = buildTrafficSection(trail)
        // Its rows are built the same way as the last two rows of the measurement section, so both
        // sections show the surface values.
        val surfaceDetailsSection = Section(
            title = StringResource.Resource(R.string.surface),
            items = buildSurfaceSection(trail)
        )
        val rulesSection = buildProhibitedUsesSection(trail)
        val amenities = trail.amenities.orEmpty().filter { it.isNotBlank() }
        val features = trailInfo?.features.orEmpty().filter { it.isNotBlank() }
        // The gallery exists only when at least two photos came in. With a single photo, drop(1)
        // leaves nothing and the gallery part is null.
        val imageGalleryUi =
            if (galleryPhotos.isNotEmpty()) {
                // The click hands over galleryPhotos, without the header photo, so indexes in that
                // list match the gallery the user tapped.
                Result.Success(Place.Gallery(state.parkCode, galleryPhotos) { layerItem ->
                    invokeGalleryClick(onGalleryClick, galleryPhotos, state, layerItem)
                })
            } else {
                null
            }
        // Each related entry needs a non-blank id and name. The full record is then looked up in
        // allTrails to get a subtitle and image. When no match is found, both are null but the
        // entry is still shown.
        val relatedTrails = trail.relatedTrails.orEmpty()
            .mapNotNull { related ->
                val id = related.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                val name = related.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                val relatedTrail = allTrails.firstOrNull { it.id == id }
                val summary = buildSummaryLine(relatedTrail)
                // The click lambda captures this entry's id, so each row reports its own trail.
                RelatedTrail(
                    id = id,
                    name = name,
                    subtitle = summary,
                    imageUrl = relatedTrail?.image?.url
                ) { invokeRelatedTrailClick(onRelatedTrailClick, id) }
            }
            .distinctBy { it.id }

        // Null when the trail yields no route point to place the trailhead pin.
        val mapRoute = buildMapRoute(trail, state.isFavorite, onMapPinClick)
        // Directions need both coordinates. A latitude without a longitude hides the action.
        val showDirections = state.latitude != null && state.longitude != null

        return TrailDetails(
            header = header,
            title = state.title,
            parkName = state.parkName,
            activityLabel = trailTypeLabel,
            description = description,
            surfaceDescription = surfaceDescription,
            linkedThingsToDo = linkedThingsToDo,
            todayWeather = weather,
            elevationProfile = elevationProfile,
            summary = detailSection,
            details = measurementSection,
            policyHighlights = permissions,
            policies = conditionsSeason,
            traffic = conditionsTraffic,
            surface = surfaceDetailsSection,
            rules = rulesSection,
            activities = activities,
            amenities = amenities,
            features = features,
            gallery = imageGalleryUi,
            relatedTrails = relatedTrails,
            trailAlerts = trailAlerts,
            map = mapRoute,
            hasDirections = showDirections,
            onDirectionsClick = onDirectionsClick
        )
    }

    /**
     * Entries with a null or blank url are dropped. The rest keep their order and pass credit,
     * altText, title, caption and url to ParkInfo in that order.
     */
    fun toPhotoCredits(images: List<DataParkImageResponse>):
            List<ParkInfo> {
        return images
            .filter { !it.url.isNullOrBlank() }
            .map {
                ParkInfo(
                    it.credit,
                    it.altText,
                    it.title,
                    it.caption,
                    it.url
                )
            }
    }

    /**
     * TrailLinkResolver chooses which things to do belong to trailId. Entries that cannot be
     * built, because their id or title is missing, are skipped instead of failing the list.
     */
    fun buildThingsToDoList(
        container: ParkContainer.Available.Full,
        parkCode: String,
        trailId: String,
        onThingToDoClick: (String) -> Unit,
    ): List<LinkedThingToDo> {
        return TrailLinkResolver.findThingsToDoForTrail(container, trailId)
            .mapNotNull { buildThingToDoItem(it, parkCode, onThingToDoClick) }
    }

    private fun buildThingToDoItem(
        response: ThingsToDoDataResponse,
        parkCode: String,
        onThingToDoClick: (String) -> Unit,
    ): LinkedThingToDo? {
        // An id and title are required because the click reports the id and the title doubles as
        // the image description.
        val id = response.id?.takeIf { it.isNotBlank() } ?: return null
        val title = response.title?.takeIf { it.isNotBlank() } ?: return null
        // Only the first image is used. A null or empty images list passes null as the item.
        val image = fromParkImageResponse(
            item = response.images?.firstOrNull(),
            imageType = ImageType.LowLevel,
            parkCode = parkCode,
            defaultBackground = R.color.placeholder_image,
            withTransition = false
        ).copy(
            placeholderImage = R.drawable.placeholder_pattern,
            description = title // Use the thing to do title as the image description
        )
        // The trailing lambda captures id so the click reports this item's id.
        return LinkedThingToDo(
            id = id,
            title = title,
            image = image
        ) {
            invokeThingToDoClick(onThingToDoClick, id)
        }
    }

    // region private helpers

    private fun buildMeasurementRows(response: TrailDataResponse): List<Item> {
        // The row order below is the display order. Each row whose value formats to null or blank
        // is removed by listOfNotNull through createDetailRow.
        val info = response.trailInfo
        return listOfNotNull(
            createDetailRow(
                title = "Avg Running Slope",
                value = formatPercent(info?.averageRunningSlope)
            ),
            createDetailRow(
                title = "Max Running Slope",
                value = formatPercent(info?.maximumRunningSlope)
            ),
            createDetailRow(
                title = "Avg Cross Slope",
                value = formatCrossSlope(info?.averageCrossSlope, info?.averageCrossSlopeUnit)
            ),
            createDetailRow(
                title = "Max Cross Slope",
                value = formatCrossSlope(info?.maximumCrossSlope, info?.maximumCrossSlopeUnit)
            ),
            createDetailRow(
                title = "Avg Trail Width",
                value = formatTrailWidth(
                    value = info?.averageTrailWidth,
                    unit = info?.averageTrailWidthUnit
                )
            ),
            createDetailRow(
                title = "Min Trail Width",
                value = formatTrailWidth(
                    value = info?.minimumTrailWidth,
                    unit = info?.minimumTrailWidthUnit
                )
            ),
            createDetailRow(
                title = "Surface",
                value = trimOrNull(info?.predominantSurface)
            ),
            createDetailRow(
                title = "Other surface",
                value = joinSurfaces(info?.surfaces)
            ),
        )
    }

    /**
     * The measurement system is read here as well, so the profile's axis units match the system
     * used for the formatted values.
     */
    private fun buildElevationProfile(response: TrailDataResponse): ElevationProfile? {
        val routes = response.parseRoutes()
        // Null when the parsed routes carry too few altitudes to draw a line.
        val points = buildElevationPoints(routes) ?: return null
        return ElevationProfile(
            points = points,
            measurementSystemType = measurementSystem.getMeasurementSystem()
        )
    }

    /**
     * Distance keeps accumulating across every route but only within a route. The gap between the
     * last point of one route and the first of the next is not added, so the next route starts at
     * the previous route's total.
     */
    private fun buildElevationPoints(routes: List<TrailRoute>): List<ElevationProfile.Point>? {
        if (routes.isEmpty()) return null
        val points = mutableListOf<ElevationProfile.Point>()
        var totalDistanceMeters = 0.0

        // Each route restarts isFirstPoint, so the first point with an altitude in every route is
        // flagged to begin a new line segment.
        routes.forEach { route ->
            var isFirstPoint = true

            // Distance is added for every coordinate, even those without an altitude. Example: A
            // at 10 m, B with no altitude, C at 20 m gives points at 0 and at AB plus BC, and B is
            // skipped.
            route.coordinates.forEachIndexed { index, coordinate ->
                if (index > 0) {
                    totalDistanceMeters += route.coordinates[index - 1].segmentDistanceTo(coordinate)
                }
                val altitude = coordinate.altitudeMeters
                // Coordinates without altitude still count toward distance but produce no point,
                // so startsNewSegment goes to the first coordinate that has one.
                if (altitude != null) {
                    points.add(
                        ElevationProfile.Point(
                            distanceMeters = totalDistanceMeters.toFloat(),
                            elevationMeters = altitude.toFloat(),
                            latitude = coordinate.latitude,
                            longitude = coordinate.longitude,
                            startsNewSegment = isFirstPoint
                        )
                    )
                    isFirstPoint = false
                }
            }
        }

        // A single point cannot form a profile line, so fewer than two points yields no profile at
        // all.
        return if (points.size >= 2) points else null
    }

    /**
     * Returns null instead of an empty row, which lets callers wrap rows in listOfNotNull and
     * simply drop missing values.
     */
    private fun createDetailRow(title: String, value: String?): Item? {
        val safe = value?.trim().orEmpty()
        return if (safe.isBlank()) null else Item(title, safe)
    }

    private fun buildMapRoute(
        response: TrailDataResponse,
        isFavorite: Boolean,
        onPinClick: () -> Unit,
    ): TrailMap? {
        // Uses the longest merged route as parsed by the response. A null route leaves
        // lineCoordinates empty.
        val mergedRoute = response.parseLongestMergedRoute()
        // Point.fromLngLat takes longitude first, which is the reverse of the latitude and
        // longitude fields' usual order.
        val lineCoordinates = mergedRoute?.coordinates
            ?.map { Point.fromLngLat(it.longitude, it.latitude) }
            .orEmpty()

        // The trailhead prefers the route's firstCoordinate and falls back to the first line
        // point. When neither exists, the whole map part is null.
        val trailheadPoint = mergedRoute?.firstCoordinate?.let {
            Point.fromLngLat(it.longitude, it.latitude)
        } ?: lineCoordinates.firstOrNull()

        val trailhead = trailheadPoint ?: return null
        val mapPin = MapPin(
            point = trailhead,
            pinType = MapPin.PinType.TRAILHEAD,
            placeName = response.name,
            isFavorite = isFavorite
        )

        // bounds can be empty when firstCoordinate exists but the route has no coordinate list.
        return TrailMap(
            pin = mapPin,
            trail = response,
            bounds = lineCoordinates,
            onPinClick = onPinClick
        )
    }

    private fun buildSeasonSection(response: TrailDataResponse): Section? {
        val info = response.trailInfo
        // Joins whichever dates exist. Both give "open - close", one gives just that date, and
        // none gives no Season row.
        val seasonDates = listOfNotNull(info?.openDate, info?.closeDate)
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" - ")
        // Values below are checked for blank but not trimmed. If no row survives, the section is
        // null rather than empty.
        return listOfNotNull(
            seasonDates?.let { Item(title = "Season", value = it) },
            info?.openClosedRemark?.takeIf { it.isNotBlank() }?.let {
                Item(title = "Season notes", value = it)
            },
            info?.operatingNotes?.takeIf { it.isNotBlank() }?.let {
                Item(title = "Operating notes", value = it)
            },
            info?.accessibilityDescription?.takeIf { it.isNotBlank() }?.let {
                Item(title = "Accessibility", value = it)
            },
            info?.safetyDescription?.takeIf { it.isNotBlank() }?.let {
                Item(title = "Safety", value = it)
            },
        ).takeIf { it.isNotEmpty() }?.let {
            Section(
                title = StringResource.Resource(R.string.conditions_season),
                items = it
            )
        }
    }

    /**
     * Null when neither a traffic summary nor notes exist, so the screen can hide the traffic
     * part.
     */
    private fun buildTrafficSection(response: TrailDataResponse): Section? {
        val info = response.trailInfo
        return listOfNotNull(
            buildTrafficSummary(info)?.let { Item(title = "", value = it) },
            info?.trafficDescription?.takeIf { it.isNotBlank() }?.let {
                Item(title = "Notes", value = it)
            },
        ).takeIf { it.isNotEmpty() }?.let {
            Section(
                title = StringResource.Resource(R.string.conditions_traffic),
                items = it
            )
        }
    }

    /**
     * Null only when both flags are missing. If one flag is known, the other is passed through as
     * null.
     */
    private fun buildPermissions(response: TrailDataResponse): PolicyHighlights? {
        val reservationRequired = response.trailInfo?.reservationRequired
        val petsAllowed = response.trailInfo?.allowPets
        return if (reservationRequired == null && petsAllowed == null) {
            null
        } else {
            PolicyHighlights(
                reservationRequired = reservationRequired,
                petsAllowed = petsAllowed
            )
        }
    }

    /**
     * Joins the difficulty, formatted length and route type with a middle dot and skips missing
     * pieces. Example: "Easy" with no length and "Loop" gives "Easy · Loop".
     */
    private fun buildSummaryLine(response: TrailDataResponse?): String? {
        if (response == null) return null
        val info = response.trailInfo
        val pieces = listOfNotNull(
            info?.difficulty?.takeIf { it.isNotBlank() },
            formatLength(info?.length, info?.lengthUnit),
            info?.routeType?.takeIf { it.isNotBlank() },
        )
        if (pieces.isEmpty()) return null
        return pieces.joinToString(" · ")
    }

    /**
     * Each non-blank use gets the suffix " not allowed". Example: ["Bikes", "Dogs"] becomes "Bikes
     * not allowed, Dogs not allowed".
     */
    private fun buildProhibitedUsesSection(response: TrailDataResponse): Section? {
        val info = response.trailInfo
        val prohibitedName = info?.prohibitedUses.orEmpty()
            .asSequence()
            .filter { it.isNotBlank() }
            .toList()
            .takeIf { it.isNotEmpty() }
            ?.joinToString(", ") { value -> "$value not allowed" }

        // The section is null when there are neither prohibited uses nor use notes.
        return listOfNotNull(
            prohibitedName?.let { Item(title = "Prohibited uses", value = it) },
            info?.useDescription?.takeIf { it.isNotBlank() }?.let {
                Item(title = "Use notes", value = it)
            },
        ).takeIf { it.isNotEmpty() }?.let {
            Section(
                title = StringResource.Resource(R.string.prohibited),
                items = it
            )
        }
    }

    /**
     * Feeds the section titled trail_details_section_details. Elevation values are converted to
     * the current measurement system by formatElevation.
     */
    private fun buildDetailsSection(response: TrailDataResponse): List<Item> {
        val info = response.trailInfo
        return listOfNotNull(
            createDetailRow(
                title = "Difficulty",
                value = trimOrNull(info?.difficulty)
            ),
            createDetailRow(
                title = "Distance",
                value = formatLength(info?.length, info?.lengthUnit)
            ),
            createDetailRow(
                title = "Type",
                value = trimOrNull(info?.routeType)
            ),
            createDetailRow(
                title = "Duration",
                value = TrailFormatter.formatHikeTime(info?.hikeTime)
            ),
            createDetailRow(
                title = "Elev gain",
                value = formatElevation(
                    value = info?.elevationGain,
                    unit = info?.elevationGainUnit
                )
            ),
            createDetailRow(
                title = "Elev loss",
                value = formatElevation(
                    value = info?.elevationLoss,
                    unit = info?.elevationLossUnit
                )
            ),
        )
    }

    private fun buildSurfaceSection(response: TrailDataResponse): List<Item> {
        val info = response.trailInfo
        return listOfNotNull(
            createDetailRow(
                title = "Surface",
                value = trimOrNull(info?.predominantSurface)
            ),
            createDetailRow(
                title = "Other surface",
                value = joinSurfaces(info?.surfaces)
            ),
        )
    }

    /**
     * Matching ignores case, and "foot" is a prefix check, so "Foot" and "footage" also count as
     * feet.
     */
    private fun isFeetUnit(unit: String): Boolean {
        return unit.equals("ft", ignoreCase = true) ||
            unit.equals("feet", ignoreCase = true) ||
            unit.startsWith("foot", ignoreCase = true)
    }

    /**
     * "meter" and "metre" are prefix checks, so plurals such as "meters" or "Metres" match. A bare
     * "m" must match exactly.
     */
    private fun isMeterUnit(unit: String): Boolean {
        return unit.equals("m", ignoreCase = true) ||
            unit.startsWith("meter", ignoreCase = true) ||
            unit.startsWith("metre", ignoreCase = true)
    }

    /**
     * Matches "%" or anything beginning with "percent", ignoring case.
     */
    private fun isPercentUnit(unit: String): Boolean {
        return unit.equals("%", ignoreCase = true) || unit.startsWith("percent", ignoreCase = true)
    }

    private fun trimOrNull(value: String?): String? {
        return value?.trim()?.takeIf { it.isNotBlank() }
    }

    /**
     * Returns null for a null list or one with only blank entries. Otherwise it returns the
     * trimmed values joined with ", ".
     */
    private fun joinSurfaces(values: List<String>?): String? {
        return values.orEmpty()
            .asSequence()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toList()
            .takeIf { it.isNotEmpty() }
            ?.joinToString(", ")
    }

    /**
     * A traffic value of UNKNOWN counts as absent, as does a blank formattedValue. In both cases
     * the free-text usage field is used instead, and null is returned when that is blank too.
     */
    private fun buildTrafficSummary(response: TrailInfoResponse?): String? {
        val trail = response ?: return null
        val traffic = if (trail.traffic == TrailUsage.UNKNOWN) {
            null
        } else {
            trail.traffic
        }
        val trafficDisplay = traffic?.formattedValue?.takeIf { it.isNotBlank() }
        if (trafficDisplay != null) return trafficDisplay
        return trail.usage?.takeIf { it.isNotBlank() }
    }

    /**
     * Formatting and unit handling are left to TrailFormatter.formatDistance with the injected
     * DistanceFormatter.
     */
    private fun formatLength(length: Double?, unit: String?): String? {
        return TrailFormatter.formatDistance(length, unit, distanceFormatter)
    }

    private fun formatElevation(value: Double?, unit: String?): String? {
        if (value == null) return null
        // The unit is trimmed first so " ft " still matches isFeetUnit.
        val normalizedUnit = unit?.trim().orEmpty()
        val system = measurementSystem.getMeasurementSystem()

        // A value is converted only when its unit differs from the current system. Example: 1000
        // ft under METRIC gives 1000 / 3.2808398950131235 = 304.8, shown as "304.8 m". 100 m under
        // IMPERIAL gives "328.1 ft".
        return when {
            system == MeasurementSystemResolver.MeasurementSystem.METRIC &&
                isFeetUnit(normalizedUnit) -> {
                "${decimalFormat.format(value / 3.2808398950131235)} m"
            }

            system == MeasurementSystemResolver.MeasurementSystem.IMPERIAL &&
                isMeterUnit(normalizedUnit) -> {
                "${decimalFormat.format(value * 3.2808398950131235)} ft"
            }

            // The unit already matches the system, or no conversion branch applied, so the value
            // is only relabelled with the canonical "m" or "ft".
            isMeterUnit(normalizedUnit) -> "${decimalFormat.format(value)} m"
            isFeetUnit(normalizedUnit) -> "${decimalFormat.format(value)} ft"
            else -> formatNumberWithUnit(value, normalizedUnit)
        }
    }

    /**
     * Zero or negative widths are treated as missing. The rest reuse the elevation conversion, so
     * widths follow the measurement system too.
     */
    private fun formatTrailWidth(value: Double?, unit: String?): String? {
        if (value == null) return null
        if (value <= 0.0) return null
        return formatElevation(value, unit)
    }

    /**
     * The value is taken as already being in percent, so 2.5 becomes "2.5%" and is not multiplied
     * by 100.
     */
    private fun formatPercent(value: Double?): String? {
        if (value == null) return null
        return "${decimalFormat.format(value)}%"
    }

    /**
     * A blank or percent unit uses the "%" suffix. Any other unit is appended after a space, so 3
     * with "deg" becomes "3.0 deg".
     */
    private fun formatCrossSlope(value: Double?, unit: String?): String? {
        val normalizedUnit = unit.orEmpty()
        return if (normalizedUnit.isBlank() || isPercentUnit(normalizedUnit)) {
            formatPercent(value)
        } else {
            formatNumberWithUnit(value = value, unit = normalizedUnit)
        }
    }

    /**
     * Null input gives null, so callers can pass optional fields straight through into
     * createDetailRow.
     */
    private fun formatNumberWithUnit(value: Double?, unit: String?): String? {
        val number = value ?: return null
        val formatted = decimalFormat.format(number)
        val normalizedUnit = unit?.trim().orEmpty()
        return if (normalizedUnit.isBlank()) {
            formatted
        } else {
            "$formatted $normalizedUnit"
        }
    }

    // endregion

    // region view

    /**
     * Invokes [onClick] with the [layerItem], the [photos] and [state].parkCode.
     */
    private fun invokeGalleryClick(
        onClick: (LayerItem, List<ParkInfo>, String) -> Unit,
        photos: List<ParkInfo>,
        state: TrailDetailsViewModel.InternalState,
        layerItem: LayerItem
    ) {
        onClick(layerItem, photos, state.parkCode)
    }

    /**
     * Invokes [onClick] with trail [id].
     */
    private fun invokeRelatedTrailClick(onClick: (String) -> Unit, id: String) {
        onClick(id)
    }

    /**
     * Invokes [onClick] with thing to do [id].
     */
    private fun invokeThingToDoClick(onClick: (String) -> Unit, id: String) {
        onClick(id)
    }

    // endregion
}
