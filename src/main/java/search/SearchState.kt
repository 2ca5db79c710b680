package search

import alerts2.AlertsModel
import androidx.compose.ui.graphics.Color
import app.contact.ContactModel
import app.directions.DirectionsModel
import app.park.items.ParkItem
import app.park.items.RecentSearch
import app.resources2.Result
import app.weather2.WeatherModel
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import ui.operatinghours.OperatingHoursModel

/**
 * SearchState - State of the Search screen
 *
 * This data class contains:
 * - All state data needed to render the UI
 * - All events/callbacks that can modify the state
 */
// ============================================================================
// MAIN STATE
// ============================================================================

/**
 * Top-level search state container
 * Encapsulates all state needed to render the search UI
 */
data class SearchState(
    // ========================================================================
    // SEARCH QUERY & HEADER
    // ========================================================================

    /**
     * Current search query text
     */
    val query: String,

    /**
     * Callback when search query changes
     */
    val onQueryChange: (String) -> Unit,

    /**
     * Callback when search query is cleared
     */
    val onSearchQueryCleared: () -> Unit,

    /**
     * Callback when user submits a search
     */
    val onSearch: () -> Unit,

    // ========================================================================
    // SCREEN DATA (Immutable State)
    // ========================================================================

    /**
     * Main search screen data (recent searches, popular places)
     */
    val mainScreen: Main,

    /**
     * Search results screen data
     */
    val resultsScreen: Results,

    // ========================================================================
    // UI STATE
    // ========================================================================

    /**
     * Current screen being displayed
     */
    val currentScreen: Int,

    /**
     * Name of the current park, if any
     */
    val parkName: String?,

    // ========================================================================
    // SHEET & MODAL STATE
    // ========================================================================

    /**
     * Bottom sheet state
     * Contains all details needed to render the sheet
     */
    val bottomSheetState: BottomSheetState,

    // ========================================================================
    // CONTROLS
    // ========================================================================

    /**
     * Whether search mode is expanded
     */
    val isExpanded: Boolean,

    /**
     * List of active filters
     */
    val filters: List<Any>,

    // ========================================================================
    // EVENT CALLBACKS
    // ========================================================================

    /**
     * Callback when user clicks back button
     */
    val onBackClick: () -> Unit,

    /**
     * Permission state
     */
    val permission: Permission
) {
    /**
     * Main Screen State
     * Contains data for recent searches and popular places
     */
    data class Main(
        /**
         * Recent searches
         */
        val recent: Result<List<Recent>?>,

        /**
         * Popular places from suggestions
         */
        val popular: Result<List<Popular>>,

        /**
         * Quick filter shortcuts
         */
        val quickFilters: List<Any>
    ) {
        data class Popular(
            val model: SuggestionEntity,
            val onClick: (SuggestionEntity)-> Unit
        )

        data class Recent(
            val recent: RecentSearch,
            val iconRes: Int?,
            val iconTint: Color,
            val onClick: (RecentSearch) -> Unit
        )
    }

    /**
     * `permissionGranted` is nullable, so it holds a third state besides true and false.
     */
    data class Permission(
        val showSnackbar: Boolean,
        val permissionGranted: Boolean?,
        val onPermissionSnackbarAction: () -> Unit,
        val onViewedPermissionSnackbar: () -> Unit,
    )

    /**
     * Search Results State
     * Contains the results of a search query
     */
    data class Results(
        /**
         * Current search query
         */
        val query: String,

        /**
         * Search results
         */
        val results: Result<Any>,
    )

    /**
     * Sealed interface defining the search result item types
     */
    sealed interface ResultItem {
        /**
         * Every result item carries an id; each kind's default builds it from a fixed prefix.
         */
        val id: String

        /**
         * The kind prefix keeps ids distinct across item kinds that share a key. A category with
         * uid "42" gives "category_42".
         */
        data class Category(
            val item: ParkItem.Category,
            val onClick: (ParkItem.Category) -> Unit,
            override val id: String = "category_${item.uid}",
        ) : ResultItem

        /**
         * This is a plain class, so equality is by identity. Two `More` instances are never equal
         * even though both default to the same id, "more_results".
         */
        class More(
            override val id: String = "more_results"
        ) : ResultItem

        /**
         * A place with id "42" gives "place_42", which does not collide with "category_42".
         */
        data class Place(
            val item: ParkItem.Place2,
            val onClick: (ParkItem.Place2) -> Unit,
            override val id: String = "place_${item.id}"
        ) : ResultItem
        /**
         * This is a plain class with identity equality, unlike the data classes beside it. The id
         * is built from `item.id`, so a category with id "7" gives "see_all_7".
         */
        class SeeAll(
            val item: ParkItem.Category,
            val onClick: (ParkItem.Category) -> Unit,
            override val id: String = "see_all_${item.id}"
        ) : ResultItem
    }
    // ========================================================================
    // DERIVED STATE (Computed from existing properties)
    // ========================================================================

    /**
     * Whether to show filters bar
     * True when search is not expanded and there are filters
     */
    val shouldShowFilters: Boolean
        get() = !isExpanded && filters.isNotEmpty()

    // ============================================================================
    // BOTTOM SHEET STATE
    // ============================================================================

    /**
     * Sealed interface for bottom sheet state
     * Handles both "not available" and "available" states
     */
    sealed interface BottomSheetState {

        /**
         * State when bottom sheet is not available
         */
        data object NotAvailable : BottomSheetState

        /**
         * State when bottom sheet is available
         * Contains optional data providers (modals)
         */
        data class Available(
            /**
             * Items to show in the sheet
             */
            val items: List<Item>,

            val isModalContactExpanded: Boolean,
            val isModalWeatherExpanded: Boolean,
            val isModalDirectionsExpanded: Boolean,
            val isModalHoursExpanded: Boolean,
            val isModalAlertsExpanded: Boolean,
        ) : BottomSheetState {
            /**
             * Each accessor returns only the first item of its kind, so any later duplicates are
             * ignored. It rescans `items` on every read, because these are getters, not stored
             * values.
             */
            val alert: Alert? get() = items.firstOrNull { it is Alert } as? Alert
            val contact: Contact? get() = items.firstOrNull { it is Contact } as? Contact
            val directions: Directions? get() = items.firstOrNull { it is Directions } as? Directions
            val operatingHours: OperatingHours? get() = items.firstOrNull { it is OperatingHours } as? OperatingHours
            val weather: Weather? get() = items.firstOrNull { it is Weather } as? Weather

            // Whether the sheet has an item of each kind with content to show
            val hasAlert: Boolean
                get() = items.any { it is Alert } && alert?.hasAlerts == true
            /**
             * Presence alone is enough here. Unlike alerts, directions and hours, a Contact with
             * an empty model still reports true.
             */
            val hasContact: Boolean
                get() = items.any { it is Contact }
            /**
             * False both when there is no Directions item and when the first one has no directions
             * text, physical address or mailing address.
             */
            val hasDirections: Boolean
                get() = items.any { it is Directions } && directions?.hasDirectionsInfo == true
            val hasOperatingHours: Boolean
                get() = items.any { it is OperatingHours } && operatingHours?.hasHoursInfo == true
            /**
             * As with contact, any Weather item makes this true, whatever its model holds.
             */
            val hasWeather: Boolean
                get() = items.any { it is Weather }

            /**
             * Being sealed, the Item kinds are fixed to the five declared below, each of which has
             * a matching accessor above.
             */
            sealed interface Item

            /**
             * Directions Modal Data
             */
            data class Directions(
                val onClick: (DirectionsModel) -> Unit,
                val directionsModel: DirectionsModel
            ) : Item {
                /**
                 * Check if directions modal has meaningful content to display
                 */
                val hasDirectionsInfo: Boolean
                    get() = !directionsModel.directionsText.isNullOrBlank() ||
                        !directionsModel.physicalAddress.isNullOrBlank() ||
                        !directionsModel.mailingAddress.isNullOrBlank()
            }

            data class Contact(
                val onClick: (ContactModel) -> Unit,
                val contact: ContactModel,
            ) : Item

            data class OperatingHours(
                val operatingHours: OperatingHoursModel,
                val onClick: (OperatingHoursModel) -> Unit,
            ) : Item {
                /**
                 * Check if operating modal has meaningful content to display
                 */
                val hasHoursInfo: Boolean
                    get() = operatingHours.items.any {
                        // An entry counts as content if any one of title, description, standard
                        // hours or exceptions is present. An empty `items` list makes
                        // `hasHoursInfo` false.
                        !(it.title.isNullOrBlank() &&
                            it.description.isNullOrBlank() &&
                            it.standardHours.isEmpty() &&
                            it.exceptions.isEmpty()
                            )
                    }
            }

            data class Weather(
                val weather: WeatherModel,
                val onClick: (WeatherModel)-> Unit
            ) : Item

            data class Alert(
                val alerts: AlertsModel,
                val onClick: (AlertsModel)-> Unit
            ) : Item {
                /**
                 * Computed once at construction. Because it sits outside the primary constructor,
                 * it takes no part in `equals`, `hashCode` or `copy` arguments, though `copy`
                 * recomputes it.
                 */
                private val alertCount = alerts.alerts.size
                /**
                 * Derived from `alertCount`, so it is true only when the model holds at least one
                 * alert.
                 */
                val hasAlerts = alertCount > 0
            }
        }
    }
}
