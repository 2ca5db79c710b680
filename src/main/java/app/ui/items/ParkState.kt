/*
 * Holds the immutable state of a park screen: each section's data, mostly wrapped in Result, plus
 * the callbacks that user actions trigger. Nested types describe the header, operating hours,
 * alerts, directions, footer, events, nearby prompt, offline state and snackbar. Several of them
 * derive display flags such as hasHours, hasAddress, hasAlerts and the footer lookups from their
 * own data, so a view can decide what to show from this state alone. The footer keeps a mixed list
 * of sealed FooterItem values and finds its contact and weather entries by type.
 */
package app.ui.items

import alerts2.AlertsModel
import app.contact.ContactModel
import app.directions.DirectionsModel
import app.menu.GlobalMenuModel
import app.network2.ConnectivityMonitor
import app.resources2.Result
import app.weather2.WeatherModel
import calendar.EventsCalendarModel
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import ui.operatinghours.OperatingHoursModel

/**
 * Nullable sections such as directions, operatingHours, alert and weather may be absent, while
 * header and footer are always given as a Result. Since this is a data class, copy() can replace
 * one field and keep every other field unchanged.
 */
data class Park(
    val isLoading: Boolean,
    val header: Result<Header>,
    val tiles: GlobalMenuModel,
    val directions: Result<Directions>?,
    val operatingHours: Result<OperatingHours>?,
    val alert: Result<Alert>? = null,
    val footer: Result<Footer>,
    val events: ParkEvents,
    val weather: Result<Weather>?,
    val snackbar: Snackbar? = null,
    val onCloseClick: () -> Unit,
    val onDownloadClick: () -> Unit,
    val onDownloadConfirmationClick: () -> Unit,
    val onFavoriteClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onDisableOfflineSupportConfirmation: (Boolean) -> Unit,
    val onMapClick: () -> Unit,
    val parkCode: String,
    val parkName: String?,
    val parkOffline: ParkOffline?,
    val isDisableOfflineSupportConfirmationNeeded: Boolean,
    val isDownloadConfirmationShown: Boolean,
    val downloadSize: Double?,
    val onSearchClick: (String) -> Unit,
    val isSearchExpanded: Boolean,
    val isHeaderVisible: Boolean,
    val isAlertsVisible: Boolean,
    val isTilesVisible: Boolean,
    val isTilesLoaded: Boolean,
    val nearby: Nearby?,
    val reducedReason: ConnectivityMonitor.ConnectionState.RestrictionReason? = null,
) {
    /**
     * Pairs the stored offline state with whether its panel is expanded.
     */
    data class ParkOffline(val state: ParkOfflineState, val expanded: Boolean)

    data class Nearby(
        val media: List<MediaResourceItem>,
        val hint: Hint?,
        val prompt: Prompt?,
    ) {
        data class Hint(val onClick: () -> Unit)
        /**
         * onOfflineChange receives the new Boolean choice, and size may be null when no download
         * size is known.
         */
        data class Prompt(
            val parkName: String?,
            val isOfflinePark: Boolean,
            val size: Double?,
            val onOfflineChange: (Boolean) -> Unit,
            val withOfflineDownload: Boolean,
            val onNearbyClick: () -> Unit,
            val onDismiss: () -> Unit,
        )
    }

    data class OperatingHours(
        val isModalExpanded: Boolean,
        val operatingHours: OperatingHoursModel,
        val onClick: () -> Unit,
    ) {
        /**
         * Returns false for an empty item list. An item counts if any one of its four parts has
         * content. For example, an item with a blank title, a null description and two
         * standard-hours entries still makes this true.
         */
        fun hasHours(): Boolean = operatingHours.items.any {
            !it.title.isNullOrBlank() || !it.description.isNullOrBlank() ||
                    it.standardHours.isNotEmpty() || it.exceptions.isNotEmpty()
        }
    }

    data class Header(
        val image: BackgroundResource.Image?,
        val name: String?,
        val designation: String?,
        val description: String?,
        val gallerySize: String?,
        val isDescriptionModalExpanded: Boolean,
        val isFavorite: Boolean?,
        val onWallpaperClick: () -> Unit,
        val onDescriptionClick: () -> Unit,
    )

    data class Alert(
        val isModalExpanded: Boolean,
        val alerts: AlertsModel,
        val onClick: () -> Unit,
    ) {
        // Computed once at construction
        val count: Int = alerts.alerts.size
        /**
         * count and hasAlerts are declared in the class body, outside the constructor, so they
         * play no part in equals, hashCode or copy's parameters. copy() still reruns them from the
         * new alerts.
         */
        val hasAlerts: Boolean = count > 0
    }

    data class Directions(val directionsModel: DirectionsModel, val isModalExpanded: Boolean, val onAddressClick: () -> Unit) {
        /**
         * True if any one of the three text fields is non-blank. For example, only a mailing
         * address set gives true.
         */
        fun hasAddress(): Boolean {
            val m = directionsModel
            return !m.directionsText.isNullOrBlank() || !m.physicalAddress.isNullOrBlank() || !m.mailingAddress.isNullOrBlank()
        }
    }

    data class Footer(val items: List<FooterItem>, val isModalContactExpanded: Boolean, val isModalWeatherExpanded: Boolean) {
        /**
         * These getters scan items again on every access and return only the first match, so later
         * duplicates are ignored. After the is check, the as? cast cannot yield null. hasContact
         * always agrees with contact != null.
         */
        val contact: Contact? get() = items.firstOrNull { it is Contact } as? Contact
        val weather: Weather? get() = items.firstOrNull { it is Weather } as? Weather
        val hasContact: Boolean get() = items.any { it is Contact }
        val hasWeather: Boolean get() = items.any { it is Weather }
    }

    /**
     * When not supplied, america250Events starts as Loading and highlightedTagFilter as null.
     */
    data class ParkEvents(
        val calendarModel: EventsCalendarModel,
        val onCalendarEventClick: (Event) -> Unit,
        val onUpcomingEventClick: (Event) -> Unit,
        val savedEvents: Result<EventListModel>,
        val highlightedEvents: Result<EventListModel>,
        val upcomingEvents: Result<EventListModel>,
        val america250Events: Result<EventListModel> = Result.Loading(),
        val highlightedTagFilter: HighlightedTagFilter? = null,
    ) {
        data class HighlightedTagFilter(
            val tags: List<String>,
            val selectedTag: String?,
            val onTagClick: (String?) -> Unit,
        )
    }

    /**
     * Being sealed, this interface lets exhaustive when checks cover Contact, WebSite and Weather.
     */
    sealed interface FooterItem {
        val icon: Int
        val text: StringResource
        val onClick: (Any) -> Unit
    }

    data class Contact(
        val contact: ContactModel,
        override val icon: Int,
        override val text: StringResource,
        override val onClick: (Any) -> Unit,
    ) : FooterItem

    data class WebSite(
        override val icon: Int,
        override val text: StringResource,
        override val onClick: (Any) -> Unit,
    ) : FooterItem

    /**
     * Narrows text to StringResource.Resource, which is stricter than what the interface requires.
     */
    data class Weather(
        val weather: WeatherModel,
        override val icon: Int,
        override val text: StringResource.Resource,
        override val onClick: (Any) -> Unit,
    ) : FooterItem

    enum class TransitionType {
        ANIMATE,
        NAVIGATE,
        BACK
    }

    data class Snackbar(
        val message: StringResource,
        val type: SnackbarType,
        val action: () -> Unit,
        val dismiss: () -> Unit,
        val onView: () -> Unit,
    ) {
        enum class SnackbarType { FAVORITE, ERROR }
    }
}
