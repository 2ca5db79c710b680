/*
 * Turns a loaded park into the in-park search screen's data. createParkListItem collects the sheet
 * sections in a fixed order and reroutes each section's click through withToggle.
 * createSearchShortcutsUi matches the static chip list against the park, and searchParks zips the
 * amenities load with a prediction lookup into one state. formatAddress joins address parts and is
 * also used for the directions section. Beyond its injected collaborators, it keeps no state
 * between calls.
 */
package app.factory2

import alerts2.AlertsModel
import app.amenities3.AmenitiesLoader
import app.contact.ContactModel
import app.di.providers.ThingsToDoMapper
import app.directions.DirectionsModel
import app.geyser2.GeyserRepository
import app.park.items.RecentEntity.RecentEntityType
import app.park.items.RecentSearch
import app.park.screen.ParkListFormatter
import app.park.shortcuts.ShortcutChips
import app.park.viewmodel.ParkSearchViewModel
import app.providers2.StringResources
import app.weather2.WeatherModel
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Single
import search.SearchState.BottomSheetState.Available
import ui.operatinghours.OperatingHoursModel
import java.util.Optional

/**
 * The in-park search's [SearchUiFactory]: park details sheet, shortcut chips from [ShortcutChips],
 * the loaded park's search state and the look of recent searches.
 */
internal class SearchUiMapper(
    private val strings: StringResources,
    private val hoursFormatter: ParkListFormatter,
    private val amenitiesLoader: AmenitiesLoader,
    private val thingsToDoMapper: ThingsToDoMapper,
    private val geyserRepository: GeyserRepository,
) : SearchUiFactory {

    /**
     * Sections without content are left out; each section's click toggles that section, and the
     * remaining callbacks go to the models' own actions.
     */
    override fun createParkListItem(
        park: ParksDataResponse,
        onCardClick: (item: Available.Item) -> Unit,
        onSeeAllClick: (item: String) -> Unit,
        onRecentClick: (item: String) -> Unit,
        onOpenFilters: () -> Unit,
        onClear: () -> Unit,
        onQueryChange: (query: String) -> Unit,
    ): Available {
        val items = mutableListOf<Available.Item>()
        // A null alerts wrapper or list becomes empty, which leaves the alerts section out. The
        // model's callback passes a tapped alert's url to onQueryChange when that url is present.
        val alerts = park.alerts?.alerts.orEmpty()
        if (alerts.isNotEmpty()) {
            // The empty click lambda given here is replaced in withToggle.
            items += Available.Alert(
                AlertsModel(alerts.map { AlertsModel.Alert(it.title, it.id, it.description, it.category, it.url, it.parkCode) }) {
                    it.url?.let(onQueryChange)
                }
            ) { }
        }
        val contacts = park.contacts
        // The section is added when either list has an entry; null contacts count as empty.
        if (!contacts?.phoneNumbers.isNullOrEmpty() || !contacts?.emailAddresses.isNullOrEmpty()) {
            items += Available.Contact({ }, ContactModel())
        }
        // Takes the first address whose type matches case-insensitively, or null when none matches
        // or addresses is null.
        val physical = park.addresses?.firstOrNull { it.type.equals("Physical", ignoreCase = true) }
        val mailing = park.addresses?.firstOrNull { it.type.equals("Mailing", ignoreCase = true) }
        // Directions is added even when the park has no addresses. The physical address appears
        // both on one line and split by line breaks, and the url flag only tells whether
        // directionsUrl is non-null.
        items += Available.Directions(
            { },
            DirectionsModel(
                park.directionsInfo,
                physical?.let { formatAddress(it, ", ") }.orEmpty(),
                physical?.let { formatAddress(it, "\n") },
                mailing?.let { formatAddress(it, "\n") },
                park.directionsUrl != null,
                onOpenFilters,
                onClear,
            )
        )
        val hours = park.operatingHours
        // Only a non-empty hours list gets a section; a null formatter result becomes an empty
        // summary.
        if (!hours.isNullOrEmpty()) {
            items += Available.OperatingHours(
                OperatingHoursModel(
                    hoursFormatter.format(hours).orEmpty(),
                    hours.map { OperatingHoursModel.Item(it.name, it.description, emptyList(), emptyList()) }
                )
            ) { }
        }
        // Weather text that is blank, such as only spaces, is skipped the same way as null.
        park.weatherInfo?.takeIf { it.isNotBlank() }?.let { items += Available.Weather(WeatherModel(it)) { } }
        // Sections keep the order alerts, contact, directions, hours, weather, and all of them
        // start collapsed.
        return Available(
            items.map { item -> withToggle(item, onCardClick) },
            isModalContactExpanded = false,
            isModalWeatherExpanded = false,
            isModalDirectionsExpanded = false,
            isModalHoursExpanded = false,
            isModalAlertsExpanded = false,
        )
    }

    private fun withToggle(item: Available.Item, onCardClick: (Available.Item) -> Unit): Available.Item {
        // lateinit lets each click refer to the copy it belongs to. The lambda runs only after
        // section is assigned, so onCardClick receives the rewired item, not the original. A when
        // expression must cover every case, so a new Item subtype needs a branch here.
        lateinit var section: Available.Item
        section = when (item) {
            is Available.Alert -> item.copy(onClick = { onCardClick(section) })
            is Available.Contact -> item.copy(onClick = { onCardClick(section) })
            is Available.Directions -> item.copy(onClick = { onCardClick(section) })
            is Available.OperatingHours -> item.copy(onClick = { onCardClick(section) })
            is Available.Weather -> item.copy(onClick = { onCardClick(section) })
        }
        return section
    }

    /**
     * Chips are the shortcuts available for this park; the quick filters are those of them that
     * allow it. A chip searches for its own title.
     */
    override fun createSearchShortcutsUi(
        available: ParkContainer.Available.Full,
        onShortcutClick: (type: SearchUiFactory.ShortcutType, query: String) -> Unit,
    ): SearchUiFactory.SearchShortcutsUi {
        // Keeps the order of ShortcutChips. Each config is paired with its built chip so
        // showQuickFilter can still be read, and the chip's title is resolved from titleRes.
        val shown = ShortcutChips.chips.filter { it.isAvailable(available) }
            .map { config ->
                config to config.chip.toShortcut(config.id, strings.getString(config.chip.titleRes), config.type, onShortcutClick)
            }
        // Quick filters are the same chip objects, a subset kept in the same order.
        return SearchUiFactory.SearchShortcutsUi(
            chips = shown.map { it.second },
            quickFilters = shown.filter { it.first.showQuickFilter }.map { it.second },
        )
    }

    override fun searchParks(
        query: String,
        available: ParkContainer.Available.Full,
    ): Single<ParkSearchViewModel.InternalState> {
        val park = available.park
        // An empty amenities result becomes an empty map, so zip still emits.
        val amenities = amenitiesLoader.loadAmenities(
            available.inParkPlaces,
            available.inParkVisitorCenters,
            park.parksPlaces,
            park.parksVisitorCenters,
        ).defaultIfEmpty(emptyMap())
        // A failing prediction lookup becomes an empty Optional and the search goes on without it;
        // an amenities error still fails the whole Single.
        val geyser = geyserRepository.getPredictions(query).onErrorReturnItem(Optional.empty())
        // Runs once both sources emit. Events without an id are dropped, and for a repeated id the
        // last event wins; null things-to-do lists become empty.
        return Single.zip(amenities, geyser) { amenityMap, prediction ->
            ParkSearchViewModel.InternalState(
                park = park,
                visitorCenters = available.inParkVisitorCenters,
                whatToSee = park.whatToSee,
                whereToStay = park.whereToStay,
                customTiles = park.customTiles,
                thingsToDo = thingsToDoMapper.mapActivitiesToThingsToDo(available.thingsToDo)
                    .mapValues { it.value.orEmpty() },
                amenities = amenityMap,
                geyser = prediction.orElse(null)?.first,
                arData = null,
                eventsByKey = available.events.filter { it.id != null }.associateBy { it.id!! },
                suggestions = available.suggestions,
            )
        }
    }

    override fun formatAddress(address: ParksAddressResponse, separator: CharSequence): String {
        // For line1 "A", city "B", stateCode "C" and postalCode "D" with separator ", ", the
        // result is "A, B, C D"; null or blank parts, including a blank region, are skipped.
        val region = listOfNotNull(address.stateCode, address.postalCode).filter { it.isNotBlank() }.joinToString(" ")
        return listOf(address.line1, address.line2, address.line3, address.city, region)
            .filter { !it.isNullOrBlank() }
            .joinToString(separator)
    }

    /**
     * Shortcut searches show their chip's icon and tint; other recent searches show none.
     */
    override fun createRecentUi(type: RecentSearch): SearchUiFactory.RecentUi {
        // Only the four category types get an icon; any other type returns a default RecentUi at
        // once.
        val shortcut = when (type.type) {
            RecentEntityType.CATEGORY_TRAILS -> SearchUiFactory.ShortcutType.Trails
            RecentEntityType.CATEGORY_VISITOR_CENTER -> SearchUiFactory.ShortcutType.VisitorCenters
            RecentEntityType.CATEGORY_TRANSPORT -> SearchUiFactory.ShortcutType.Transport
            RecentEntityType.CATEGORY_EVENTS -> SearchUiFactory.ShortcutType.Events
            else -> return SearchUiFactory.RecentUi()
        }
        // first throws NoSuchElementException if ShortcutChips has no chip of that type.
        val chip = ShortcutChips.chips.first { it.type == shortcut }.chip
        return SearchUiFactory.RecentUi(chip.iconRes, chip.iconTint)
    }
}
