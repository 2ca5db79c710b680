package app.transit.overlay

import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import map.view.MapProvider

/**
 * Season ids and per-route styling used by the transit overlay (TransitFeedIndex, DateUtils).
 */
object TransitScheduleMapper {

    enum class Season(val id: String) {
        SPRING("spring"),
        SUMMER("summer"),
        FALL("fall"),
        WINTER("winter"),
    }

    data class RouteInfo(
        val route: GtfsData.Route,
        val overlayMetadata: MapProvider.GtfsOverlay.Metadata,
    )
}
