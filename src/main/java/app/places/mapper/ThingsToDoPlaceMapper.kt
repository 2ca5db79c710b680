/*
 * Builds the detail-screen Place model for a things-to-do entry from ThingsToDoDataResponse, the
 * screen state and a park code. Header, details and map go through the shared PlaceDetailsMapper,
 * with hasAudio fixed to false and no stamps. The short sections (pets, season, time of day,
 * location, accessibility, duration, fee and reservation) are built from the response's text
 * fields. Yes/no values arrive as strings and count as true only when they equal "true", ignoring
 * case. Linked trails come from the state, are filtered by id and are deduplicated.
 */
package app.places.mapper

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import app.map5.MapPin
import app.data.providers.PlaceDetailsMapper
import app.resources2.Result
import text.TextUtils2.normalize as nullIfBlank

/**
 * Keeps only the shared mapper, so each toPlace call depends only on its arguments.
 */
class ThingsToDoPlaceMapper(
    private val commonMapper: PlaceDetailsMapper,
) {

    /**
     * parkCode feeds both the header and each linked trail's parkCode. onLinkedTrailClick is
     * wrapped per trail and is never called here.
     */
    fun toPlace(
        thingsToDo: ThingsToDoDataResponse,
        state: PlaceDetailsHelper.PlaceDetailsState,
        parkCode: String?,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onHeaderClick: () -> Unit,
        onParkClick: () -> Unit,
        onReadMoreClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onMapClick: () -> Unit,
        onLinkedTrailClick: (String) -> Unit
    ): Place {
        // Unnamed arguments are bound by position, so they must keep their slots in Place's
        // constructor. Null entries are removed from season and timeOfDay before those lists are
        // joined.
        return Place(
            header = commonMapper.toHeader(
                images = state.images,
                hasAudio = false,
                parkCode = parkCode,
                url = thingsToDo.url,
                isFavorite = state.isFavorite,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onImageClick = onHeaderClick
            ),
            details = commonMapper.toDetails(
                title = thingsToDo.title,
                description = thingsToDo.longDescription,
                operatingHours = null,
                state = state,
                placeType = PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO,
                onParkClick = onParkClick,
                onReadMoreClick = onReadMoreClick
            ),
            nonPublic = null,
            stamps = null,
            Result.Loading(),
            null,
            map = commonMapper.toMap(
                latitude = thingsToDo.latitude,
                longitude = thingsToDo.longitude,
                pinType = MapPin.PinType.SINGLE_PLACE,
                addressesText = null,
                onAddressClick = null,
                onDirectionsClick = onDirectionsClick,
                onMapClick = onMapClick,
            ),
            Result.Loading(),
            Result.Loading(),
            facts = null,
            amenities = null,
            audioDescription = Result.Loading(),
            reservation = null,
            fees = null,
            contact = null,
            direction = null,
            operatingHours = null,
            accessibility = null,
            sites = null,
            amenitiesExpanded = null,
            null,
            null,
            pets = toPets(thingsToDo),
            season = seasonsText(thingsToDo.season?.filterNotNull()),
            timeDay = timeOfDayText(thingsToDo.timeOfDay?.filterNotNull()),
            location = toLocation(thingsToDo),
            accessibilitySimple = toAccessibilitySimple(thingsToDo.accessibilityInformation),
            duration = toDuration(thingsToDo),
            fee = toFee(thingsToDo),
            reservationSimple = toReservationSimple(thingsToDo),
            null,
            linkedTrails = toLinkedTrails(
                linkedTrails = state.linkedTrails,
                header = parkCode,
                onLinkedTrailClick = onLinkedTrailClick
            ),
        )
    }

    /**
     * Null or blank text gives null. Any other text is kept exactly as given, untrimmed.
     */
    private fun toAccessibilitySimple(
        accessibilityInformation: String?,
    ): Place.AccessibilitySimple? = accessibilityInformation
        ?.takeIf { it.isNotBlank() }
        ?.let {
            Place.AccessibilitySimple(description = it)
        }

    /**
     * durationDescription is passed as is, even when it is null.
     */
    private fun toDuration(
        thingsToDo: ThingsToDoDataResponse,
    ): Place.Duration? = nullIfBlank(thingsToDo.duration)?.let {
        Place.Duration(
            duration = it,
            description = thingsToDo.durationDescription
        )
    }

    /**
     * feeApplied reads the raw doFeesApply field rather than the value from nullIfBlank. "TRUE"
     * gives true, while "yes" or "false" give false.
     */
    private fun toFee(
        thingsToDo: ThingsToDoDataResponse,
    ): Place.Fee? = nullIfBlank(thingsToDo.doFeesApply)?.let {
        Place.Fee(
            feeApplied = thingsToDo.doFeesApply.equals("true", true),
            description = thingsToDo.feeDescription
        )
    }

    /**
     * "True" in any letter case makes reservationRequired true. Any other non-null result from
     * nullIfBlank makes it false.
     */
    private fun toReservationSimple(
        thingsToDo: ThingsToDoDataResponse,
    ): Place.ReservationSimple? = nullIfBlank(thingsToDo.isReservationRequired)?.let {
        Place.ReservationSimple(
            reservationRequired = it.equals("true", true),
            description = thingsToDo.reservationDescription
        )
    }

    /**
     * Returns null only when nullIfBlank gives null for both fields. Otherwise pets count as
     * allowed if either field is "true", ignoring case.
     */
    private fun toPets(
        thingsToDo: ThingsToDoDataResponse,
    ): Place.Pets? = nullIfBlank(thingsToDo.arePetsPermitted)
        .let { prohibited ->
            val allowed = nullIfBlank(thingsToDo.arePetsPermittedWithRestrictions)
            if (prohibited != null || allowed != null) {
                // For example, arePetsPermitted "false" with arePetsPermittedWithRestrictions
                // "true" gives petsAllowed true.
                Place.Pets(
                    petsAllowed = prohibited.equals("true", true) || allowed.equals("true", true)
                )
            } else {
                null
            }
        }

    private fun toLocation(
        thingsToDo: ThingsToDoDataResponse,
    ): Place.Location? = when {
        // A null or blank location drops the whole section, even when locationDescription has
        // text.
        thingsToDo.location.isNullOrBlank() -> null
        else -> Place.Location(
            name = thingsToDo.location,
            description = thingsToDo.locationDescription
        )
    }

    /**
     * Trails are kept in input order. A null name becomes an empty string. distinctBy keeps the
     * first trail for each id, so ids "a", "", "a", "b" give trails a and b.
     */
    private fun toLinkedTrails(
        linkedTrails: List<TrailDataResponse>,
        header: String?,
        onLinkedTrailClick: (String) -> Unit,
    ): List<Place.LinkedTrail> {
        return linkedTrails
            .mapNotNull { trail ->
                // An id is mandatory to be able to display the linked trail
                trail.id
                    .takeIf { it.isNotBlank() }
                    ?.let { id ->
                        Place.LinkedTrail(
                            id = id,
                            name = trail.name ?: "",
                            imageUrl = trail.image?.url,
                            parkCode = header,
                            onClick = { onLinkedTrailClick(id) }
                        )
                    }
            }
            .distinctBy { it.id }
    }

    /**
     * One entry is used as is. Several are joined with ", ", so ["Spring", "Fall"] gives "Spring,
     * Fall". A null or empty list gives null.
     */
    private fun seasonsText(
        season: List<String>?
    ): Place.Season? = when {
        season.isNullOrEmpty() -> null
        season.size == 1 -> Place.Season(season[0])
        else -> season
            .joinToString(", ")
            .let { if (it.isNotBlank()) Place.Season(it) else null }
    }

    /**
     * Follows the same rules as seasonsText. For example, ["Morning", "Evening"] gives "Morning,
     * Evening".
     */
    private fun timeOfDayText(
        timeOfDay: List<String>?
    ): Place.TimeDay? = when {
        timeOfDay.isNullOrEmpty() -> null
        timeOfDay.size == 1 -> Place.TimeDay(timeOfDay[0])
        else -> timeOfDay
            .joinToString(", ")
            .let { if (it.isNotBlank()) Place.TimeDay(it) else null }
    }

}
