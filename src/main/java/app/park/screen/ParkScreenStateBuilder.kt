/*
 * Turns the park home view model's loaded data and handlers into one ParkState, and separately
 * maps loaded and saved events into the events section. map() builds each section from the
 * internal state. A section stays Loading while no park is loaded, or is null when its data is
 * absent. Tiles become grid items, which the list filter then arranges. The caller must hand map()
 * a non-null events section, which mapEvents() can produce from the current one.
 */
package app.park.screen

import alerts2.AlertsModel
import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import app.design.events.EventModel
import app.directions.DirectionsModel
import app.network2.ConnectivityMonitor
import app.resources2.Result
import app.ui.items.ListItem
import app.ui.items.ParkState
import gov.fendabex.mobileapp.park.data.AlertsChecker
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.model.ColoredTileItem
import gov.fendabex.mobileapp.park.data.model.DrawableTileItem
import gov.fendabex.mobileapp.park.data.model.GeyserPredictionTileItem
import gov.fendabex.mobileapp.park.data.model.RoadClosuresTileItem
import gov.fendabex.mobileapp.park.data.model.StandardTileItem
import gov.fendabex.mobileapp.park.data.model.TileModel
import gov.fendabex.mobileapp.park.data.model.WebPageTileItem
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import park.events.EventMapper
import ui.operatinghours.OperatingHoursModel
import java.net.URL
import java.util.Date

/**
 * Builds the park home [ParkState] from ParkHomeViewModel's internal state (provided by
 * ParkAlertsFactory). The handlers come from the view model; the sections the view model keeps
 * across loads (weather, nearby visits, events) are passed in from the current UI state.
 */
class ParkScreenStateBuilder(
    private val formatter: ParkListFormatter,
    private val filter: ParkListFilter,
    private val alertsChecker: AlertsChecker,
    private val context: Context,
    private val eventMapper: EventMapper,
) {

    fun map(
        state: ParkHomeViewModel.InternalState,
        onFavoriteClick: () -> Unit,
        onWebsiteClick: () -> Unit,
        onOfflineMapsClick: () -> Unit,
        onCloseClick: () -> Unit,
        onRemoveFavoriteClick: () -> Unit,
        onAlertsClick: () -> Unit,
        onAboutParkClick: () -> Unit,
        onOperatingHoursClick: () -> Unit,
        onAlertClick: (AlertsModel.Alert) -> Unit,
        onFeedbackClick: (String) -> Unit,
        onFeesAction: (ParkState.FeesSection.Action) -> Unit,
        onAddressClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onTileClick: (TileModel) -> Unit,
        onDownloadClick: () -> Unit,
        onDescriptionClick: () -> Unit,
        onDownloadConfirmClick: () -> Unit,
        onRemoveDownloadResult: (Boolean) -> Unit,
        onOpenMapAndStart: () -> Unit,
        onNearbyRefresh: () -> Unit,
        isRemoveDialogVisible: Boolean,
        isAnimating: Boolean,
        isLoading: Boolean,
        isToolbarVisible: Boolean,
        onTileAnimationEvent: (ParkState.TileAnimationEvent) -> Unit,
        onOpenMap: () -> Unit,
        onDismissPrompt: () -> Unit,
        onVisitsClick: (String) -> Unit,
        isDownloadDialogVisible: Boolean,
        reducedConnectivity: ConnectivityMonitor.ConnectionState?,
        weather: Result<List<Weather>>?,
        nearbyVisits: ParkState.NearbyState?,
        events: ParkState.ParkEventsState?,
    ): ParkState {
        val park = state.park
        // Prefers the state's code, then the loaded park's. With neither, the code is an empty
        // string, which can still reach the alerts checker and the feedback handler.
        val code = state.parkCode ?: park?.parkCode ?: ""
        // The header stays Loading until the park is loaded, and its favourite flag comes from the
        // internal state.
        val header: Result<ParkState.HeaderState> = if (park == null) Result.Loading() else Result.Success(
            ParkState.HeaderState(
                park.fullName,
                state.designation,
                park.description,
                state.isFavorite,
                false,
                onFavoriteClick,
                onDescriptionClick,
            )
        )
        // Alerts are shown only when the checker lets this park show them on its screen.
        val alertList = park?.alerts?.alerts.orEmpty()
        // The checker is asked only when a park is loaded and has at least one alert. If any test
        // fails, the section is null and is not shown.
        val alerts = if (park != null && alertList.isNotEmpty() &&
            alertsChecker.shouldShowOnParkScreen(code, alertList)
        ) {
            // Every alert is mapped, so the checker decides for all of them or none.
            val shown = alertList
            Result.Success(
                ParkState.AlertState(
                    AlertsModel(
                        shown.map { AlertsModel.Alert(it.title, it.id, it.description, it.category, it.url, it.parkCode) },
                        onAlertClick
                    ),
                    false,
                    onAlertsClick,
                )
            )
        } else null
        // This is null when the description is null, but an empty description still gives a
        // section.
        val aboutPark = park?.description?.let {
            Result.Success(ParkState.AboutParkState(it, false, onAboutParkClick))
        }
        val hours = park?.operatingHours
        // Needs both non-empty hours and a non-null formatted text. If formatter.format returns
        // null, the section is dropped even though hours exist, and each item keeps only its name
        // and description.
        val operatingHours = if (!hours.isNullOrEmpty()) {
            formatter.format(hours)?.let { text ->
                Result.Success(
                    ParkState.OperatingHoursState(
                        OperatingHoursModel(
                            text,
                            hours.map {
                                OperatingHoursModel.Item(it.name, it.description, emptyList(), emptyList())
                            }
                        ),
                        false,
                        onOperatingHoursClick,
                    )
                )
            }
        } else null
        // An address from the internal state wins. Otherwise the first park address whose type
        // exactly equals "Physical" is used, and likewise "Mailing" below; the match is
        // case-sensitive.
        val physical = state.physicalAddress ?: park?.addresses?.firstOrNull { it.type == "Physical" }
        val mailing = state.mailingAddress ?: park?.addresses?.firstOrNull { it.type == "Mailing" }
        // The physical address is formatted twice: once on one line, or an empty string if there
        // is none, and once split by newlines. For example, line1 "1 Main St", city "Town", state
        // "ST" and postal "12345" give "1 Main St, Town, ST 12345".
        val directions = if (park != null && (physical != null || park.directionsInfo != null)) {
            Result.Success(
                ParkState.DirectionsState(
                    DirectionsModel(
                        park.directionsInfo,
                        physical?.let { formatAddress(it, ", ") } ?: "",
                        physical?.let { formatAddress(it, "\n") },
                        mailing?.let { formatAddress(it, "\n") },
                        park.directionsUrl != null,
                        onAddressClick,
                        onDirectionsClick,
                    ),
                    onAddressClick,
                )
            )
        } else null
        // Precondition: a null events section throws IllegalStateException with this message.
        val eventsState = checkNotNull(events) { "events section missing" }
        // The geyser tile loaded with its predictions takes the place of the list's loading one;
        // the passport stamps tile follows the park's tiles.
        val geyser = state.geyserTile as? TileModel
        // Each tile whose id matches the loaded geyser tile is swapped for it, in place. A
        // geyserTile or zendeNixTile that is not a TileModel is ignored.
        val tiles = (state.tiles.orEmpty().map { tile -> geyser?.takeIf { it.id == tile.id } ?: tile } +
            listOfNotNull(state.zendeNixTile as? TileModel)).map { toListItem(it, onTileClick) }
        val arranged = filter.filter(tiles)
        // The screen-wide loading flag is true only while loading with no park yet, so reloads
        // after that keep content on screen. Share reuses the website handler, the back button and
        // title hide while a tile animates, and feedback receives the resolved code.
        return ParkState(
            isLoading && park == null,
            header,
            arranged,
            alerts,
            aboutPark,
            operatingHours,
            if (park == null) Result.Loading() else Result.Success(ParkState.FeesSection(false, false, onFeesAction)),
            eventsState,
            weather,
            onTileClick = onTileClick,
            onWebsiteClick = onWebsiteClick,
            onDirectionsClick = onDirectionsClick,
            onAddressClick = onAddressClick,
            onShareClick = onWebsiteClick,
            onRemoveDownloadResult = onRemoveDownloadResult,
            onDownloadClick = onDownloadClick,
            parkCode = code,
            parkName = park?.fullName,
            parkOfflineState = state.parkOfflineState,
            isRemoveDialogVisible = isRemoveDialogVisible,
            isDownloadDialogVisible = isDownloadDialogVisible,
            downloadSize = state.downloadSize,
            onTileAnimationEvent = onTileAnimationEvent,
            isAnimating = isAnimating,
            isBackButtonVisible = !isAnimating,
            isTitleVisible = !isAnimating,
            isToolbarVisible = isToolbarVisible,
            isPreviewEnabled = false,
            nearbyVisits = nearbyVisits,
            reducedConnectivity = reducedConnectivity,
            directions = directions,
            // The footer's map entry opens the park's nearby map.
            footer = ParkState.FooterState(listOf(ParkState.FooterItem(R.drawable.ic_map_view, StringResource.Resource(R.string.map_view)) { onOpenMap() })),
            onCloseClick = onCloseClick,
            onDownloadConfirmClick = onDownloadConfirmClick,
            onOfflineMapsClick = onOfflineMapsClick,
            onFeedbackClick = { onFeedbackClick(code) },
        )
    }

    /**
     * A tile of the grid: standard tiles keep their image and size, colored and drawable tiles
     * their background and icon, road and geyser tiles their status; the others show their name.
     */
    private fun toListItem(tile: TileModel, onTileClick: (TileModel) -> Unit): ListItem {
        val onClick = { onTileClick(tile) }
        // Branches are tried in order. A colored, web page or drawable tile whose id is null, or a
        // geyser tile with no image URL, falls through to the later branches and finally to the
        // plain full item.
        return when {
            tile is StandardTileItem ->
                ListItem.FullItem(tile.name, tile.image, onClick, false, tile.isFullWidth, tile.overlayEnabled, tile.id)
            tile is ColoredTileItem && tile.colorId != null ->
                ListItem.ShortItem(tile.name, BackgroundResource.Color(tile.colorId), tile.iconId, onClick, tile.id)
            tile is WebPageTileItem && tile.colorId != null ->
                ListItem.ShortItem(tile.name, themeColor(tile.colorId), tile.iconId, onClick, tile.id)
            tile is DrawableTileItem && tile.backgroundId != null ->
                ListItem.ShortItem(tile.name, BackgroundResource.Drawable(tile.backgroundId), tile.iconId, onClick, tile.id)
            tile is RoadClosuresTileItem -> ListItem.RoadsItem(tile.name, tile.image, tile.icon, tile.status, onClick, tile.id)
            // URL() throws MalformedURLException for an unparseable address, and the exception
            // propagates out of map().
            tile is GeyserPredictionTileItem && tile.imageUrl != null -> ListItem.GeyserItem(
                BackgroundResource.Image(URL(tile.imageUrl)), BackgroundResource.Drawable(tile.geyserPredictionIcon),
                tile.geyserPredictionStatus, onClick, tile.id
            )
            else -> ListItem.FullItem(tile.name, null, onClick, false, false, true, tile.id)
        }
    }

    /** The web page tiles name a theme attribute (R.attr.mainColor): the colour it has in the app's theme. */
    private fun themeColor(attr: Int): BackgroundResource {
        val value = TypedValue()
        // Applies the Theme_NPS style over the context's theme before resolving, with resolveRefs
        // set to true.
        ContextThemeWrapper(context, R.style.Theme_NPS).theme.resolveAttribute(attr, value, true)
        // A colour resource reference leaves its id in resourceId. A literal colour leaves
        // resourceId at zero with the ARGB value in data, so both forms are handled.
        return if (value.resourceId != 0) BackgroundResource.Color(value.resourceId) else BackgroundResource.ColorArgb(value.data)
    }

    /**
     * Maps the loaded events for the calendar's date (filtered by the search query, if any) and
     * the saved events, keeping the calendar and search of [current].
     */
    fun mapEvents(
        events: List<EventsDataResponse>?,
        savedEvents: List<SavedEventsDataResponse>,
        onEventSelected: (EventModel) -> Unit,
        onSavedEventSelected: (EventModel) -> Unit,
        onToggleSaved: (EventsDataResponse, Date) -> Unit,
        onDateSelected: (Long?) -> Unit,
        current: ParkState.ParkEventsState,
    ): ParkState.ParkEventsState {
        // If events are not loaded yet, the section is returned unchanged, saved events included.
        if (events == null) {
            return current
        }
        val date = current.calendar.date
        val savedIds = savedEvents.mapTo(LinkedHashSet()) { it.id }
        // The query is trimmed and lowercased, and a blank or missing query means no filtering.
        // For example, " Ranger " becomes "ranger" and matches "Evening Ranger Talk", while a null
        // title never matches.
        val query = current.search?.query?.trim()?.lowercase()
        val mapped = events
            .filter { query.isNullOrEmpty() || it.title?.lowercase()?.contains(query) == true }
            .mapNotNull { toModel(it, date, savedIds, onEventSelected, onToggleSaved) }
        val byId = events.associateBy { it.id }
        // Saved entries are matched to loaded events by the extracted id. An entry whose event is
        // not loaded, or whose date does not parse, is skipped. Each saved event is shown on its
        // saved date, not the calendar's.
        val saved = savedEvents.mapNotNull { savedEvent ->
            val event = byId[SavedEventsDataResponse.extractEventId(savedEvent.id)] ?: return@mapNotNull null
            val savedDate = SavedEventsDataResponse.parseDate(savedEvent.date) ?: return@mapNotNull null
            toModel(event, savedDate, savedIds, onSavedEventSelected, onToggleSaved)
        }
        // Upcoming events ignore the query and drop cancelled events.
        val upcoming = events
            .mapNotNull { toModel(it, date, savedIds, onEventSelected, onToggleSaved) }
            .filter { !it.isCancelled }
        // The calendar and search are kept, and all three lists become Success, even when empty.
        return current.copy(
            savedEvents = Result.Success(saved),
            events = Result.Success(mapped),
            upcomingEvents = Result.Success(upcoming),
        )
    }

    private fun toModel(
        event: EventsDataResponse,
        date: Date,
        savedIds: Set<String>,
        onClick: (EventModel) -> Unit,
        onToggleSaved: (EventsDataResponse, Date) -> Unit,
    ): EventModel? {
        // Declared before the call so the click lambda can capture it. The lambda reads model when
        // clicked, after mapEvent has returned, so it gets the finished model. If mapEvent returns
        // null, the click does nothing.
        var model: EventModel? = null
        model = eventMapper.mapEvent(event, date, savedIds, { model?.let(onClick) }, onToggleSaved)
        return model
    }

    /** Joins the address lines, city and "state postal code" with [separator], skipping blanks. */
    fun formatAddress(address: ParksAddressResponse, separator: String): String {
        // The state and postal code are joined with a space after blanks are dropped, so if both
        // are blank the empty region is filtered out below. Null or blank parts are skipped, so
        // separators never double up.
        val region = listOfNotNull(address.stateCode, address.postalCode).filter { it.isNotBlank() }.joinToString(" ")
        return listOf(address.line1, address.line2, address.line3, address.city, region)
            .filter { !it.isNullOrBlank() }
            .joinToString(separator)
    }
}
