/*
 * Holds the immutable state of a transit map screen: routes and stops wrapped in Result, the
 * current bottom-sheet mode, the map overlay, the agency, an info link and an optional alert.
 * Routes, stops and option chips each carry their own onClick lambda, so the screen can render
 * them and pass taps on without looking up handlers. The overall transport type is computed from
 * whichever routes loaded, each time an instance is built, including through copy.
 * BottomSheetState is sealed, so a when over it can cover all of its cases exhaustively.
 */
package app.transit

import androidx.compose.ui.graphics.Color
import app.resources2.Result
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import map.view.MapProvider.GtfsOverlay

data class GtfsState(
    val parkCode: String,
    val parkName: String?,
    val routes: Result<List<Router>>,
    val stops: Result<List<Stop>>,
    val bottomSheet: BottomSheetState,
    val overlay: GtfsOverlay?,
    val agency: GtfsData.Agency?,
    val info: Info?,
    val alert: BottomSheetState.Alert? = null,
) {
    /**
     * orEmpty turns a null from getOrNull into an empty list, so routes that hold no list give
     * OTHER below instead of failing.
     */
    private val routers = routes.getOrNull().orEmpty()

    // Overall transport type: BUS or FERRY only when every route shares it.
    val type = when {
        // This check must come first because all() is true on an empty list, so without it an
        // empty route list would report BUS.
        routers.isEmpty() -> Router.TransportType.OTHER
        routers.all { it.type == Router.TransportType.BUS } -> Router.TransportType.BUS
        // A mix such as one BUS and one FERRY route fails both all() checks and falls through to
        // OTHER.
        routers.all { it.type == Router.TransportType.FERRY } -> Router.TransportType.FERRY
        else -> Router.TransportType.OTHER
    }

    data class Info(
        val title: String,
        val url: String
    )

    data class Router(
        val id: String,
        val shortTitle: String?,
        val title: String?,
        val color: Color,
        val details: Details,
        val onClick: () -> Unit,
        val type: TransportType,
        val time: Time?,
        val shouldShowDirection: Boolean,
        val ticketsBadge: String? = null,
        val serviceSummary: String? = null
    ) {
        data class Details(
            val types: List<Type>,
            val stops: List<Stop>
        ) {
            data class Type(
                val id: String,
                val title: String,
                val selected: Boolean,
                val onClick: () -> Unit
            )
        }

        /**
         * The codes match GTFS route_type values, where 3 is bus and 4 is ferry; OTHER has no
         * code.
         */
        enum class TransportType(val code: Int?) {
            BUS(3),
            FERRY(4),
            OTHER(null);

            companion object {
                /**
                 * An input of null matches OTHER directly, and an unlisted code such as 2 finds no
                 * entry and also falls back to OTHER, so every input maps to some entry.
                 */
                fun fromCode(code: Int?) = entries.find { it.code == code } ?: OTHER
            }
        }
    }

    data class Stop(
        val id: String,
        val title: String,
        val subTitle: String,
        val time: Time? = null,
        val busNumber: String? = null,
        val routesMetadata: List<GtfsOverlay.Metadata>,
        val typeId: String,
        val type: Router.TransportType? = null,
        val onClick: () -> Unit
    )

    data class Time(
        val time: String,
        val isWarningActive: Boolean,

    )

    sealed interface BottomSheetState {
        data object None : BottomSheetState

        data class RouterListing(
            val types: List<Type>,
            val routes: List<Router>,
        ) : BottomSheetState {
            data class Type(
                val id: String,
                val title: String,
                val selected: Boolean,
                val onClick: () -> Unit
            )
        }

        data class RouterDetails(
            val selectedRouter: Router,
        ) : BottomSheetState

        /**
         * Carries the next departures, all departures for today, and a separate list with its own
         * selectable type options.
         */
        data class StopDetails(
            val selectedStop: Stop,
            val nextDepartures: List<Departure>,
            val allDeparturesToday: List<Departure>,
            val allDepartures: AllDepartures,
        ) : BottomSheetState {
            data class AllDepartures(
                val types: List<Type>,
                val departures: List<Departure>,
            ) {
                data class Type(
                    val id: String,
                    val title: String,
                    val selected: Boolean,
                    val onClick: () -> Unit
                )
            }
        }

        data class Alert(
            val title: String,
            val description: String
        ) : BottomSheetState
    }

    data class Departure(
        val tripId: String,
        val routeId: String,
        val busNumber: String?,
        val type: Router.TransportType,
        val routeLongTitle: String?,
        val routeHeadSign: String?,
        val destinationTitle: String,
        val departureTimeMillis: Long,
        val time: Time?,
        val metadata: GtfsOverlay.Metadata?
    )
}
