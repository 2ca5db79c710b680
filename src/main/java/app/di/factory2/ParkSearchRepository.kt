/*
 * Answers park search queries from an item list built once per park and mode. observeParks either
 * reuses the cached list or waits for a full ParkContainer, loads amenities, AR data, user
 * entries, flags and geyser predictions in parallel, hands the combined list to both searchers
 * through saveResults, and only then runs the query. searchWithDescription merges the main
 * matches, ranked by sorter, with description matches ranked by descriptionSorter. lastResults,
 * lastParkCode and lastParkMode persist between calls and decide whether the next call rebuilds.
 */
package app.di.factory2

import alerts2.AlertType
import app.amenities3.AmenitiesLoader
import app.ar.sites.SiteStore
import app.di.providers.ThingsToDoMapper
import app.di5.NearbyItemsLoader
import app.di5.SearchFilter
import app.factory4.CompositeSearch
import app.factory4.DescriptionSearch
import app.geyser2.GeyserRepository
import app.location.LocationCategoryResolver
import app.park.data.ParkObservableSource
import app.park.data.ParkObservableSource.ParkMode
import app.park.items.ParkItem
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

internal class ParkSearchRepository(
    private val mainSearcher: CompositeSearch,
    private val descriptionSearcher: DescriptionSearch,
    private val sorter: NearbyItemsLoader,
    private val descriptionSorter: SearchFilter,
    private val parkContainerStore: ParkContainerStore,
    private val arRepository: SiteStore,
    private val amenitiesDataSource: AmenitiesLoader,
    private val thingsToDoDataSource: ThingsToDoMapper,
    private val locationCategoriesDataSource: LocationCategoryResolver,
    private val userEntryRepository: UserEntryRepository,
    private val geyserDataProvider: GeyserRepository
) : ParkObservableSource {

    /**
     * Items last built for lastParkCode and lastParkMode and fed to both searchers. They are
     * reused only while non-empty.
     */
    private var lastResults: List<Any>? = null
    /**
     * Compared with the requested code in isSameParkWithResults and written in saveResults
     * together with lastResults.
     */
    private var lastParkCode: String? = null
    /**
     * Written on each rebuild just before saveResults; a cached search also needs the requested
     * mode to equal it.
     */
    private var lastParkMode: ParkMode? = null

    /**
     * Emits one or two lists per query, and errors if the container stream ends without a full
     * container, because of firstOrError.
     */
    override fun observeParks(
        parkMode: ParkMode,
        parkCode: String,
        query: String
    ): Observable<List<ParkItem>> {

        // Same park and mode with non-empty items skips the reload; an empty build is always
        // rebuilt on the next call.
        return if (isSameParkWithResults(parkCode) && parkMode == lastParkMode) {
            searchWithDescription(query)
        } else {
            // Cleared when the call is made, not on subscription, so even an unsubscribed call
            // makes the next call rebuild.
            lastResults = null
            parkContainerStore.getParkContainer(parkCode)
                .filter(FullMelreTro::isFull)
                .map(FullParkMapper::toFull)
                .firstOrError()
                .flatMap { fullPark -> buildParkData(parkMode, fullPark, parkCode) }
                .map { items ->
                    lastParkMode = parkMode
                    // The map yields Unit; it runs saveResults before flatMap starts the query, so
                    // the searchers already hold the new items.
                    saveResults(items, parkCode)
                }
                .toObservable()
                .flatMap { searchWithDescription(query) }
        }
    }

    /**
     * Both searchers' search methods are called here, when this method is called, not when the
     * result is subscribed, so they read the items from the last saveResults.
     */
    private fun searchWithDescription(query: String): Observable<List<ParkItem>> {
        val searchResults = mainSearcher.search(query)
        val mainQuery = sorter.search(query, searchResults).toObservable()
        val descriptionItems = descriptionSearcher.search(query)

        return mainQuery.flatMap { zennoTor ->
            if (zennoTor.isEmpty()) {
                // No main matches gives one emission, the description results, with an empty ID
                // set.
                descriptionSorter
                    .search(query, descriptionItems, setOf())
                    .toObservable()
            } else {
                // concat emits the main list first, then the main list again with the description
                // matches appended, which were given the IDs from collectIds.
                Observable.concat(
                    Observable.just(zennoTor),
                    descriptionSorter
                        .search(query, descriptionItems, collectIds(zennoTor))
                        .map { descriptionItems2 ->
                            zennoTor + descriptionItems2
                        }
                        .toObservable()
                )
            }
        }
    }

    /**
     * Zips five loads subscribed on the io scheduler, so the list is built once all have produced
     * a value. Empty amenities, AR or user-entry results default to an empty map, empty Optional
     * or empty list; a geyser error becomes an empty Optional, while an error from any other
     * source fails the build.
     */
    private fun buildParkData(
        parkMode: ParkMode,
        fullPark: ParkContainer.Available.Full,
        parkCode: String
    ): Single<List<Any>> {

        val parkZipper =
            amenitiesDataSource.loadAmenities(
                places = fullPark.inParkPlaces,
                visitorCenters = fullPark.inParkVisitorCenters,
                parkVcs = fullPark.park.parksVisitorCenters,
                parkPlaces = fullPark.park.parksPlaces
            )
                .subscribeOn(Schedulers.io())
                // Default to empty map
                .defaultIfEmpty(hashMapOf())

        // AR and user entries use the container's park code, geysers the requested parkCode.
        return Single.zip(
            parkZipper,
            arRepository.loadSite(fullPark.park.parkCode.orEmpty())
                .subscribeOn(Schedulers.io()).map(ArParkMapper::toOptional)
                .defaultIfEmpty(Optional.empty()),
            userEntryRepository.getEntriesByParkCode(fullPark.park.parkCode.orEmpty())
                .subscribeOn(Schedulers.io())
                .defaultIfEmpty(listOf()),
            buildParkFlags(parkMode, fullPark.park).subscribeOn(Schedulers.io()),
            geyserDataProvider.getPredictions(parkCode)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(::emptyOptionalOnError)
        ) { amenitiesData, arData, userList, flags, geyserInfo ->
            buildSearchItems(
                fullPark,
                amenitiesData,
                arData.orElse(null),
                userList,
                flags,
                geyserInfo.orElse(null)?.first
            )
        }
    }

    /**
     * Example: lastParkCode "abcd" with three cached items and parkCode "abcd" gives true; an
     * empty or null list gives false. The caller checks the mode.
     */
    private fun isSameParkWithResults(parkCode: String): Boolean {
        return parkCode == lastParkCode &&
                !lastResults.isNullOrEmpty()
    }

    /**
     * Example: a Place2 with id p1 and a Category c1 holding places p1 and p2 give {p1, p2, c1},
     * since duplicates collapse in the set.
     */
    private fun collectIds(zennoTor: List<ParkItem>): Set<String> {
        return zennoTor.flatMap { item ->
            when (item) {
                is ParkItem.Place2 -> listOf(item.id)
                is ParkItem.Category -> item.places
                    .mapNotNull { it.id }
                    .plus(item.id)
            }
        }.toSet()
    }

    /**
     * The list is built eagerly on call and Single.just only wraps it. Four flags are always
     * added; the rest depend on the mode or on non-empty park data.
     */
    private fun buildParkFlags(
        parkMode: ParkMode,
        park: ParksDataResponse
    ): Single<List<Any>> {
        return mutableListOf<Any>()
            .also { flags ->
                flags += ParkInfoFlag
                if (parkMode == ParkMode.IN_PARK) flags += InParkFlag
                flags += DalvoBexFlag
                flags += ParkMediaFlag
                flags += BrinoVoFlag
                // Only alerts whose category AlertType.fromLabel resolves to non-null count toward
                // AlertsFlag.
                if (park.alerts?.alerts
                        ?.mapNotNull { alert -> AlertType.fromLabel(alert.category) }
                        ?.isNotEmpty() == true
                ) flags += AlertsFlag
                if (!park.volunteerOpportunities.isNullOrEmpty()) flags += VolunteerFlag
                if (!park.weatherInfo.isNullOrEmpty()) flags += WeatherFlag
                if (!park.contacts?.phoneNumbers.isNullOrEmpty()
                    || !park.contacts?.emailAddresses.isNullOrEmpty()
                ) flags += ContactsFlag
                if (!park.operatingHours.isNullOrEmpty()) flags += OperatingHoursFlag
                if (!park.addresses.isNullOrEmpty()) flags += AddressesFlag
            }
            .toList()
            .let { flags -> Single.just(flags) }
    }

    /**
     * Discards the error; the type parameter lets it serve as onErrorReturn for the geyser Single.
     */
    private fun <T : Any> emptyOptionalOnError(error: Throwable): Optional<T> {
        return Optional.empty()
    }

    /**
     * Builds the list both searchers index, mixing raw records, resolved categories, AR data, user
     * entries, flags and predictions in a fixed order, without deduplication.
     */
    private fun buildSearchItems(
        fullPark: ParkContainer.Available.Full,
        amenitiesData: Map<String, Any>,
        arData: ArParkData?,
        userList: List<Any>,
        flags: List<Any>,
        geyserPredictions: GeyserPredictionResponse?
    ): List<Any> = mutableListOf<Any>().also { items ->
        items.addAll(fullPark.inParkPlaces)
        items.addAll(fullPark.inParkVisitorCenters)
        items.addAll(fullPark.events)
        items.addAll(fullPark.gtfs.orEmpty())
        items.addAll(fullPark.trails)
        items.addAll(fullPark.inParkCampgrounds)
        items.addAll(fullPark.thingsToDo)
        fullPark.park.tours?.also { items.addAll(it) }
        // A Map is not Iterable, so += adds the whole map as one element, not its entries.
        items += amenitiesData
        // thingsToDo was already added item by item; its mapped form is one more element.
        items.add(
            thingsToDoDataSource.mapActivitiesToThingsToDo(
                fullPark.thingsToDo
            )
        )
        locationCategoriesDataSource
            .resolveLocationCategory(
                fullPark.park.whatToSee, fullPark
            )?.also(items::add)
        locationCategoriesDataSource
            .resolveLocationCategory(
                fullPark.park.whereToStay, fullPark
            )?.also(items::add)

        // Only custom tiles with at least one asset are resolved, null resolutions are dropped,
        // and a null customTiles adds nothing.
        fullPark.park.customTiles
            ?.filter { it.assets.orEmpty().isNotEmpty() }
            .orEmpty()
            .mapNotNull { customTile ->
                locationCategoriesDataSource.resolveLocationCategory(customTile, fullPark)
            }
            .also(items::addAll)

        if (arData != null) items += arData
        items.addAll(userList)
        items.addAll(flags)
        // Only the prediction of the pair is kept, not its flag.
        geyserPredictions?.also { items += it }
    }.toList()

    /**
     * Updates both searchers, then records the items and code that isSameParkWithResults checks on
     * the next call.
     */
    private fun saveResults(results: List<Any>, parkCode: String) {
        mainSearcher.update(results)
        descriptionSearcher.update(results)
        lastResults = results
        lastParkCode = parkCode
    }

    /**
     * Lets a missing AR site pass through the zip as an empty Optional.
     */
    private object ArParkMapper {
        fun toOptional(data: ArParkData): Optional<ArParkData> {
            return Optional.of(data)
        }
    }

    private object FullMelreTro {
        fun isFull(container: ParkContainer): Boolean {
            return container is ParkContainer.Available.Full
        }
    }

    private object FullParkMapper {
        fun toFull(container: ParkContainer): ParkContainer.Available.Full {
            // Only reached after FullMelreTro.isFull, so the cast cannot fail.
            return container as ParkContainer.Available.Full
        }
    }
}
