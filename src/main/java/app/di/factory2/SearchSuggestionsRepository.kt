/*
 * Produces lists of search suggestions for one park. A suggestion record is read from the local
 * cache and, unless connectivity is reduced, followed by a remote fetch that refreshes that cache.
 * Each record then starts a zipped load of tiles, things to do and amenities on the io scheduler.
 * When the record carries search terms, the loaded items are matched against those terms and
 * ordered to follow them. Otherwise one item per category is picked as the smallest under
 * SuggestionOrdering. Each failure falls back to a simpler source, ending with the default park
 * suggestions.
 */
package app.di.factory2

import app.amenities3.AmenitiesLoader
import app.park.repository.ParkDashboardRepository
import gov.fendabex.mobileapp.data.source.suggestions.SuggestionCache
import gov.fendabex.mobileapp.data.source.suggestions.SuggestionRemoteDataSource
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.extenstion.LocationCategoryUnwrapper.unwrapAll
import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes
import gov.fendabex.mobileapp.park.data.model.TileModel
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.suggestions.SearchSuggestion
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionSearchResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network2.ConnectivityMonitor
import ordering.SuggestionOrdering
import app.park.data.ParkDetailsSource
import text.TextUtils2.nullIfBlank
import app.di.providers.ThingsToDoMapper
import app.typed.Typed

/**
 * The cache is both read for the first emission and written by the remote fetch, which keeps its
 * last-modified value in step with the saved data.
 */
internal class SearchSuggestionsRepository(
    private val tilesRepository: ParkDashboardRepository,
    private val thingsToDoDataSource: ThingsToDoMapper,
    private val amenitiesDataSource: AmenitiesLoader,
    private val suggestionsLocalDataSource: SuggestionCache,
    private val suggestionsRemoteDataSource: SuggestionRemoteDataSource,
) : ParkDetailsSource {

    override fun observe(parkContainer: ParkContainer.Available.Full): Observable<List<SuggestionEntity>> {
        // Without a park code neither the cache nor the remote can be keyed, so a single empty
        // list is emitted and the stream completes.
        val parkCode = parkContainer.park.parkCode ?: return Observable.just(emptyList())
        // Cached suggestions come first; remote ones follow unless connectivity is reduced
        return suggestionsLocalDataSource.loadSuggestion(parkCode)
            .flatMapObservable { local ->
                val networkObservable = fetchRemoteSuggestions(parkCode)
                    .onErrorResumeNext(ErrorToEmptyFunction)

                // When isReduced() is true only the cached record is emitted. Otherwise the remote
                // record follows it, so subscribers can get two lists, the second built from fresh
                // data; a failed or NotModified fetch adds nothing.
                return@flatMapObservable if (ConnectivityMonitor.isReduced()) {
                    Observable.just(local)
                } else {
                    Observable
                        .just(local)
                        .concatWith(networkObservable)
                }

            }
            .onErrorResumeNext { fetchRemoteSuggestions(parkCode) }
            .flatMap { result ->
                val queries = result.terms?.takeIf { it.isNotEmpty() }
                // Each record becomes its own park-data load; flatMap runs these loads as records
                // arrive and emits their lists in completion order. A cache read failure switches
                // to the remote fetch alone, and any later error, including from that fetch or a
                // load, replaces the stream with the default park suggestions.
                if (queries != null) {
                    return@flatMap termSuggestionsSingle(parkContainer, queries).toObservable()
                } else {
                    // Null or empty terms lead to the default suggestions.
                    parkSuggestionsSingle(parkContainer).toObservable()
                }
            }
            .onErrorResumeNext { parkSuggestionsSingle(parkContainer).toObservable() }
    }

    /**
     * Builds default suggestions from the loaded park data
     */
    private fun parkSuggestionsSingle(park: ParkContainer.Available.Full): Single<List<SuggestionEntity>> {
        return loadParkData(park).map { (park, tiles, thingsToDo, amenities) ->
            buildParkSuggestions(park, tiles, thingsToDo, amenities)
        }
    }

    /**
     * Builds suggestions for the given search terms from the loaded park data
     */
    private fun termSuggestionsSingle(
        park: ParkContainer.Available.Full,
        queries: List<String>,
    ): Single<List<SuggestionEntity>> {
        // Uses the same load as the default path; only the builder differs, and it also receives
        // the terms to match.
        return loadParkData(park).map { (park, tiles, thingsToDo, amenities) ->
            buildTermSuggestions(park, tiles, thingsToDo, amenities, queries)
        }
    }

    /**
     * The unchecked cast only asserts that combineParkData yields a list of Typed, since generics
     * are erased. The zip succeeds only if all three sources succeed, and amenities that complete
     * without a value become an empty map. Work runs on the io scheduler and results are delivered
     * on the Android main thread.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadParkData(park: ParkContainer.Available.Full) =
        Single.zip(
            tilesRepository.combineParkData(
                park.park,
                emptyList<Any>(),
                null,
                null,
                null,
                false,
                null
            ) as Single<List<Typed>>,
            Single.fromCallable { loadThingsToDo(park.park) },
            amenitiesDataSource.loadAmenities(
                park.inParkPlaces,
                park.inParkVisitorCenters,
                park.park.parksVisitorCenters,
                park.park.parksPlaces
            ).defaultIfEmpty(hashMapOf()),
            ParkDataZipper(park))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Runs inside fromCallable, so it executes on the io thread when subscribed, and an exception
     * thrown here fails the whole zip. A null thingsToDo is mapped as an empty list.
     */
    private fun loadThingsToDo(parent: ParksDataResponse): Map<ActivitiesDataResponse, *> {
        return thingsToDoDataSource.mapActivitiesToThingsToDo(parent.thingsToDo ?: emptyList())
    }

    /**
     * Picks at most one item per source, the smallest under SuggestionOrdering. This gives up to
     * six suggestions in a fixed order: minimal-category asset, tour, amenity, thing to do, tile,
     * pooled location category.
     */
    private fun buildParkSuggestions(
        full: ParkContainer.Available.Full,
        tiles: List<Typed>,
        thingsToDo: Map<ActivitiesDataResponse, *>,
        amenities: Map<String, *>,
    ): List<SuggestionEntity> {
        if (full.park.parkCode == null) {
            return emptyList()
        }
        val suggestions = ArrayList<SuggestionEntity>()
        val tours = full.park.tours
        val whatToSee = full.park.whatToSee
        // The unwrapAll results of whatToSee, whereToStay and each custom tile are pooled, so only
        // one smallest entry is chosen across all of them further down.
        val wt2DogsExcluded = whatToSee.unwrapAll() + full.park.whereToStay.unwrapAll()
        val customTiles = full.park.customTiles ?: emptyList()
        val customTilesDogsExcluded = customTiles.flatMap { it.unwrapAll() }
        val unwrapped = wt2DogsExcluded + customTilesDogsExcluded

        // MINIMAL !!
        whatToSee?.id?.let { id ->
            full.getMinimalLocationCategory(id)?.let { minimal ->
                val unwrapped = minimal.unwrapAll()
                val assets = unwrapped.flatMap {
                    it?.assets ?: emptyList()
                }
                // Only assets without their own locationCategory qualify; of those, the smallest
                // under SuggestionOrdering is used.
                val asset = assets.filter { it.locationCategory == null }.minWithOrNull(SuggestionOrdering)
                asset?.let {
                    suggestions += SuggestionEntity(
                        id = it.id,
                        title = it.label ?: "",
                        type = when {
                            // Known asset type strings map to their own suggestion types, and any
                            // other value falls back to CATEGORY_LOCATION_CATEGORY.
                            it.type == CategoryType.CAMPGROUNDS.type -> SuggestionEntity.Type.CAMPGROUND
                            it.type == CategoryType.PLACE.type -> SuggestionEntity.Type.PLACE
                            it.type == CategoryType.VISITOR_CENTER.type -> SuggestionEntity.Type.VISITOR_CENTER
                            else -> SuggestionEntity.Type.CATEGORY_LOCATION_CATEGORY
                        }
                    )
                }
            }
        }

        if (tours != null) {
            tours.minWithOrNull(SuggestionOrdering)?.let {
                suggestions += SuggestionEntity(
                    id = it.id,
                    title = it.title ?: "",
                    type = SuggestionEntity.Type.CATEGORY_TOUR
                )
            }
        }

        // The amenity key serves as both id and title, and an empty amenities map, which the
        // default in loadParkData can produce, adds nothing.
        amenities.keys.minWithOrNull(SuggestionOrdering)?.let {
            suggestions += SuggestionEntity(
                id = it,
                title = it,
                type = SuggestionEntity.Type.CATEGORY_AMENITIES
            )
        }

        thingsToDo.keys.minWithOrNull(SuggestionOrdering)?.let {
            // If nullIfBlank yields null for the smallest activity's name, no thing-to-do
            // suggestion is added and the next activity is not tried; otherwise the name also
            // serves as the id.
            it.name.nullIfBlank()?.let { name ->
                suggestions += SuggestionEntity(
                    id = name,
                    title = name,
                    type = SuggestionEntity.Type.CATEGORY_THINGS_TO_DO
                )
            }
        }

        (tiles.minWithOrNull(SuggestionOrdering) as? TileModel)?.let {
            // A tile is added only when the smallest Typed element is itself a TileModel; if
            // another kind sorts first, no tile suggestion appears even though tiles exist.
            suggestions += SuggestionEntity(
                id = it.id,
                title = it.name,
                type = SuggestionEntity.Type.TILES
            )
        }

        // The smallest pooled location category is added, with an empty title when it has none.
        unwrapped.minWithOrNull(SuggestionOrdering)?.let {
            suggestions += SuggestionEntity(
                id = it.id,
                title = it.title ?: "",
                type = SuggestionEntity.Type.CATEGORY_LOCATION_CATEGORY
            )
        }
        // Remove duplicates, keeping the order
        return suggestions.toSet().toList()
    }

    /**
     * Collects every item whose title exactly equals one of the queries, from the same sources as
     * the default builder, then orders them by query. For queries ["Lodge", "Xyz"], with a tour
     * and a tile both titled Lodge, the result is the tour entity, collected first, followed by a
     * NONE entity with id and title Xyz.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildTermSuggestions(
        full: ParkContainer.Available.Full,
        tiles: List<Typed>,
        thingsToDo: Map<ActivitiesDataResponse, *>,
        amenities: Map<String, *>,
        queries: List<String>,
    ): List<SuggestionEntity> {
        val suggestions = ArrayList<SuggestionEntity>()
        val tours = full.park.tours
        val whatToSee = full.park.whatToSee
        val wt2DogsExcluded = whatToSee.unwrapAll() + full.park.whereToStay.unwrapAll()
        val customTiles = full.park.customTiles ?: emptyList()
        val customTilesDogsExcluded = customTiles.flatMap { it.unwrapAll() }
        val unwrapped = wt2DogsExcluded + customTilesDogsExcluded

        // MINIMAL !!
        whatToSee?.id?.let { id ->
            full.getMinimalLocationCategory(id)?.let { minimal ->
                val unwrapped = minimal.unwrapAll()
                val assets = unwrapped.flatMap {
                    it?.assets ?: emptyList()
                }

                // Matching is exact string equality on the label, so a difference in case or
                // spacing keeps an asset out.
                val newSuggestions = assets.filter {
                    it.locationCategory == null && queries.contains(it.label)
                }.map {
                    SuggestionEntity(
                        id = it.id,
                        title = it.label ?: "",
                        type = when {
                            it.type == CategoryType.CAMPGROUNDS.type -> SuggestionEntity.Type.CAMPGROUND
                            it.type == CategoryType.PLACE.type -> SuggestionEntity.Type.PLACE
                            it.type == CategoryType.VISITOR_CENTER.type -> SuggestionEntity.Type.VISITOR_CENTER
                            else -> SuggestionEntity.Type.CATEGORY_LOCATION_CATEGORY
                        }
                    )
                }
                suggestions += newSuggestions
            }
        }

        if (tours != null) {
            val newSuggestion = tours.filter {
                queries.contains(it.title)
            }.map {
                SuggestionEntity(
                    id = it.id,
                    title = it.title ?: "",
                    type = SuggestionEntity.Type.CATEGORY_TOUR
                )
            }
            suggestions += newSuggestion
        }

        amenities.keys.filter {
            queries.contains(it)
        }.map {
            SuggestionEntity(
                id = it,
                title = it,
                type = SuggestionEntity.Type.CATEGORY_AMENITIES
            )
        }.let {
            suggestions += it
        }

        thingsToDo.keys.filter {
            queries.contains(it.name)
        }.mapNotNull {
            // Unlike the default builder, the suggestion id here is the activity's own id rather
            // than its name.
            it.name?.let { name ->
                SuggestionEntity(
                    id = it.id,
                    title = name,
                    type = SuggestionEntity.Type.CATEGORY_THINGS_TO_DO
                )
            }
        }.let {
            suggestions += it
        }

        tiles.filterIsInstance<TileModel>()
            .filter {
                queries.contains(it.name)
            }
            .map {
                // The tile's subtype sets the type: where-to-stay and what-to-see tiles count as
                // location categories, geyser and amenities tiles get their own types, and all
                // others stay TILES.
                SuggestionEntity(
                    id = it.id,
                    title = it.name,
                    type = when(ParkTileSubTypes.of(it.subtype)) {
                        ParkTileSubTypes.WHERE_TO_STAY_TILE,
                        ParkTileSubTypes.WHAT_TO_SEE_TILE -> SuggestionEntity.Type.CATEGORY_LOCATION_CATEGORY
                        ParkTileSubTypes.GEYSER_PREDICTION_TILE -> SuggestionEntity.Type.CATEGORY_GEYSER
                        ParkTileSubTypes.AMENITIES_TILE -> SuggestionEntity.Type.CATEGORY_AMENITIES
                        else -> SuggestionEntity.Type.TILES
                    }
                )
            }.let {
                suggestions += it
            }


        unwrapped.filter {
            queries.contains(it?.title)
        }.mapNotNull {
            // Entries without an id are skipped, and a null title never equals a query, so such
            // entries were already left out above.
            val id = it?.id ?: return@mapNotNull null
            SuggestionEntity(
                id = id,
                title = it?.title ?: "",
                type = SuggestionEntity.Type.CATEGORY_LOCATION_CATEGORY
            )
        }.let {
            suggestions += it
        }
        // Simple push for results in order
        val suggestionsSet = suggestions.toSet()
        // Builds one entry per query, in query order: the first collected suggestion with that
        // title, or a NONE entity carrying the query text. The result always has as many entries
        // as queries, a repeated query gives a repeated entry, and a later item with the same
        // title is never reached.
        val orderedSuggestions = queries.map {
            suggestionsSet.firstOrNull { s ->
                s.title == it
            } ?: SuggestionEntity(
                id = it,
                title = it,
                type = SuggestionEntity.Type.NONE
            )
        }
        return orderedSuggestions
    }

    /**
     * Sends the cached last-modified value for this park with the request, so the remote can
     * answer NotModified; the request is subscribed on the io scheduler.
     */
    private fun fetchRemoteSuggestions(parkCode: String): Observable<SearchSuggestion> {
        return suggestionsRemoteDataSource.fetchSuggestions(suggestionsLocalDataSource.getLastModified(parkCode), parkCode)
            .toObservable()
            .flatMap {
                when (it) {
                    is SuggestionSearchResponse.Available -> {
                        // The data is emitted only after the cache save completes, and the
                        // last-modified value is stored only then; a failed save turns into an error.
                        suggestionsLocalDataSource.saveSuggestion(parkCode, it.data)
                            .doOnComplete { suggestionsLocalDataSource.storeLastModified(it.lastModified, parkCode) }
                            .andThen(Observable.just(it.data))
                    }

                    is SuggestionSearchResponse.Error -> {
                        // A remote error becomes a stream error. In the cached branch of observe
                        // it is turned into an empty stream; on the cache-failure path it leads to
                        // the default suggestions.
                        Observable.error(it.t)
                    }

                    is SuggestionSearchResponse.NotModified -> {
                        // NotModified emits nothing, so the cached list is the only one built.
                        Observable.empty()
                    }
                }
            }.subscribeOn(Schedulers.io())
    }

}
