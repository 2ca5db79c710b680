/*
 * Models the park home screen as immutable data that the UI only reads. Sections that load
 * separately are wrapped in Result, several of them nullable, so each can be loading, failed or
 * ready on its own. User actions go back through function properties held in the state. Since a
 * data class compares lambdas by reference, passing a new lambda makes two otherwise equal states
 * unequal. The nested types give each section its own data and callbacks.
 */
package app.ui.items

import alerts2.AlertsModel
import android.net.Uri
import app.design.events.EventModel
import app.directions.DirectionsModel
import app.network2.ConnectivityMonitor
import app.resources2.Result
import calendar.EventsCalendarModel
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import gov.fendabex.mobileapp.park.data.model.TileModel
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import ui.operatinghours.OperatingHoursModel
import java.util.Date

/**
 * State of the park home screen, built by app.park.screen.ParkHomeViewModel and drawn by
 * parkscreen.parkHomeScreen and its pieces (AlertBar, Footer, NearbySection, SavedEventsContainer…).
 * The first nine properties are given by position, the rest by name.
 */
data class ParkState(
    val isLoading: Boolean,
    val header: Result<HeaderState>,
    val tiles: List<ListItem>,
    val alerts: Result<AlertState>?,
    val aboutPark: Result<AboutParkState>?,
    val operatingHours: Result<OperatingHoursState>?,
    val fees: Result<FeesSection>,
    val events: ParkEventsState,
    val weather: Result<List<Weather>>?,
    val onTileClick: (TileModel) -> Unit,
    val onWebsiteClick: () -> Unit,
    val onDirectionsClick: () -> Unit,
    val onAddressClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onRemoveDownloadResult: (Boolean) -> Unit,
    val onDownloadClick: () -> Unit,
    val parkCode: String,
    val parkName: String?,
    val parkOfflineState: OfflineUiState?,
    val isRemoveDialogVisible: Boolean,
    val isDownloadDialogVisible: Boolean,
    val downloadSize: Double?,
    val onTileAnimationEvent: (TileAnimationEvent) -> Unit,
    val isAnimating: Boolean,
    val isBackButtonVisible: Boolean,
    val isTitleVisible: Boolean,
    val isToolbarVisible: Boolean,
    val isPreviewEnabled: Boolean,
    val nearbyVisits: NearbyState?,
    /** Null while the connection is normal; otherwise the reduced or offline state. */
    val reducedConnectivity: ConnectivityMonitor.ConnectionState?,
    val directions: Result<DirectionsState>? = null,
    val footer: FooterState? = null,
    val snackbar: Snackbar? = null,
    val onCloseClick: () -> Unit = {},
    val onDownloadConfirmClick: () -> Unit = {},
    val onOfflineMapsClick: () -> Unit = {},
    val onFeedbackClick: () -> Unit = {},
) {
    // isFavorite is nullable, so the header can lack a favourite value while isDescriptionExpanded
    // always has one.
    data class HeaderState(
        val name: String?,
        val designation: String?,
        val description: String?,
        val isFavorite: Boolean?,
        val isDescriptionExpanded: Boolean,
        val onFavoriteClick: () -> Unit,
        val onDescriptionClick: () -> Unit,
    )

    // Wraps the alerts model together with its expanded flag and its click callback.
    data class AlertState(
        val alerts: AlertsModel,
        val isExpanded: Boolean,
        val onClick: () -> Unit,
    ) {
        /**
         * Computed on each read from the wrapped model, so it is not a constructor property:
         * equals, hashCode and copy ignore it, and it always matches alerts.alerts.
         */
        val count: Int get() = alerts.alerts.size
    }

    data class AboutParkState(
        val description: String?,
        val isExpanded: Boolean,
        val onClick: () -> Unit,
    )

    data class OperatingHoursState(
        val operatingHours: OperatingHoursModel,
        val isExpanded: Boolean,
        val onClick: () -> Unit,
    )

    data class DirectionsState(
        val directions: DirectionsModel,
        val onClick: () -> Unit,
    )

    // Keeps separate expanded flags for fees and passes, and sends every user action through the
    // one onAction callback.
    data class FeesSection(
        val isFeesExpanded: Boolean,
        val isPassesExpanded: Boolean,
        val onAction: (Action) -> Unit,
    ) {
        /**
         * Sealed, so a when over Action can cover all three cases without an else branch. Each
         * case is a single object with no data.
         */
        sealed interface Action {
            data object ToggleFees : Action
            data object TogglePasses : Action
            data object OpenDetails : Action
        }
    }

    // Holds the calendar model, the saved, full and upcoming event lists as separate Results, and
    // the callbacks for opening an event and for toggling a saved event.
    data class ParkEventsState(
        val calendar: EventsCalendarModel,
        val onEventClick: (EventModel) -> Unit,
        val onSavedEventToggle: (EventsDataResponse, Date) -> Unit,
        val savedEvents: Result<List<EventModel>>,
        val events: Result<List<EventModel>>,
        val upcomingEvents: Result<List<EventModel>>,
        val search: Search? = null,
    ) {
        /**
         * query is nullable, while onQueryChange always receives a non-null String.
         */
        data class Search(
            val query: String?,
            val onQueryChange: (String) -> Unit,
        )
    }

    // Wraps the footer's item list.
    data class FooterState(val items: List<FooterItem>)

    // Each item holds its own click callback, which takes an argument of type Any.
    data class FooterItem(
        val icon: Int,
        val text: StringResource,
        val onClick: (Any) -> Unit,
    )

    // Pairs the offline state with a flag for whether its label is shown.
    data class OfflineUiState(
        val state: ParkOfflineState,
        val isLabelVisible: Boolean,
    ) {
        // The view model reads the offline state under this name.
        val parkOfflineState: ParkOfflineState get() = state
    }

    // media holds the URIs shown in the section; hint and prompt are separately nullable, so
    // either, both or neither can be present.
    data class NearbyState(
        val media: List<Uri>,
        val hint: HintState?,
        val prompt: PromptState?,
    ) {
        data class HintState(val onClick: () -> Unit)

        /**
         * The callbacks for offline change, nearby click and dismissal arrive with the prompt, so
         * the prompt's handlers exist only when a prompt is present.
         */
        data class PromptState(
            val parkName: String?,
            val isOfflinePark: Boolean,
            val size: Double?,
            val onOfflineChange: (Boolean) -> Unit,
            val withOfflineDownload: Boolean,
            val onNearbyClick: () -> Unit,
            val onDismiss: () -> Unit,
        )
    }

    // Values of this type are passed to ParkState.onTileAnimationEvent.
    enum class TileAnimationEvent { ANIMATE, NAVIGATE, BACK }

    // Holds three separate callbacks for the snackbar: action, dismiss and onView.
    data class Snackbar(
        val message: StringResource,
        val type: Type,
        val action: () -> Unit,
        val dismiss: () -> Unit,
        val onView: () -> Unit,
    ) {
        /**
         * FAVORITE is the only value, so a when over Type needs one branch.
         */
        enum class Type { FAVORITE }
    }
}
