/*
 * Holds the state of a trail details screen as immutable data: text sections, weather, an
 * elevation profile, a map, alerts, a gallery, related trails, and the click handlers that the
 * screen calls back. Optional parts are nullable or default to empty, so a caller fills in only
 * what it has. The one derived value, trailPath, is recomputed from header and title on every
 * read.
 */
package trail.details

import alerts2.AlertsModel
import app.format3.MeasurementSystemResolver
import app.imagemodel.ImageUiModel
import app.map5.MapPin
import app.resources2.Result
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Because this is a data class that holds lambdas, equals compares those callbacks by reference,
 * so two otherwise identical states built with fresh lambdas are not equal.
 */
data class TrailDetails(
    val header: Place.Header,
    val title: String,
    val parkName: String?,
    val activityLabel: String? = null,
    val subtitle: String? = null,
    val description: String?,
    val surfaceDescription: String?,
    val linkedThingsToDo: List<LinkedThingToDo> = emptyList(),
    val todayWeather: Weather?,
    val elevationProfile: ElevationProfile? = null,
    val summary: Section,
    val details: Section,
    val policyHighlights: PolicyHighlights?,
    val policies: Section?,
    val traffic: Section?,
    val surface: Section,
    val rules: Section?,
    val activities: List<String>,
    val amenities: List<String>,
    val features: List<String>,
    val gallery: Result<Place.Gallery?>?,
    val relatedTrails: List<RelatedTrail>,
    val trailAlerts: TrailAlerts? = null,
    val map: TrailMap? = null,
    val hasDirections: Boolean,
    val onDirectionsClick: () -> Unit,
    val showInfoSwipeDiscoveryAnimation: Boolean = false,
    val onInfoSwipeDiscoveryAnimationShown: () -> Unit = {},
    val snackbar: Snackbar? = null,
) {
    /** Path "/<park code>/trails/<title>", or null when the park code or the title is blank. */
    val trailPath: String?
        get() {
            // The park code is lowercased but the title is used as is, so a code "ABCD" and a
            // title "Loop Trail" give "/abcd/trails/Loop Trail", keeping the space and capitals.
            val parkCode = header.parkCode?.takeIf { it.isNotBlank() }?.lowercase() ?: return null
            val trailName = title.takeIf { it.isNotBlank() } ?: return null
            return "/$parkCode/trails/$trailName"
        }

    data class Item(
        val title: String,
        val value: String
    )

    data class Section(
        val title: StringResource.Resource,
        val items: List<Item>,
    )

    data class Snackbar(
        val action: () -> Unit,
        val dismiss: () -> Unit,
    )

    data class TrailAlerts(
        val model: AlertsModel,
        val isModalExpanded: Boolean,
        val onClick: () -> Unit,
    )

    data class TrailMap(
        val pin: MapPin,
        val trail: TrailDataResponse,
        val bounds: List<Point>,
        val onPinClick: () -> Unit,
    )

    // Each point carries its latitude and longitude next to its distance and elevation, and the
    // measurement system travels with the whole list rather than with each point.
    data class ElevationProfile(
        val points: List<Point>,
        val measurementSystemType: MeasurementSystemResolver.MeasurementSystem,
    ) {
        data class Point(
            val distanceMeters: Float,
            val elevationMeters: Float,
            val latitude: Double,
            val longitude: Double,
            val startsNewSegment: Boolean,
        )
    }

    data class LinkedThingToDo(
        val id: String,
        val title: String,
        val image: ImageUiModel,
        val onClick: () -> Unit,
    )

    data class RelatedTrail(
        val id: String,
        val name: String,
        val subtitle: String?,
        val imageUrl: String?,
        val onClick: () -> Unit,
    )

    // Both flags are nullable, so null is a third state apart from true and false.
    data class PolicyHighlights(
        val reservationRequired: Boolean?,
        val petsAllowed: Boolean?,
    )

}
